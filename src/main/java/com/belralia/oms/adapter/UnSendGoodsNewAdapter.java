package com.belralia.oms.adapter;

import android.content.Context;

import com.belralia.oms.R;
import com.belralia.oms.bean.SendGoodsNewBean;

/**
 * Delivery bills of one list kind (the fragment's type): customer, bill number, phone, address,
 * quantity, amount, remark and the distance from the device to the customer.
 */
public class UnSendGoodsNewAdapter extends SendGoodsDistanceAdapter {

    /**
     * The list kind the fragment shows; both kinds use the same row.
     */
    private int type;

    public UnSendGoodsNewAdapter(Context mContext, int type) {
        super(mContext, R.layout.item_un_send_goods_new, R.id.tv_item_un_send_goods_new_distance,
                R.id.tv_item_un_send_goods_new_name, R.id.tv_item_un_send_goods_new_bill_no,
                R.id.tv_item_un_send_goods_new_phone, R.id.tv_item_un_send_goods_new_address,
                R.id.tv_item_un_send_goods_new_qty, R.id.tv_item_un_send_goods_new_amount,
                R.id.tv_item_un_send_goods_new_remark);
        this.type = type;
    }

    @Override
    protected String[] getTexts(int position, SendGoodsNewBean.SendGoods item) {
        return new String[]{item.getFOrgaName(), item.getFBillNo(), item.getFPhone(), item.getFAddress(),
                item.getFQty(), item.getFAmount(), item.getFRemark()};
    }
}
