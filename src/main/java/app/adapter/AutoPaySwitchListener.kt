package app.adapter

/** A row's auto-pay switch of AutoPayListAdapter: state 1 on, 2 off, for the video id. */
interface AutoPaySwitchListener {
    fun onSwitchChanged(videoId: Int, state: Int)
}
