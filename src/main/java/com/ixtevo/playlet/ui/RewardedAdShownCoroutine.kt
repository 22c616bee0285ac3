package com.ixtevo.playlet.ui

import kotlinx.coroutines.delay

suspend fun VideoPlayerActivity.rewardedAdShownCoroutine() {
    // Waits 800 ms, then pauses every player of this activity.
    delay(800)
    pauseAllPlayers()
}
