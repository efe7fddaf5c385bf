/*
 * Converts between dp, sp and pixels using the system display metrics.
 */
package com.belralia.oms.ui.szx.utils;

import android.content.res.Resources;

public class DimenUtils {

    public static int dp2px(float dp) {
        // Adding 0.5 before the cast rounds, e.g. 10dp at density 2.75 gives 27.5 + 0.5 = 28px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(float px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static float sp2px(float sp) {
        // The sp result is left unrounded.
        return sp * Resources.getSystem().getDisplayMetrics().scaledDensity;
    }
}
