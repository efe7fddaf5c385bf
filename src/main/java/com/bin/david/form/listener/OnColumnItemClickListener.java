package com.bin.david.form.listener;

import com.bin.david.form.data.column.Column;

/**
 * Callbacks get the clicked column, its string value, the row object and position.
 */
public interface OnColumnItemClickListener<T> {
    /**
     * 获取点击内容
     * @param column 点击列
     * @param value value
     * @param t 实质类型
     * @param position postion
     */
    void onClick(Column<T> column, String value, T t, int position);

    /**
     * 长按点击事件
     */
    void onLongClick(Column<T> column, String value, T t, int position);
}
