package com.vungle.ads

import com.vungle.ads.internal.protos.Sdk.SDKError.ErrorReason

/**
 * Json Encode error.
 */
public class JsonEncodeError(msg: String): VungleError(
    ErrorReason.JSON_ENCODE_ERROR,
    msg

)
