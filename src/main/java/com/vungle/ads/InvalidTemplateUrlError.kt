package com.vungle.ads

import com.vungle.ads.internal.protos.Sdk.SDKError.ErrorReason

/**
 * Invalid Template Url error.
 */
public class InvalidTemplateUrlError(msg: String): VungleError(
    ErrorReason.INVALID_TEMPLATE_URL,
    msg
)
