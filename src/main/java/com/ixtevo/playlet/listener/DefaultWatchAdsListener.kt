package com.ixtevo.playlet.listener

/** The H5 ad task's host: the task was done (give the reward), or its dialog was closed. */
interface DefaultWatchAdsListener {
    fun onWatchAds()

    fun onAdsClosed()
}
