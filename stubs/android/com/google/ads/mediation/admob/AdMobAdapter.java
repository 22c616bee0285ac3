// Stand-in for Google Mobile Ads' AdMob adapter class: only the class, which AdRequest's network
// extras name and ResponseInfo reports as the serving adapter.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
