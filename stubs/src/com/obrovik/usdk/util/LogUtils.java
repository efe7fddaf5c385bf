// Stand-in for the reader SDK com.obrovik.usdk (a device SDK; no reader is attached here): logging.
package com.obrovik.usdk.util;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static void v(String tag, String message) {
        Log.v(tag, message);
    }
}
