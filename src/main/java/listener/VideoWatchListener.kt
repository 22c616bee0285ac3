package listener

/** A feed page asks its gallery to move on to the page at [position] (the page after it ended). */
interface VideoWatchListener {
    fun onWatchNext(position: Int)
}
