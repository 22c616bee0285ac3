package com.vungle.ads

import com.vungle.ads.internal.protos.Sdk.SDKError.ErrorReason

/**
 * Invalid Bid Payload error.
 */
public class InvalidBidPayloadError(message : String): VungleError(
    ErrorReason.INVALID_ADUNIT_BID_PAYLOAD,
    message
)
