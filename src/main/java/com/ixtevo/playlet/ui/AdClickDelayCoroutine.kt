package com.ixtevo.playlet.ui

import app.api.VideoPlayerRequests
import kotlinx.coroutines.delay

suspend fun VideoPlayerActivity.adClickDelayCoroutine() {
    // Cancellable one-second wait. Cancelling the calling coroutine skips the click request.
    delay(1000)
    (presenter as VideoPlayerRequests).requestBannerAdsClick { _, _ -> requestAdThen { showBannerAdIfPaid() } }
}
