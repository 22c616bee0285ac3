/*
 * Reacts to full-screen ad events for the pay dialog. Clicks and impressions are only logged. Once
 * the ad is shown, the players are paused after a short delay. A failed show reports false through
 * the optional result callback, and dismissal calls the video activity presenter's
 * requestBuyAdsClick.
 */
package com.ixtevo.playlet.util.dialogfragment

import androidx.lifecycle.lifecycleScope
import com.ixtevo.playlet.entity.SimpleReturn
import com.ixtevo.playlet.ui.VideoPlayerActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tools.LogUtils

class RewardAdCallback(
    private val fragment: VideoPayDialogFragment,
    private val onResult: ((Boolean) -> Unit)?
) : FullScreenContentCallback() {

    override fun onAdClicked() {
        LogUtils.d(fragment.logTag, "Ad was clicked.")
    }

    override fun onAdDismissedFullScreenContent() {
        LogUtils.d(fragment.logTag, "Ad dismissed fullscreen content.")
        (fragment.requireActivity() as VideoPlayerActivity).apply {
            presenter.requestBuyAdsClick { activity, simpleReturn ->
                onSimpleReturn(activity, simpleReturn)
            }
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        LogUtils.e(fragment.logTag, "Ad failed to show fullscreen content.")
        // onResult is invoked only here, so callers hear of failure but not of success.
        onResult?.let { it(false) }
    }

    override fun onAdImpression() {
        LogUtils.d(fragment.logTag, "Ad recorded an impression.")
    }

    override fun onAdShowedFullScreenContent() {
        LogUtils.d(fragment.logTag, "Ad showed fullscreen content.")
        // Launched in the fragment's lifecycle scope, so the delayed pause is cancelled if that
        // lifecycle is destroyed first.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            DelayedAdShownUpdate(fragment).run()
        }
    }

    companion object {
        private fun onSimpleReturn(activity: VideoPlayerActivity, purl: SimpleReturn) {
            return
        }
    }
}
