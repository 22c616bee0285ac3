// Stand-in for Google Mobile Ads' ResponseInfo: which adapter served the ad.
package com.google.android.gms.ads;

import com.google.ads.mediation.admob.AdMobAdapter;

public final class ResponseInfo {
    public String getMediationAdapterClassName() {
        return AdMobAdapter.class.getName();
    }

    public String getLoadedAdapterResponseInfo() {
        return getMediationAdapterClassName();
    }
}
