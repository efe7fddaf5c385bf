package com.belralia.oms.ui.szx.net;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Sends the new-style requests built by {@link Api}. The callbacks are OkHttp callbacks
 * ({@link NetCallBack}) that move their work to the main thread themselves.
 */
public class OkHttpHelper {

    private static final MediaType FORM = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static OkHttpClient client;

    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
            client.setConnectTimeout(30, TimeUnit.SECONDS);
            client.setReadTimeout(60, TimeUnit.SECONDS);
            client.setWriteTimeout(60, TimeUnit.SECONDS);
        }
        return client;
    }

    /**
     * GET url.
     */
    public static void request(String url, NetCallBack<?> callBack) {
        Request request;
        try {
            request = new Request.Builder().url(url).get().build();
        } catch (IllegalArgumentException e) {
            callBack.onFailure(null, new IOException("bad url: " + url, e));
            return;
        }
        getClient().newCall(request).enqueue(callBack);
    }

    /**
     * POST the form body made by the Api method with arguments to url.
     */
    public static void requestPost(String url, String body, NetCallBack<?> callBack) {
        post(url, RequestBody.create(FORM, body == null ? "" : body), callBack);
    }

    /**
     * POST a JSON body to url.
     */
    public static void requestJson(String url, String json, NetCallBack<?> callBack) {
        post(url, RequestBody.create(JSON, json == null ? "" : json), callBack);
    }

    private static void post(String url, RequestBody body, NetCallBack<?> callBack) {
        Request request;
        try {
            request = new Request.Builder().url(url).post(body).build();
        } catch (IllegalArgumentException e) {
            callBack.onFailure(null, new IOException("bad url: " + url, e));
            return;
        }
        getClient().newCall(request).enqueue(callBack);
    }
}
