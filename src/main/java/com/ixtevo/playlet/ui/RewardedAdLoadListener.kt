/*
 * Receives the rewarded-ad load result for VideoPlayerActivity. On failure it logs the error under
 * rewardAdTag and clears activity.rewardedAd. On success it logs the mediation adapter details and
 * stores the ad there.
 */
package com.ixtevo.playlet.ui

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import tools.LogUtils

class RewardedAdLoadListener(private val activity: VideoPlayerActivity) :
    RewardedAdLoadCallback() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        LogUtils.d(activity.rewardAdTag, adError.toString())
        // After any failed load, rewardedAd is null, even if an ad was loaded before.
        activity.rewardedAd = null
    }

    override fun onAdLoaded(ad: RewardedAd) {
        LogUtils.d(
            activity.rewardAdTag,
            "RewardedAd adapter class name:${ad.getResponseInfo().mediationAdapterClassName}"
        )
        LogUtils.d(
            activity.rewardAdTag,
            "RewardedAd adapter loadedAdapterResponseInfo:${ad.getResponseInfo().loadedAdapterResponseInfo}"
        )
        LogUtils.d(activity.rewardAdTag, "Ad was loaded.")
        activity.rewardedAd = ad
    }
}
