/*
 * Keeps one static Toast and a main-looper Handler: show calls showNow directly on the main thread
 * and posts it from any other thread, since toasts must be made there. showNow cancels the
 * previous toast before making the new one with the application context.
 */
package com.belralia.oms.brodercast.server;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.belralia.oms.base.XiubaApplication;

/**
 * Shows a short toast from any thread; a new message replaces the one still showing.
 */
public class ToastManager {

    private static Toast toast;
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void show(final CharSequence msg) {
        // Null or empty text shows nothing and leaves the current toast in place.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(msg);
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                showNow(msg);
            }
        });
    }

    private static void showNow(CharSequence msg) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(XiubaApplication.getInstance(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}
