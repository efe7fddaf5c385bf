/*
 * Fans each message out to the registered adapters while holding a lock on the adapter list, so
 * adding adapters and logging from several threads do not interleave. If no adapter has been
 * added, nothing is written. For each message, every adapter is asked, with a null tag, whether it
 * accepts that priority.
 */
package com.belralia.oms.ui.szx.log;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Static logging entry: passes each message to the added adapters that accept it.
 */
public class Logger {

    private static final List<LogAdapter> logAdapters = new ArrayList<>();

    private Logger() {
    }

    public static void addLogAdapter(LogAdapter adapter) {
        synchronized (logAdapters) {
            logAdapters.add(adapter);
        }
    }

    public static void e(String message) {
        log(Log.ERROR, message);
    }

    /**
     * Logs a JSON object or array indented; anything else is logged as an error.
     */
    public static void json(String json) {
        // Null, empty or blank input is logged as a debug notice, not as an error.
        if (json == null || json.trim().isEmpty()) {
            log(Log.DEBUG, "Empty/Null json content");
            return;
        }
        String text = json.trim();
        try {
            if (text.startsWith("{")) {
                log(Log.DEBUG, new JSONObject(text).toString(2));
                return;
            }
            if (text.startsWith("[")) {
                log(Log.DEBUG, new JSONArray(text).toString(2));
                return;
            }
            // Text that starts with neither a brace nor a bracket, such as a plain string, is
            // never parsed.
            log(Log.ERROR, "Invalid Json: " + text);
        } catch (JSONException e) {
            log(Log.ERROR, "Invalid Json: " + text);
        }
    }

    private static void log(int priority, String message) {
        synchronized (logAdapters) {
            for (LogAdapter adapter : logAdapters) {
                if (adapter.isLoggable(priority, null)) {
                    adapter.log(priority, null, message);
                }
            }
        }
    }
}
