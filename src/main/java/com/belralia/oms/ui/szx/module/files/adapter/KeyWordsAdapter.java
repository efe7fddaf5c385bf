/*
 * Shows search keywords as bordered text chips, one ValueVo per item, with a background resource
 * that the caller chooses.
 */
package com.belralia.oms.ui.szx.module.files.adapter;

import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.vo.ValueVo;

public class KeyWordsAdapter extends BaseAdapter<ValueVo> {

    /**
     * Background drawable applied to every chip; one adapter instance uses a single style.
     */
    private int resBg;

    public KeyWordsAdapter(int resBg) {
        super(R.layout.item_view_text_border);
        this.resBg = resBg;
    }

    @Override
    protected void convert(BaseMyViewHolder helper, ValueVo item) {
        TextView tv_key = helper.getView(R.id.tv_key);
        // Set on every bind so a recycled view always gets this adapter's background.
        tv_key.setBackgroundResource(resBg);
        tv_key.setText(item.getFValue());
    }
}
