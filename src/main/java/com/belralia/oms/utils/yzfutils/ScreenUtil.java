package com.belralia.oms.utils.yzfutils;

import android.content.Context;

public class ScreenUtil {

    /**
     * Height of the status bar in pixels, 0 when the platform has no such dimension.
     */
    public static int getStatusHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
