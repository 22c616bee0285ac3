package com.vungle.ads

import com.vungle.ads.internal.protos.Sdk.SDKError.ErrorReason

/**
 * Invalid Asset Url error.
 */
public class InvalidAssetUrlError(msg: String): VungleError(
    ErrorReason.INVALID_ASSET_URL,
    msg
)
