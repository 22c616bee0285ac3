// Stand-in for the AppsFlyer SDK (com.appsflyer:af-android-sdk): the served 6.13.0 fails here (its
// logEvent needs the SDK's optional LVL module), and its server can't be had. Accepts the events it
// is given, keeps them, and reports each as sent.
package com.appsflyer;

import android.content.Context;
import com.appsflyer.attribution.AppsFlyerRequestListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();
    final List<Map<String, Object>> events = new ArrayList<>();

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues, AppsFlyerRequestListener listener) {
        Map<String, Object> event = new HashMap<>(eventValues);
        event.put("eventName", eventName);
        synchronized (events) {
            events.add(event);
        }
        if (listener != null) listener.onSuccess();
    }
}
