package com.vungle.ads

import com.vungle.ads.internal.protos.Sdk.SDKError.ErrorReason

/**
 * Invalid ad state error.
 */
public class InvalidAdStateError(
    loggableReason: ErrorReason,
    errorMessage: String = "Ad state is invalid",
): VungleError(loggableReason = loggableReason, errorMessage = errorMessage)
