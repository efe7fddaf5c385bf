package com.belralia.oms.adapter;

import android.content.Context;

import com.belralia.oms.R;
import com.belralia.oms.bean.HasBuyBean;

import java.util.List;

/**
 * Goods a customer bought: the fixed left column with the goods name of each row.
 */
public class HasBuyLeftAdapter extends LeftColumnAdapter<HasBuyBean.HasData> {

    public HasBuyLeftAdapter(List<HasBuyBean.HasData> mList, Context context) {
        super(mList, context, R.layout.item_has_buy_left, R.id.tv_item_has_buy_left_name, R.id.ll_item_has_buy_left_bg);
    }

    @Override
    protected String getName(HasBuyBean.HasData item) {
        return item.getFName();
    }
}
