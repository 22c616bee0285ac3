// Stand-in for the Vungle SDK's AdInternal, which the first commit's InterstitialAd copy creates:
// an ad's inner state, for the context it was made for.
package com.vungle.ads.internal

import android.content.Context

open class AdInternal(val context: Context)
