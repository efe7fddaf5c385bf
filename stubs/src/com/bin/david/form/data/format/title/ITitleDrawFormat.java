// Stand-in for SmartTable (com.bin.david.form, not served): measures and draws a column title.
package com.bin.david.form.data.format.title;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.bin.david.form.core.TableConfig;
import com.bin.david.form.data.column.Column;

public interface ITitleDrawFormat {
    int measureWidth(Column column, TableConfig config);

    int measureHeight(TableConfig config);

    void draw(Canvas canvas, Column column, Rect rect, TableConfig config);
}
