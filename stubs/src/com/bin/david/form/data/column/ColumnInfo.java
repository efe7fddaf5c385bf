// Stand-in for SmartTable (com.bin.david.form, not served): a column title as laid out on screen.
package com.bin.david.form.data.column;

import android.graphics.Rect;

public class ColumnInfo {
    public Column column;
    public int col;
    public String value;
    public final Rect rect = new Rect();
}
