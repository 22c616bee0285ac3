package com.ixtevo.playlet.listener

import com.ixtevo.playlet.entity.VideoInfo

/** The vote game's H5 ad task: done for this video (one ad vote), or closed. */
interface GameWatchAdsListener {
    fun onWatchAds(videoInfo: VideoInfo?)

    fun onAdsClosed()
}
