package com.belralia.oms.utils.yzfutils.gdutil;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * AMap helpers.
 */
public class AmapUtil {

    /**
     * Draws a view that is not attached to a window into a bitmap, at its wrap-content size, so it
     * can serve as a marker icon.
     */
    public static Bitmap convertViewToBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
}
