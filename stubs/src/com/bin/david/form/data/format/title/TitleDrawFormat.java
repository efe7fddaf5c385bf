// Stand-in for SmartTable (com.bin.david.form, not served): the default title format: the column name as one line of text.
package com.bin.david.form.data.format.title;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.bin.david.form.core.TableConfig;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.draw.TextDrawFormat;

public class TitleDrawFormat implements ITitleDrawFormat {

    @Override
    public int measureWidth(Column column, TableConfig config) {
        String name = column.getColumnName();
        return name == null ? 0 : (int) Math.ceil(config.getColumnTitlePaint().measureText(name));
    }

    @Override
    public int measureHeight(TableConfig config) {
        Paint.FontMetrics fm = config.getColumnTitlePaint().getFontMetrics();
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

    @Override
    public void draw(Canvas canvas, Column column, Rect rect, TableConfig config) {
        TextDrawFormat.drawText(canvas, column.getColumnName(), rect, config.getColumnTitlePaint(), Paint.Align.CENTER);
    }
}
