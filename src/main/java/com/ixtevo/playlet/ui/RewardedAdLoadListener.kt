package com.ixtevo.playlet.ui

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import log.AdLogger

class RewardedAdLoadListener(private val activity: VideoPlayerActivity) :
    RewardedAdLoadCallback() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        AdLogger.log(activity.rewardAdTag, adError.toString())
        // Null records that no rewarded ad is available after a failed load.
        activity.setRewardedAd(null)
    }

    /**
     * Logs which mediation adapter served the ad before storing it on the activity.
     */
    override fun onAdLoaded(ad: RewardedAd) {
        AdLogger.log(
            activity.rewardAdTag,
            "RewardedAd adapter class name:${ad.getResponseInfo().mediationAdapterClassName}"
        )
        AdLogger.log(
            activity.rewardAdTag,
            "RewardedAd adapter loadedAdapterResponseInfo:${ad.getResponseInfo().loadedAdapterResponseInfo}"
        )
        AdLogger.log(activity.rewardAdTag, "Ad was loaded.")
        activity.setRewardedAd(ad)
    }
}
