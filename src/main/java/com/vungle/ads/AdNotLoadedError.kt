package com.vungle.ads

import com.vungle.ads.internal.protos.Sdk.SDKError.ErrorReason

/**
 * Ad not loaded error
 */
public class AdNotLoadedError(value: String? = null): VungleError(
    ErrorReason.AD_NOT_LOADED, "Failed to retrieve the ad object: $value",
)
