package com.belralia.oms.adapter;

import android.content.Context;

import com.belralia.oms.R;
import com.belralia.oms.bean.HasBuyGoodsBean;

import java.util.List;

/**
 * Customers that bought a goods: the fixed left column with the customer name of each row.
 */
public class HasBuyGoodsLeftAdapter extends LeftColumnAdapter<HasBuyGoodsBean.HasGoodsData> {

    public HasBuyGoodsLeftAdapter(List<HasBuyGoodsBean.HasGoodsData> mList, Context context) {
        super(mList, context, R.layout.item_has_buy_goods_left, R.id.tv_item_has_buy_goods_left_name, R.id.ll_item_has_buy_goods_left_bg);
    }

    @Override
    protected String getName(HasBuyGoodsBean.HasGoodsData item) {
        return item.getFOrgaName();
    }
}
