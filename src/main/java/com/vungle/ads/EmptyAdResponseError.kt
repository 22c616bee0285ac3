package com.vungle.ads

import com.vungle.ads.internal.protos.Sdk.SDKError.ErrorReason

/**
 * Empty Ad Response error.
 */
public class EmptyAdResponseError(message: String): VungleError(
    ErrorReason.AD_RESPONSE_EMPTY,
    message
)
