/*
 * Shows top-level group tags as text, with each tag's selected state read from its own Data item.
 * It also stores a selected position that the caller sets and reads back.
 */
package com.belralia.oms.ui.szx.module.files.adapter;

import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.module.files.vo.TopClassVo;

public class TopClassAdapter extends BaseAdapter<TopClassVo.Data> {

    /**
     * -1 means nothing selected; convert does not read this value, so rows follow each item's
     * isSelect flag instead.
     */
    private int currentSelectPosition = -1;
    public TopClassAdapter(int layoutResId) {
        super(layoutResId);
    }

    public int getCurrentSelectPosition() {
        return currentSelectPosition;
    }

    public void setCurrentSelectPosition(int currentSelectPosition) {
        this.currentSelectPosition = currentSelectPosition;
    }

    @Override
    protected void convert(BaseMyViewHolder helper, TopClassVo.Data item) {
        TextView tvKey = helper.getView(R.id.tv_key);
        tvKey.setText(item.getFGroupName());
        tvKey.setSelected(item.isSelect());
        // Tag clicks go to the base adapter's child-click callback, where the caller can update
        // items and this position.
        helper.addOnClickListener(R.id.tv_key);
    }
}
