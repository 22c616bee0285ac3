package com.vungle.ads

import com.vungle.ads.internal.protos.Sdk.SDKError.ErrorReason

/**
 * Web view Error
 */
public class WebViewError(value: String? = null): VungleError(
    ErrorReason.WEBVIEW_ERROR, "WebViewError: $value",
)
