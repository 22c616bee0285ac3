package com.vungle.ads

import com.vungle.ads.internal.protos.Sdk.SDKError.ErrorReason

/**
 * Invalid Event id error.
 */
public class InvalidEventIdError(msg: String): VungleError(
    ErrorReason.INVALID_EVENT_ID_ERROR,
    msg
)
