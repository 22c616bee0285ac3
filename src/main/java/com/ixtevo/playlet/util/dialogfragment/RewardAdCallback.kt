package com.ixtevo.playlet.util.dialogfragment

import viewmodel.VideoPlayerViewModel
import androidx.lifecycle.lifecycleScope
import com.ixtevo.playlet.entity.SimpleReturn
import com.ixtevo.playlet.ui.VideoPlayerActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import log.Logger

class RewardAdCallback(
    private val fragment: VideoPayDialogFragment,
    private val onResult: ((Boolean) -> Unit)?
) : FullScreenContentCallback() {

    override fun onAdClicked() {
        Logger.d(fragment.TAG, "Ad was clicked.")
    }

    override fun onAdDismissedFullScreenContent() {
        Logger.d(fragment.TAG, "Ad dismissed fullscreen content.")
        (fragment.requireActivity() as VideoPlayerActivity).apply {
            (viewModel as VideoPlayerViewModel).requestBuyAdsClick { activity, simpleReturn ->
                onSimpleReturn(activity, simpleReturn)
            }
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Logger.e(fragment.TAG, "Ad failed to show fullscreen content.")
        // A failed show is the only path here that reports through onResult, always with false.
        onResult?.let { it(false) }
    }

    override fun onAdImpression() {
        Logger.d(fragment.TAG, "Ad recorded an impression.")
    }

    override fun onAdShowedFullScreenContent() {
        Logger.d(fragment.TAG, "Ad showed fullscreen content.")
        // The fragment's lifecycle scope cancels the delayed pause if the fragment is destroyed
        // first.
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
