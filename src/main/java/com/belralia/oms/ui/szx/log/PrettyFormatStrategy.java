/*
 * Builds an immutable strategy from a Builder whose defaults are thread info on, two caller frames
 * and the tag PRETTY_LOGGER. For each message it writes, at the given priority, an optional thread
 * line, then up to methodCount stack-frame lines, then the message. The frame lines start
 * methodOffset frames past the first caller outside the logging code. The message is split so that
 * each of its lines becomes its own logcat entry.
 */
package com.belralia.oms.ui.szx.log;

import android.util.Log;

/**
 * Writes a message to logcat under one tag, preceded by the thread name and the calling methods
 * when asked for.
 */
public class PrettyFormatStrategy implements FormatStrategy {

    private final boolean showThreadInfo;
    private final int methodCount;
    private final int methodOffset;
    private final String tag;

    private PrettyFormatStrategy(Builder builder) {
        showThreadInfo = builder.showThreadInfo;
        methodCount = builder.methodCount;
        methodOffset = builder.methodOffset;
        tag = builder.tag;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void log(int priority, String onceOnlyTag, String message) {
        // A per-call tag is appended to the fixed one: tag PRETTY_LOGGER with call tag Net gives
        // PRETTY_LOGGER-Net, while a null or empty call tag leaves the fixed tag.
        String logTag = onceOnlyTag == null || onceOnlyTag.isEmpty() ? tag : tag + "-" + onceOnlyTag;
        if (showThreadInfo) {
            Log.println(priority, logTag, "Thread: " + Thread.currentThread().getName());
        }
        if (methodCount > 0) {
            StackTraceElement[] trace = Thread.currentThread().getStackTrace();
            int start = firstCallerIndex(trace) + methodOffset;
            // The loop stops after methodCount lines or at the end of the trace, so a large offset
            // just prints fewer frames.
            for (int i = start, n = 0; i < trace.length && n < methodCount; i++, n++) {
                StackTraceElement element = trace[i];
                Log.println(priority, logTag, element.getClassName() + "." + element.getMethodName()
                        + " (" + element.getFileName() + ":" + element.getLineNumber() + ")");
            }
        }
        String text = message == null ? "null" : message;
        // A null message prints the text null; String.split drops trailing empty lines.
        for (String line : text.split("\n")) {
            Log.println(priority, logTag, line);
        }
    }

    /**
     * Index of the first frame outside the logging classes (this package and PLog).
     */
    private static int firstCallerIndex(StackTraceElement[] trace) {
        String logPackage = PrettyFormatStrategy.class.getPackage().getName() + ".";
        int i = 0;
        // Leading frames are skipped while they belong to Thread.getStackTrace itself, the VM
        // stack helper, this package or a class named PLog; the first other frame is the caller.
        while (i < trace.length) {
            String name = trace[i].getClassName();
            if (name.equals("java.lang.Thread") || name.startsWith("dalvik.system.VMStack")
                    || name.startsWith(logPackage) || name.endsWith(".PLog")) {
                i++;
            } else {
                break;
            }
        }
        return i;
    }

    public static class Builder {
        private boolean showThreadInfo = true;
        private int methodCount = 2;
        private int methodOffset = 0;
        private String tag = "PRETTY_LOGGER";

        private Builder() {
        }

        public Builder showThreadInfo(boolean val) {
            showThreadInfo = val;
            return this;
        }

        public Builder methodCount(int val) {
            methodCount = val;
            return this;
        }

        public Builder methodOffset(int val) {
            methodOffset = val;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public PrettyFormatStrategy build() {
            return new PrettyFormatStrategy(this);
        }
    }
}
