/*
 * Static logging facade. init records a visibility flag and registers a pretty-format adapter with
 * Logger. After that, e(message) and json go through Logger, while the tagged e and ee variants
 * write straight to android.util.Log. Both paths are gated by the same boolean, so one value
 * switches all output on or off.
 */
package com.belralia.oms.ui.szx;

import android.util.Log;

import com.belralia.oms.ui.szx.log.AndroidLogAdapter;
import com.belralia.oms.ui.szx.log.Logger;
import com.belralia.oms.ui.szx.log.PrettyFormatStrategy;

public class PLog {
    /**
     * Visibility switch shared by the adapter and the tagged e method; it is false until init sets
     * it.
     */
    private static boolean isShow;

    public static void init(final boolean isShow) {
        PLog.isShow = isShow;
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(true)  // Whether to show thread info or not
                .methodCount(3)         // How many method line to show
                .methodOffset(0)        // Hides internal method calls up to offset
                .tag("看这里")   // Global tag for every log
                .build();
        // The anonymous adapter ignores priority and tag, so every level is logged exactly when
        // the flag is true. It returns the captured init argument rather than reading the field.
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return isShow;
            }
        });
    }

    public static void e(String message) {
        Logger.e(message);
    }

    public static void json(String json) {
        Logger.json(json);
    }

    public static void e(String tag, String message) {
        if (isShow)
            Log.e(tag, message);
    }

    public static void ee(String message) {
        // Uses the same fixed tag that init configures for the Logger path, so both kinds of
        // output share one tag.
        e("看这里", message);
    }

    public static void ee(String tag, String message) {
        // Delegates to the tagged e, so the isShow check still applies.
        e(tag, message);
    }


    private static String getClassName() {
        String result = "";
        String thisClass = Thread.currentThread().getStackTrace()[2].getClassName();
        int lastIndex = thisClass.lastIndexOf(".");
        result = thisClass.substring(lastIndex + 1);
        int openBrace = result.indexOf("$");
        if (openBrace != -1) {
            result = result.substring(0, openBrace);
        }

        return result;
    }

    private static String log(String msg) {
        StackTraceElement targetStackTraceElement = Thread.currentThread().getStackTrace()[5];
        String callerClazzName = targetStackTraceElement.getClassName();
        String className = callerClazzName.substring(callerClazzName.lastIndexOf('.') + 1) + "." + "java";
        int lineNumber = targetStackTraceElement.getLineNumber();
        if (lineNumber < 0) {
            lineNumber = 0;
        }
        return "(" + className + ":" + lineNumber + ") " + msg;
    }

}
