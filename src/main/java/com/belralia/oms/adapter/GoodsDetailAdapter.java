/*
 * Binds delivery goods to rows through VTextRowsAdapter: getTexts supplies six texts in the order
 * of the six view ids given to the superclass, and fillData, after the superclass binding, loads
 * the goods image into the row's Fresco view. Each row layout therefore needs both the text views
 * and the icon view.
 */
package com.belralia.oms.adapter;

import android.content.Context;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belralia.oms.R;
import com.belralia.oms.bean.GoodDetailList;
import com.smart.library.util.FrescoUtils;

/**
 * Goods of a delivery bill: image, name, quantity, price, amount, quantity to send and memo.
 */
public class GoodsDetailAdapter extends VTextRowsAdapter<GoodDetailList> {

    public GoodsDetailAdapter(Context mContext) {
        super(mContext, R.layout.item_goods_detail, R.id.tv_item_goods_detail_name,
                R.id.tv_item_goods_detail_qty, R.id.tv_item_goods_detail_price, R.id.tv_item_goods_detail_amount,
                R.id.tv_item_goods_detail_pre_send, R.id.tv_item_goods_detail_memo);
    }

    @Override
    public void fillData(int position, View v) {
        super.fillData(position, v);
        SimpleDraweeView ivIcon = (SimpleDraweeView) v.findViewById(R.id.iv_item_goods_detail_icon);
        // Set on every bind, so a reused row shows this goods' image, not the previous one.
        ivIcon.setImageURI(FrescoUtils.setUri(mData.get(position).getFImageUrl()));
    }

    @Override
    protected String[] getTexts(int position, GoodDetailList item) {
        return new String[]{item.getFName(), item.getFQty(), item.getFPrice(), item.getFAmount(),
                item.getFPreSend(), item.getFMemo()};
    }
}
