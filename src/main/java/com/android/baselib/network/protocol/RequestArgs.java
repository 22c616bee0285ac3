package com.android.baselib.network.protocol;

import android.util.Base64;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The fields of one request. build() gives the value of the request's "data" header: the fields
 * as a JSON object, UTF-8, in Base64 (a header value must be ASCII).
 */
public class RequestArgs {

    private final Map<String, String> fields = new LinkedHashMap<>();

    public RequestArgs(String service, int versionCode, String osType) {
        add("service", service);
        add("version_code", String.valueOf(versionCode));
        add("os_type", osType);
    }

    /** Request arguments that carry the app's signature instead of a version code. */
    public static RequestArgs getOsType(String service, String signature) {
        return new RequestArgs(service, 0, "android").add("sign", signature);
    }

    public RequestArgs add(String key, String value) {
        fields.put(key, value);
        return this;
    }

    public String build() {
        byte[] json = new Gson().toJson(fields).getBytes(StandardCharsets.UTF_8);
        return Base64.encodeToString(json, Base64.NO_WRAP);
    }
}
