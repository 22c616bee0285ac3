package com.vungle.ads

import com.vungle.ads.internal.protos.Sdk.SDKError.ErrorReason

/**
 * Invalid banner size error.
 */
public class InvalidBannerSizeError(value: String? = null): VungleError(
    ErrorReason.BANNER_VIEW_INVALID_SIZE,
    "Invalidate size for banner ad: $value"
)
