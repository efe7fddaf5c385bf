// Stand-in for SmartTable (com.bin.david.form, not served): the rows and columns of a table.
package com.bin.david.form.data.table;

import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.title.ITitleDrawFormat;
import com.bin.david.form.data.format.title.TitleDrawFormat;

import java.util.ArrayList;
import java.util.List;

public class TableData<T> {
    private String tableName;
    private final List<T> t;
    private final List<Column> columns;
    private ITitleDrawFormat titleDrawFormat = new TitleDrawFormat();
    private OnItemClickListener<T> onItemClickListener;

    public TableData(String tableName, List<T> t, List<Column> columns) {
        this.tableName = tableName;
        this.t = t != null ? t : new ArrayList<T>();
        this.columns = columns != null ? columns : new ArrayList<Column>();
    }

    public String getTableName() {
        return tableName;
    }

    /** The row objects (the list given to the constructor). */
    public List<T> getT() {
        return t;
    }

    public List<Column> getColumns() {
        return columns;
    }

    public ITitleDrawFormat getTitleDrawFormat() {
        return titleDrawFormat;
    }

    public void setTitleDrawFormat(ITitleDrawFormat titleDrawFormat) {
        this.titleDrawFormat = titleDrawFormat;
    }

    public OnItemClickListener<T> getOnItemClickListener() {
        return onItemClickListener;
    }

    /**
     * This stub only stores the listener. SmartTable's TableData also hooks it to each leaf
     * column's item click listener, so taps on cells reach it.
     */
    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener<T> {
        void onClick(Column column, String value, T t, int col, int row);
    }
}
