package com.ixtevo.playlet;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.ArrayList;
import java.util.List;

import app.api.AppRequests;
import app.api.UploadPurchaseViewModel;
import app.user.UserInfoManager;
import prefs.AppPreferences;

/**
 * Google Play purchases: the one BillingClient of the app. A purchase that the flow reports paid is
 * checked with the server (App.Payment.CheckOrder) through the main screen's presenter; a checked
 * one is reported for ad attribution, flagged for the store screens ("<user>google_pay_success",
 * "<user>google_pay_coins") and the user info is read again.
 */
public class BillingManager implements PurchasesUpdatedListener {

    private final BillingClient billingClient;
    private AppRequests<MainActivity> presenter;
    private UploadPurchaseViewModel viewModel;
    /** Orders whose billing flow was launched and not yet checked, the current one last. */
    private final List<String> pendingOrders = new ArrayList<>();

    BillingManager(Context context) {
        billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
        connect();
    }

    private void connect() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                Log.d("BillingManager", "setup: " + result.getResponseCode());
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    public BillingClient getBillingClient() {
        return billingClient;
    }

    public void setPresenter(AppRequests<MainActivity> presenter) {
        this.presenter = presenter;
    }

    public void setViewModel(UploadPurchaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /** The order whose billing flow was just launched. */
    public void trackOrder(String orderNo) {
        pendingOrders.add(orderNo);
    }

    public void clearPending() {
        pendingOrders.clear();
    }

    /** The main screen is back: reconnect when the connection was lost. */
    public void onHostResume() {
        connect();
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        AppViewModel state = MyApplication.getInstance().getAppViewModel();
        String orderNo = pendingOrders.isEmpty() ? "" : pendingOrders.get(pendingOrders.size() - 1);
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null || presenter == null) {
            state.getShowProgressDialog().setValue(false);
            if (presenter != null) presenter.reportPayError(orderNo, result.getResponseCode(), String.valueOf(result.getDebugMessage()));
            return;
        }
        for (Purchase purchase : purchases) {
            String order = purchase.getAccountIdentifiers() != null ? purchase.getAccountIdentifiers().getObfuscatedProfileId() : orderNo;
            presenter.saveGoogleOrder(order, purchase.getProducts().get(0), purchase.getPurchaseToken(), reply -> {
                state.getShowProgressDialog().setValue(false);
                if (!"success".equals(reply.getStatus())) return;
                String user = UserInfoManager.INSTANCE.getUserId();
                AppPreferences.getInstance().encode(user + "google_pay_success", true);
                AppPreferences.getInstance().encode(user + "google_pay_coins", reply.getCoins());
                if (viewModel != null) viewModel.uploadPurchaseToFb(AppPreferences.getInstance().getString(user + order, "0"), order);
                pendingOrders.remove(order);
                state.refresh();
            });
        }
    }
}
