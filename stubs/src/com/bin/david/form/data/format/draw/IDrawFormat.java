// Stand-in for SmartTable (com.bin.david.form, not served): measures and draws the cells of a column.
package com.bin.david.form.data.format.draw;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.bin.david.form.core.TableConfig;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;

public interface IDrawFormat<T> {
    /** Width in pixels of the cell at this row, without the config's horizontal padding. */
    int measureWidth(Column<T> column, int position, TableConfig config);

    /** Height in pixels of the cell at this row, without the config's vertical padding. */
    int measureHeight(Column<T> column, int position, TableConfig config);

    /** Draws the cell's content inside rect (padding already removed). */
    void draw(Canvas canvas, Rect rect, CellInfo<T> cellInfo, TableConfig config);
}
