package listener

/** The locked page's host: the user chose to watch an ad for the chapter. */
interface LockedPageListener {
    fun onAdsWatched()
}
