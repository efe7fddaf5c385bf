/*
 * Shows a list of strings in a map info window; BaseQuickAdapter calls convert per row, which sets
 * the string as the text of the row's name view.
 */
package com.belralia.oms.adapter;

import com.belralia.oms.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Rows of a map info window: one name per row.
 */
public class CustomInfoWindowAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CustomInfoWindowAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_infowindow_name, item);
    }
}
