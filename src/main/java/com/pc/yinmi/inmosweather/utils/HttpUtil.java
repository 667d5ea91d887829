package com.pc.yinmi.inmosweather.utils;

import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HttpUtil {

    /**
     * GET address with OkHttp. When the system property heweather.server is set, the request goes
     * to that server with the address's own path and query.
     */
    public static void sendOkHttpRequest(String address, Callback callback) {
        // HttpUrl.get throws IllegalArgumentException for an address it cannot parse, before
        // anything is sent.
        HttpUrl url = HttpUrl.get(address);
        String server = System.getProperty("heweather.server");
        if (server != null) {
            HttpUrl serverUrl = HttpUrl.get(server);
            // Only scheme, host and port change; /s6/weather/forecast?location=... stays as it is.
            url = url.newBuilder().scheme(serverUrl.scheme()).host(serverUrl.host()).port(serverUrl.port()).build();
        }
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url).build();
        // The callback runs on OkHttp's thread, not the main thread.
        client.newCall(request).enqueue(callback);
    }
}
