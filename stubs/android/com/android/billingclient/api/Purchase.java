// Stand-in for Google Play Billing's Purchase. The stand-in client never makes one itself; only a
// test hands purchases to BillingClient.testPurchases. Its members read the purchase's JSON
// ("purchaseToken", "productId" or "productIds", "obfuscatedProfileId").
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class Purchase {
    private final JSONObject json;

    public Purchase(String originalJson, String signature) throws JSONException {
        this.json = new JSONObject(originalJson);
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken");
    }

    public List<String> getProducts() {
        List<String> products = new ArrayList<>();
        JSONArray ids = json.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) products.add(ids.optString(i));
        } else if (json.has("productId")) {
            products.add(json.optString("productId"));
        }
        return products;
    }

    /** The profile id the app gave the purchase flow, or null when it gave none. */
    public AccountIdentifiers getAccountIdentifiers() {
        String profile = json.optString("obfuscatedProfileId", null);
        return profile == null ? null : new AccountIdentifiers(profile);
    }
}
