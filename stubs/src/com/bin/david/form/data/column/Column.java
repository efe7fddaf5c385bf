// Stand-in for SmartTable (com.bin.david.form, not served): a column whose values are read from the row objects' field named fieldName (by reflection).
package com.bin.david.form.data.column;

import android.graphics.Paint;

import com.bin.david.form.data.format.draw.IDrawFormat;
import com.bin.david.form.data.format.draw.TextDrawFormat;
import com.bin.david.form.listener.OnColumnItemClickListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class Column<T> {
    private String columnName;
    private final String fieldName;
    private final IDrawFormat<T> drawFormat;
    private final List<T> datas = new ArrayList<>();
    private Paint.Align textAlign = Paint.Align.CENTER;
    private OnColumnItemClickListener<T> onColumnItemClickListener;
    private boolean fixed;
    private int minHeight;
    private int minWidth;

    public Column(String columnName, String fieldName, IDrawFormat<T> drawFormat) {
        this.columnName = columnName;
        this.fieldName = fieldName;
        this.drawFormat = drawFormat != null ? drawFormat : new TextDrawFormat<T>();
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getFieldName() {
        return fieldName;
    }

    public IDrawFormat<T> getDrawFormat() {
        return drawFormat;
    }

    public Paint.Align getTextAlign() {
        return textAlign;
    }

    public void setTextAlign(Paint.Align textAlign) {
        this.textAlign = textAlign;
    }

    public OnColumnItemClickListener<T> getOnColumnItemClickListener() {
        return onColumnItemClickListener;
    }

    public void setOnColumnItemClickListener(OnColumnItemClickListener<T> listener) {
        this.onColumnItemClickListener = listener;
    }

    public boolean isFixed() {
        return fixed;
    }

    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }

    public int getMinHeight() {
        return minHeight;
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }

    public int getMinWidth() {
        return minWidth;
    }

    /** The cell values, one per row, in row order. */
    public List<T> getDatas() {
        return datas;
    }

    /** The text shown for the value at this row ("" for null). */
    public String format(int position) {
        if (position < 0 || position >= datas.size()) {
            return "";
        }
        T value = datas.get(position);
        return value == null ? "" : String.valueOf(value);
    }

    /** Reads this column's value from every row object; a missing field gives null. */
    @SuppressWarnings("unchecked")
    public void fillData(List<?> rows) {
        datas.clear();
        addData(rows);
    }

    @SuppressWarnings("unchecked")
    public void addData(List<?> rows) {
        if (rows == null) {
            return;
        }
        for (Object row : rows) {
            datas.add((T) readField(row, fieldName));
        }
    }

    private static Object readField(Object row, String name) {
        if (row == null || name == null) {
            return null;
        }
        Object current = row;
        for (String part : name.split("\\.")) {
            if (current == null) {
                return null;
            }
            Field field = findField(current.getClass(), part);
            if (field == null) {
                return null;
            }
            try {
                field.setAccessible(true);
                current = field.get(current);
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return current;
    }

    private static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        return null;
    }
}
