// Stand-in for Google Play Billing's Purchase. The stand-in client never makes one itself; only a
// test hands purchases to BillingClient.testPurchases.
package com.android.billingclient.api;

public final class Purchase {
    private final String originalJson;
    private final String signature;

    public Purchase(String originalJson, String signature) {
        this.originalJson = originalJson;
        this.signature = signature;
    }
}
