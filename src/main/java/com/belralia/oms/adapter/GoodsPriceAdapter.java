/*
 * Binds price entries to read-only rows, each showing FCaption and FValue in the two text views of
 * item_goods_price; nothing typed is written back.
 */
package com.belralia.oms.adapter;

import android.content.Context;

import com.belralia.oms.R;
import com.belralia.oms.bean.ChangePriceBean;

import java.util.List;

/**
 * Read-only list of a goods' prices: caption and value per row.
 */
public class GoodsPriceAdapter extends TextRowsAdapter<ChangePriceBean.ChangePriceData> {

    public GoodsPriceAdapter(List<ChangePriceBean.ChangePriceData> mList, Context mContext) {
        super(mList, mContext, R.layout.item_goods_price, R.id.tv_item_goods_price_name, R.id.tv_item_goods_price_value);
    }

    @Override
    protected String[] getTexts(ChangePriceBean.ChangePriceData item) {
        return new String[]{item.getFCaption(), item.getFValue()};
    }
}
