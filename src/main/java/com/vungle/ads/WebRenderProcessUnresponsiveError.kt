package com.vungle.ads

import com.vungle.ads.internal.protos.Sdk.SDKError.ErrorReason

/**
 * Web Render Process Unresponsive Error.
 */
public class WebRenderProcessUnresponsiveError(value: String? = null): VungleError(
    ErrorReason.WEBVIEW_ERROR, "WebRenderProcessUnresponsive: $value",
)
