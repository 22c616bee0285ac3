package com.ixtevo.playlet;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.room.Room;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import app.api.BaseApiPresenter;
import app.api2.ApiRequest;
import app.api2.ApiService;
import app.callback.SimpleCallback;
import com.ixtevo.playlet.entity.StatusInfo;
import utils.LocaleHelper;

/**
 * The application: the app-wide objects that screens reach through its static accessors.
 */
public class MyApplication extends Application {

    private static MyApplication instance;
    private static final Analytics analytics = new Analytics();
    private static final OrderState orderState = new OrderState();
    private static final AppComponent appComponent = new AppComponent();
    /** The app's Room database (the auto-pay settings per video). */
    public static AppDatabase db;

    private static BillingManager billingManager;

    private AppViewModel appViewModel;
    private final Repository repository = new Repository();
    private Activity mainActivity;

    static {
        // Every pull-to-refresh list of the app pulls with the classic header and footer.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MMKV.initialize(this);
        db = Room.databaseBuilder(this, AppDatabase.class, "playlet.db").allowMainThreadQueries().build();
        appViewModel = new AppViewModel();
    }

    /** This app's context in the language the user chose (see LocaleHelper). */
    public Context getAppContext() {
        return LocaleHelper.INSTANCE.wrap(this);
    }

    public AppViewModel getAppViewModel() {
        return appViewModel;
    }

    public void setMainActivity(Activity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public boolean isAppInstalled(String packageName) {
        try {
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The app's one Google Play billing client and its purchase handling (made on first use). */
    public static BillingManager getBillingManager() {
        if (billingManager == null) billingManager = new BillingManager(instance);
        return billingManager;
    }

    public Repository getRepository() {
        return repository;
    }

    public static Analytics analytics() {
        return analytics;
    }

    public static OrderState getOrderState() {
        return orderState;
    }

    public static AppComponent appComponent() {
        return appComponent;
    }

    /** The app's event log: each event is written to the log and kept for the process. */
    public static class Analytics {
        public final List<String> events = new ArrayList<>();

        public void logEvent(String name) {
            events.add(name);
            Log.d("Analytics", name);
        }

        public void logPurchase(String price) {
            logEvent("purchase " + price);
        }
    }

    /** The PayPal order in progress and the last one completed. */
    public static class OrderState {
        private String orderNo;
        private String completedOrder;

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void clearOrder() {
            orderNo = null;
        }

        public void setCompletedOrder(String orderNo) {
            completedOrder = orderNo;
        }
    }

    /** Reports the app makes to the server that no screen waits for. */
    public static class Repository {
        /** A tap on a home position (banner) is counted by the server (App.MovieHome.Click). */
        public void reportPosition(int positionId, SimpleCallback<StatusInfo> done) {
            BaseApiPresenter<Object> api = new BaseApiPresenter<>();
            api.requestSimple(api.createService(ApiService.class).reportHomeClick(
                    ApiRequest.factory.create("App.MovieHome.Click").add("position_id", String.valueOf(positionId)).build()), done);
        }
    }

    /** Injection of app objects into screens: no screen of the app asks for any. */
    public static class AppComponent {
        public void inject(Object target) {
        }
    }
}
