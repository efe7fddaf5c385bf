// Stand-in for SmartTable (com.bin.david.form, not served): the default cell format: the value as one line of text, aligned as the column says.
package com.bin.david.form.data.format.draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.bin.david.form.core.TableConfig;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;

public class TextDrawFormat<T> implements IDrawFormat<T> {

    @Override
    public int measureWidth(Column<T> column, int position, TableConfig config) {
        return (int) Math.ceil(config.getContentPaint().measureText(column.format(position)));
    }

    @Override
    public int measureHeight(Column<T> column, int position, TableConfig config) {
        Paint.FontMetrics fm = config.getContentPaint().getFontMetrics();
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

    @Override
    public void draw(Canvas canvas, Rect rect, CellInfo<T> cellInfo, TableConfig config) {
        Paint paint = config.getContentPaint();
        drawText(canvas, cellInfo.value, rect, paint, cellInfo.column.getTextAlign());
    }

    /** Draws one line vertically centred in rect, placed by align. */
    public static void drawText(Canvas canvas, String text, Rect rect, Paint paint, Paint.Align align) {
        if (text == null) {
            return;
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baseline = rect.exactCenterY() - (fm.ascent + fm.descent) / 2;
        float width = paint.measureText(text);
        float x;
        if (align == Paint.Align.LEFT) {
            x = rect.left;
        } else if (align == Paint.Align.RIGHT) {
            x = rect.right - width;
        } else {
            x = rect.exactCenterX() - width / 2;
        }
        Paint.Align old = paint.getTextAlign();
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.save();
        canvas.clipRect(rect);
        canvas.drawText(text, x, baseline, paint);
        canvas.restore();
        paint.setTextAlign(old);
    }
}
