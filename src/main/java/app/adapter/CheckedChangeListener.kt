package app.adapter

/** A row's auto-pay check box of AutopayListAdapter: state 1 checked, 2 unchecked, for the video id. */
interface CheckedChangeListener {
    fun onCheckedChange(id: Int, state: Int)
}
