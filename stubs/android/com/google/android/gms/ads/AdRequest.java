// Stand-in for Google Mobile Ads' AdRequest: accepts the network extras it is given; the stand-in
// ads load whatever the request, so nothing is kept.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    public static class Builder {
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
