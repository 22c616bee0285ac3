// Stand-ins for the Vungle SDK classes in com.vungle.ads that the first commit's copies of Vungle
// classes (VungleError, InterstitialAd) name: BaseAd, AdConfig and ErrorLogger. The real SDK is
// not added, as its classes would clash with those copies.
package com.vungle.ads

import android.content.Context
import android.util.Log
import com.vungle.ads.internal.AdInternal
import com.vungle.ads.internal.protos.Sdk.SDKError.ErrorReason
import com.vungle.ads.internal.util.LogEntry

open class AdConfig

abstract class BaseAd(context: Context, val placementId: String, val adConfig: AdConfig) {
    abstract fun constructAdInternal(context: Context): AdInternal
}

internal object ErrorLogger {
    fun logError(reason: ErrorReason, message: String, logEntry: LogEntry?) {
        Log.e("Vungle", "${reason.number} $reason: $message")
    }
}
