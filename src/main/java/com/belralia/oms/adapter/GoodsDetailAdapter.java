package com.belralia.oms.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belralia.oms.R;
import com.belralia.oms.base.adapter.VBaseAdapter;
import com.belralia.oms.bean.GoodDetailList;
import com.smart.library.util.FrescoUtils;

/**
 * Goods of a delivery bill: image, name, quantity, price, amount, quantity to send and memo.
 */
public class GoodsDetailAdapter extends VBaseAdapter<GoodDetailList> {

    public GoodsDetailAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void fillData(int position, View v) {
        ViewHolder vh = (ViewHolder) v.getTag();
        GoodDetailList item = mData.get(position);
        vh.ivIcon.setImageURI(FrescoUtils.setUri(item.getFImageUrl()));
        vh.tvName.setText(item.getFName());
        vh.tvQty.setText(item.getFQty());
        vh.tvPrice.setText(item.getFPrice());
        vh.tvAmount.setText(item.getFAmount());
        vh.tvPreSend.setText(item.getFPreSend());
        vh.tvMemo.setText(item.getFMemo());
    }

    @Override
    public View generateView(int position) {
        View v = mLayoutInflater.inflate(R.layout.item_goods_detail, null, false);
        ViewHolder vh = new ViewHolder();
        vh.ivIcon = (SimpleDraweeView) v.findViewById(R.id.iv_item_goods_detail_icon);
        vh.tvName = (TextView) v.findViewById(R.id.tv_item_goods_detail_name);
        vh.tvQty = (TextView) v.findViewById(R.id.tv_item_goods_detail_qty);
        vh.tvPrice = (TextView) v.findViewById(R.id.tv_item_goods_detail_price);
        vh.tvAmount = (TextView) v.findViewById(R.id.tv_item_goods_detail_amount);
        vh.tvPreSend = (TextView) v.findViewById(R.id.tv_item_goods_detail_pre_send);
        vh.tvMemo = (TextView) v.findViewById(R.id.tv_item_goods_detail_memo);
        v.setTag(vh);
        return v;
    }

    class ViewHolder {
        SimpleDraweeView ivIcon;
        TextView tvName;
        TextView tvQty;
        TextView tvPrice;
        TextView tvAmount;
        TextView tvPreSend;
        TextView tvMemo;
    }
}
