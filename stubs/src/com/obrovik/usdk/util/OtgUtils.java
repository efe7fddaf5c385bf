// Stand-in for the reader SDK com.obrovik.usdk (a device SDK; no reader is attached here): the reader power switch (GPIO 53); there is no such switch here, so it reports failure.
package com.obrovik.usdk.util;

public final class OtgUtils {
    private OtgUtils() {
    }

    public static boolean set53GPIOEnabled(boolean enabled) {
        return false;
    }
}
