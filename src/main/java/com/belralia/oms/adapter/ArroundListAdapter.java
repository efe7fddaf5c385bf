/*
 * Binds map search results (AMap PoiItem) to list rows through BaseQuickAdapter, putting each
 * item's title into the row's title view and its snippet into the address view.
 */
package com.belralia.oms.adapter;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belralia.oms.R;

/**
 * Places found around a position: name and address per row.
 */
public class ArroundListAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    /**
     * The layout passed in must contain both text views that convert fills.
     */
    public ArroundListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.tv_item_arroundlist_title, item.getTitle());
        helper.setText(R.id.tv_item_arroundlist_address, item.getSnippet());
    }
}
