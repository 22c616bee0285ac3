package com.ixtevo.playlet.listener

/** The host of VideoAdsH5TaskDialogFragment: the H5 ad task was done, or the dialog closed. */
interface VideoWatchAdsListener {
    fun onWatchAds(watchVideoCount: Int, position: Int)
    fun onAdsClosed()
}
