/*
 * Builds a VungleError from a caller-chosen error reason and message.
 */
package com.vungle.ads

import com.vungle.ads.internal.protos.Sdk.SDKError.ErrorReason

public class CustomReasonError(reason: ErrorReason, msg: String): VungleError(
    reason, msg
)
