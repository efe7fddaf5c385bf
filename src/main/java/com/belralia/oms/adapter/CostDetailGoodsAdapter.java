/*
 * Adapts cost goods to rows of name and quantity through TextRowsAdapter, which is given the row
 * layout and the two text view ids.
 */
package com.belralia.oms.adapter;

import android.content.Context;

import com.belralia.oms.R;
import com.belralia.oms.bean.CostDetailBean;

import java.util.List;

/**
 * Lists the goods of a cost application detail: name and quantity per row.
 */
public class CostDetailGoodsAdapter extends TextRowsAdapter<CostDetailBean.CostDetailGoods> {

    public CostDetailGoodsAdapter(List<CostDetailBean.CostDetailGoods> mList, Context mContext) {
        super(mList, mContext, R.layout.item_cost_detail_goods, R.id.tv_item_cost_detail_goods_name, R.id.tv_item_cost_detail_goods_quty);
    }

    @Override
    protected String[] getTexts(CostDetailBean.CostDetailGoods item) {
        return new String[]{item.getFName(), item.getFQty()};
    }
}
