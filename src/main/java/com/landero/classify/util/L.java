/*
 * Debug logging controlled by a static flag that starts off; once setDebugAble(true) is called, d
 * writes to Log.e under the tag ClassifyView, with optional String.format arguments.
 */
package com.landero.classify.util;

import android.util.Log;

public class L {
    private static boolean DEBUG = false;

    private static final String TAG = "ClassifyView";

    public static void setDebugAble(boolean able) {
        DEBUG = able;
    }

    public static void d(String log) {
        if (DEBUG) {
            Log.e(TAG, log);
        }
    }

    public static void d(String log, Object... objects) {
        if (DEBUG) {
            Log.e(TAG, String.format(log, objects));
        }
    }
}
