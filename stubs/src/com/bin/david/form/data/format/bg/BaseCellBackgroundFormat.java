// Stand-in for SmartTable (com.bin.david.form, not served): a cell background whose colour the subclass picks per cell.
package com.bin.david.form.data.format.bg;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public abstract class BaseCellBackgroundFormat<T> implements ICellBackgroundFormat<T> {

    @Override
    public void drawBackground(Canvas canvas, Rect rect, T t, Paint paint) {
        int color = getBackGroundColor(t);
        Paint.Style style = paint.getStyle();
        int old = paint.getColor();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawRect(rect, paint);
        paint.setStyle(style);
        paint.setColor(old);
    }

    public abstract int getBackGroundColor(T t);
}
