/*
 * Builds a VungleError from any given error reason and message.
 */
package com.vungle.ads

import com.vungle.ads.internal.protos.Sdk.SDKError.ErrorReason

public class GenericReasonError(reason: ErrorReason, msg: String): VungleError(
    reason, msg
)
