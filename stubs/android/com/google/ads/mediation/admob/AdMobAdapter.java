// Stand-in for Google Mobile Ads' AdMob adapter class: only the key under which AdRequest keeps
// the network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
