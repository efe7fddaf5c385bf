package com.belralia.oms.ui.szx.utils;

import android.os.Build;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Base handler for uncaught exceptions: writes the crash report to the log. Subclasses decide what
 * else to do with it.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e(TAG, "thread " + (thread == null ? "" : thread.getName()) + "\n" + getCrashInfo(ex));
    }

    /**
     * Device, system and the exception's stack trace as text.
     */
    public static String getCrashInfo(Throwable ex) {
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        printWriter.println("model=" + Build.MANUFACTURER + " " + Build.MODEL);
        printWriter.println("android=" + Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")");
        if (ex != null) {
            ex.printStackTrace(printWriter);
        }
        printWriter.flush();
        return writer.toString();
    }
}
