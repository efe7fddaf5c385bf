/*
 * Single-selection list adapter that tracks one selected index alongside each item's own select
 * flag, and convert paints the selected row differently. setNewData rebuilds the index from the
 * flags, setSelect moves it, and remove shifts it so it keeps pointing at the same item. An index
 * of -1 means nothing is selected.
 */
package com.belralia.oms.ui.szx.adapter.base;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.SelectVo;

import java.util.List;

public abstract class BaseSelectAdapter<T extends SelectVo> extends BaseAdapter<T> {

    private int currentSelectPosition = -1;

    /**
     * Precondition: a row is selected. With -1 the list lookup throws.
     */
    public T getCurrentSelectItem() {
        return getData().get(currentSelectPosition);
    }

    public int getCurrentSelectPosition() {
        return currentSelectPosition;
    }

    /**
     * Marks the new row and clears the old one, notifying each at its position plus the header
     * count. It then scrolls to the row if a linear layout shows it outside the visible range.
     * Passing -1 clears the selection. The adapter must be bound to a RecyclerView.
     */
    public void setSelect(int position) {
        if (position >= 0 && position < getData().size()) {
            getData().get(position).setSelect(true);
            notifyItemChanged(getHeaderLayoutCount() + position);
        }

        if (currentSelectPosition != position) {
            if (currentSelectPosition >= 0 && currentSelectPosition < getData().size()) {
                getData().get(currentSelectPosition).setSelect(false);
                notifyItemChanged(getHeaderLayoutCount() + currentSelectPosition);
            }
        }

        currentSelectPosition = position;
        RecyclerView.LayoutManager layoutManager = getRecyclerView().getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
            if (position < firstItemPosition || position > lastItemPosition) {
                getRecyclerView().scrollToPosition(position);
            }
        }
    }


    public BaseSelectAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * If several items arrive flagged, the last one wins: flags [true, false, true] give index 2.
     */
    @Override
    public void setNewData(List<T> data) {
        super.setNewData(data);
        currentSelectPosition = -1;
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                T vo = data.get(i);
                if (vo.isSelect()) {
                    currentSelectPosition = i;
                }
            }
        }
    }

    /**
     * Keeps the index on the same item. With row 3 selected, removing row 1 makes it 2, and
     * removing the selected row clears it.
     */
    @Override
    public void remove(int position) {
        super.remove(position);
        if (position == currentSelectPosition) {
            currentSelectPosition = -1;
        } else if (position >= 0 && position < currentSelectPosition) {
            currentSelectPosition--;
        }
    }

    /**
     * Tints ll_content, or fl_content when the layout has no ll_content, with the highlighted or
     * plain background according to the item's flag.
     */
    @Override
    protected void convert(BaseMyViewHolder helper, T item) {
        View contentView = helper.getView(R.id.ll_content);
        if (contentView == null) {
            contentView = helper.getView(R.id.fl_content);
        }
        if (contentView != null) {
            contentView.setBackgroundResource(item.isSelect() ? R.drawable.img_bg_yellow_1_10 : R.drawable.img_bg_white_10);
        }
    }
}
