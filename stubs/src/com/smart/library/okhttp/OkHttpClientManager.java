// Stand-in for the maker's helper library com.smart.library (not served): async HTTP over OkHttp 2.7.5 with Gson-parsed results delivered on the main thread.
package com.smart.library.okhttp;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class OkHttpClientManager {

    private static final String TAG = "OkHttpClientManager";

    private static final OkHttpClient client = new OkHttpClient();
    private static final Gson gson = new Gson();
    private static final Handler handler = new Handler(Looper.getMainLooper());
    /** Request records ("METHOD url" then the response or error), newest last; touched on the main thread. */
    private static final List<String> datas = new ArrayList<String>();

    static {
        client.setConnectTimeout(15, TimeUnit.SECONDS);
        client.setReadTimeout(30, TimeUnit.SECONDS);
        client.setWriteTimeout(30, TimeUnit.SECONDS);
    }

    public static List<String> getDatas() {
        return datas;
    }

    public static void getAsyn(String url, ResultCallback<?> callback) {
        Request request = new Request.Builder().url(url).get().build();
        deliver(request, callback);
    }

    public static void postAsyn(String url, ResultCallback<?> callback, Map<String, String> params) {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        post(url, builder, callback);
    }

    public static void postAsyn(String url, ResultCallback<?> callback, Param... params) {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        if (params != null) {
            for (Param param : params) {
                builder.add(param.key, param.value == null ? "" : param.value);
            }
        }
        post(url, builder, callback);
    }

    public static void postAsyn(String url, ResultCallback<?> callback, File file, String fileKey, Param... params) throws IOException {
        postAsyn(url, callback, new File[]{file}, new String[]{fileKey}, params);
    }

    public static void postAsyn(String url, ResultCallback<?> callback, File[] files, String[] fileKeys, Param... params) throws IOException {
        MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
        if (params != null) {
            for (Param param : params) {
                builder.addFormDataPart(param.key, param.value == null ? "" : param.value);
            }
        }
        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            if (file == null || !file.isFile()) {
                throw new IOException("file not found: " + file);
            }
            String name = file.getName();
            String type = URLConnection.guessContentTypeFromName(name);
            if (type == null) {
                type = "application/octet-stream";
            }
            builder.addFormDataPart(fileKeys[i], name, RequestBody.create(MediaType.parse(type), file));
        }
        Request request = new Request.Builder().url(url).post(builder.build()).build();
        deliver(request, callback);
    }

    /** Sends the crash text as a form POST ("log") to the given address; with no address it is only logged and recorded. */
    public static void submitErrorLog(String errorInfo, String url) {
        Log.e(TAG, String.valueOf(errorInfo));
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            record("ERROR LOG\n" + errorInfo);
            return;
        }
        Request request = new Request.Builder().url(url)
                .post(new FormEncodingBuilder().add("log", errorInfo == null ? "" : errorInfo).build()).build();
        try {
            // The process is about to die after a crash, so this is sent synchronously.
            client.newCall(request).execute().body().close();
        } catch (IOException e) {
            Log.e(TAG, "submitErrorLog failed", e);
        }
    }

    private static void post(String url, FormEncodingBuilder builder, ResultCallback<?> callback) {
        Request request = new Request.Builder().url(url).post(builder.build()).build();
        deliver(request, callback);
    }

    private static void record(final String text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            datas.add(text);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    datas.add(text);
                }
            });
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void deliver(final Request request, final ResultCallback callback) {
        record(request.method() + " " + request.urlString());
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request req, IOException e) {
                sendFailure(request, e, callback);
            }

            @Override
            public void onResponse(Response response) {
                final Object result;
                try {
                    String body = response.body().string();
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message() + ": " + body);
                    }
                    record(request.urlString() + "\n" + body);
                    Type type = callback == null ? String.class : callback.mType;
                    if (type == String.class) {
                        result = body;
                    } else {
                        result = gson.fromJson(body, type);
                    }
                } catch (Exception e) {
                    sendFailure(request, e, callback);
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onResponse(result);
                        }
                    }
                });
            }
        });
    }

    private static void sendFailure(final Request request, final Exception e, final ResultCallback<?> callback) {
        Log.e(TAG, request.urlString(), e);
        handler.post(new Runnable() {
            @Override
            public void run() {
                datas.add(request.urlString() + "\n" + e);
                if (callback != null) {
                    callback.onError(request, e);
                }
            }
        });
    }

    /** Receives one request's result; T is read from the type argument of the anonymous subclass. */
    public static abstract class ResultCallback<T> {
        final Type mType;

        public ResultCallback() {
            Type superclass = getClass().getGenericSuperclass();
            if (superclass instanceof ParameterizedType) {
                mType = ((ParameterizedType) superclass).getActualTypeArguments()[0];
            } else {
                mType = String.class;
            }
        }

        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(T response);
    }

    /** One form field. */
    public static class Param {
        String key;
        String value;

        public Param(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
