package com.vungle.ads

import com.vungle.ads.internal.protos.Sdk.SDKError.ErrorReason

/**
 * Invalid App id error.
 */
public class InvalidAppIdError(msg: String): VungleError(
    ErrorReason.INVALID_APP_ID, msg
)
