/*
 * Fills each row of the promotion gift list with the two values of a UnitAndExchangeBean.FValue,
 * one per text view of item_change_price_gift.
 */
package com.belralia.oms.adapter;

import android.app.Activity;
import android.content.Context;

import com.belralia.oms.R;
import com.belralia.oms.bean.UnitAndExchangeBean;

import java.util.List;

/**
 * desction:改价-促销赠品列表 (FValue1 the promotion, FValue2 the gift).
 */
public class ChangePriceGiftAdapter extends TextRowsAdapter<UnitAndExchangeBean.FValue> {

    public ChangePriceGiftAdapter(List<UnitAndExchangeBean.FValue> mList, Context context, Activity activity) {
        super(mList, context, R.layout.item_change_price_gift, R.id.tv_item_change_price_gift_value1, R.id.tv_item_change_price_gift_value2);
    }

    @Override
    protected String[] getTexts(UnitAndExchangeBean.FValue item) {
        return new String[]{item.getFValue1(), item.getFValue2()};
    }
}
