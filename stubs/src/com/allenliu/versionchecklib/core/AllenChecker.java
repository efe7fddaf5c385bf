// Stand-in for checkVersionLib v1 com.allenliu.versionchecklib.core (not served): fetches the request URL with OkHttp 2 and hands the answer to the service and the version dialog activity.
package com.allenliu.versionchecklib.core;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class AllenChecker {

    public static final String VERSION_PARAMS_KEY = "VERSION_PARAMS_KEY";
    public static final String RESULT_KEY = "result";

    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * GETs params' request URL; on an answer, starts params' service and its custom download
     * activity, each with the params (VERSION_PARAMS_KEY) and the response body (RESULT_KEY).
     */
    public static void startVersionCheck(Context context, final VersionParams params) {
        final Context app = context.getApplicationContext();
        final Handler main = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder().url(params.getRequestUrl()).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Log.e("AllenChecker", "version check failed: " + params.getRequestUrl(), e);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                if (!response.isSuccessful()) {
                    Log.e("AllenChecker", "version check answered " + response.code());
                    response.body().close();
                    return;
                }
                final String body = response.body().string();
                // Unlike checkVersionLib, whose started service makes the request itself and opens
                // the dialog activity only once it finds an update, this stub fetches the URL here
                // and, on any successful answer, starts both the service and the download activity
                // with the body already attached.
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (params.getService() != null) {
                            Intent service = new Intent(app, params.getService());
                            service.putExtra(VERSION_PARAMS_KEY, params);
                            service.putExtra(RESULT_KEY, body);
                            app.startService(service);
                        }
                        if (params.getCustomDownloadActivityClass() != null) {
                            Intent activity = new Intent(app, params.getCustomDownloadActivityClass());
                            activity.putExtra(VERSION_PARAMS_KEY, params);
                            activity.putExtra(RESULT_KEY, body);
                            activity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            app.startActivity(activity);
                        }
                    }
                });
            }
        });
    }
}
