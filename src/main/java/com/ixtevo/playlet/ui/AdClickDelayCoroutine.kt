/*
 * Waits one second, then calls presenter.requestBannerAdsClick, whose callback runs requestAdThen
 * with showBannerAdIfPaid.
 */
package com.ixtevo.playlet.ui

import kotlinx.coroutines.delay

suspend fun VideoPlayerActivity.adClickDelayCoroutine() {
    delay(1000)
    presenter.requestBannerAdsClick { _, _ -> requestAdThen { showBannerAdIfPaid() } }
}
