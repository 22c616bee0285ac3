/*
 * Provides an interstitial ad whose internal engine is a plain AdInternal built from the context.
 */
package com.vungle.ads

import android.content.Context
import com.vungle.ads.internal.AdInternal

public class InterstitialAd(context: Context, placementId: String, adConfig: AdConfig = AdConfig()): BaseAd(context, placementId, adConfig) {


    override fun constructAdInternal(context: Context): AdInternal {
        return AdInternal(context)
    }
}
