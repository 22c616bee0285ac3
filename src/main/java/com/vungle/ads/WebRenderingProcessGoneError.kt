/*
 * Reports a gone web rendering process as WEBVIEW_ERROR; a null value prints as null.
 */
package com.vungle.ads

import com.vungle.ads.internal.protos.Sdk.SDKError.ErrorReason

public class WebRenderingProcessGoneError(value: String? = null): VungleError(
    ErrorReason.WEBVIEW_ERROR, "WebRenderingProcessGone: $value",
)
