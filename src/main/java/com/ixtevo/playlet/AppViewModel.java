package com.ixtevo.playlet;

import androidx.lifecycle.MutableLiveData;

import com.ixtevo.playlet.entity.UserInfo;

import app.api.BaseApiPresenter;
import app.api2.ApiRequest;
import app.api2.ApiService;
import app.user.UserInfoManager;

import java.util.HashMap;
import java.util.Map;

/** App-wide state that screens observe. */
public class AppViewModel {

    private final MutableLiveData<UserInfo> userInfo = new MutableLiveData<>();
    private final MutableLiveData<Boolean> networkError = new MutableLiveData<>();
    private final MutableLiveData<Boolean> showProgressDialog = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isRefreashVideoShelf = new MutableLiveData<>();
    private final PaypalOrderRepository paypalOrderRepository = new PaypalOrderRepository();

    public MutableLiveData<UserInfo> getUserInfo() {
        return userInfo;
    }

    public MutableLiveData<Boolean> getNetworkError() {
        return networkError;
    }

    public MutableLiveData<Boolean> getShowProgressDialog() {
        return showProgressDialog;
    }

    public MutableLiveData<Boolean> getIsRefreashVideoShelf() {
        return isRefreashVideoShelf;
    }

    public PaypalOrderRepository getPaypalOrderRepository() {
        return paypalOrderRepository;
    }

    /** Reads the user info from the server again and posts it (App.Person.QueryInfo). */
    public void refresh() {
        BaseApiPresenter<Object> api = new BaseApiPresenter<>();
        api.requestWithError(api.createService(ApiService.class).queryUserInfo(ApiRequest.factory.create("App.Person.QueryInfo").build()),
                (view, user) -> {
                    UserInfoManager.INSTANCE.saveUserInfo(user);
                    userInfo.setValue(user);
                }, (view, e) -> networkError.setValue(true));
    }

    /** PayPal orders opened in this process and their state until they end. */
    public static class PaypalOrderRepository {
        private final Map<String, String> orders = new HashMap<>();

        public void paypalPayOrder(String orderNo, String state, String message) {
            orders.put(orderNo, state);
        }

        /** A PayPal order was paid: it ends, and the user's coins and VIP are read again. */
        public void orderEnd(String orderNo) {
            orders.remove(orderNo);
            MyApplication.getInstance().getAppViewModel().refresh();
        }
    }
}
