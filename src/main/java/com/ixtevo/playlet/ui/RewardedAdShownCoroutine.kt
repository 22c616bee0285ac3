package com.ixtevo.playlet.ui

import kotlinx.coroutines.delay

suspend fun VideoPlayerActivity.rewardedAdShownCoroutine() {
    // Waits 800 ms, then pauses every player of the current activity, if one is set.
    delay(800)
    (currentActivity as VideoPlayerActivity?)?.pauseAllPlayers()
}
