// Stand-in for the TikTok Business SDK (not served; its server can't be had): accepts its calls and
// keeps what it was given, the config, whether tracking started, and the tracked events.
package com.tiktok;

import android.content.Context;
import com.tiktok.appevents.contents.TTContentsEvent;
import java.util.ArrayList;
import java.util.List;

public class TikTokBusinessSdk {
    static TTConfig config;
    static boolean tracking;
    static final List<TTContentsEvent> events = new ArrayList<>();

    public static void initializeSdk(TTConfig ttConfig, TTInitCallback callback) {
        config = ttConfig;
        callback.success();
    }

    public static void startTrack() {
        tracking = true;
    }

    public static void trackTTEvent(TTContentsEvent event) {
        events.add(event);
    }

    public interface TTInitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static class TTConfig {
        final Context context;
        String appId;
        String ttAppId;

        public TTConfig(Context context) {
            this.context = context;
        }

        public TTConfig setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public TTConfig setTTAppId(String ttAppId) {
            this.ttAppId = ttAppId;
            return this;
        }
    }
}
