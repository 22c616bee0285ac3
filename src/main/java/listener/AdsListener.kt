package listener

/** The watch-ad offer: closed, or taken. */
interface AdsListener {
    fun onClose()

    fun onReward()
}
