/*
 * Binds search result entries to rows of item_goods_search_result, one FName per row in its single
 * text view.
 */
package com.belralia.oms.adapter;

import android.content.Context;

import com.belralia.oms.R;
import com.belralia.oms.bean.GoodsSearchResultBean;

import java.util.List;

/**
 * Lists the names found by a search, one per row.
 */
public class GoodsSearchResultAdapter extends TextRowsAdapter<GoodsSearchResultBean.GoodsSearchResultData> {

    public GoodsSearchResultAdapter(List<GoodsSearchResultBean.GoodsSearchResultData> mList, Context context) {
        super(mList, context, R.layout.item_goods_search_result, R.id.tv_item_goods_search_result_name);
    }

    @Override
    protected String[] getTexts(GoodsSearchResultBean.GoodsSearchResultData item) {
        return new String[]{item.getFName()};
    }
}
