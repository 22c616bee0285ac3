// Stand-in for the Vungle SDK's error reasons (com.vungle.ads.internal.protos.Sdk), which the
// first commit's copies of Vungle's error classes name; the real SDK is not added, as its classes
// would clash with those copies. Only the reasons the copies use; each has a number.
package com.vungle.ads.internal.protos;

public final class Sdk {
    public static final class SDKError {
        public enum ErrorReason {
            AD_NOT_LOADED,
            AD_RESPONSE_EMPTY,
            BANNER_VIEW_INVALID_SIZE,
            INVALID_ADUNIT_BID_PAYLOAD,
            INVALID_APP_ID,
            INVALID_ASSET_URL,
            INVALID_EVENT_ID_ERROR,
            INVALID_TEMPLATE_URL,
            JSON_ENCODE_ERROR,
            WEBVIEW_ERROR;

            public int getNumber() {
                return ordinal() + 1;
            }
        }
    }
}
