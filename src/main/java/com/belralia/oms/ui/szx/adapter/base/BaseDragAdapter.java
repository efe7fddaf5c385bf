/*
 * Draggable adapter base on BaseMyViewHolder; the constructor takes a row layout and starts with
 * no data.
 */
package com.belralia.oms.ui.szx.adapter.base;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;

public abstract class BaseDragAdapter<T> extends BaseItemDraggableAdapter<T, BaseMyViewHolder> {

    public BaseDragAdapter(int layoutResId) {
        super(layoutResId, null);
    }

}
