/*
 * Shows delivered bills through VTextRowsAdapter. The constructor fixes the row layout and eight
 * text view ids, and getTexts gives eight strings from a SendTable2 in the same order. fillData
 * then sets each view from the string at its index.
 */
package com.belralia.oms.adapter;

import android.content.Context;

import com.belralia.oms.R;
import com.belralia.oms.bean.SendTable2;

/**
 * Delivered bills: one bill per row with customer, bill number, time, phone, address, amount,
 * received amount and remark.
 */
public class SendGoodsNewAdapter extends VTextRowsAdapter<SendTable2> {

    public SendGoodsNewAdapter(Context mContext) {
        super(mContext, R.layout.item_send_goods_new, R.id.tv_item_send_goods_new_name,
                R.id.tv_item_send_goods_new_bill_no, R.id.tv_item_send_goods_new_time,
                R.id.tv_item_send_goods_new_phone, R.id.tv_item_send_goods_new_address,
                R.id.tv_item_send_goods_new_amount, R.id.tv_item_send_goods_new_sk_amount,
                R.id.tv_item_send_goods_new_remark);
    }

    @Override
    protected String[] getTexts(int position, SendTable2 item) {
        // The array needs one entry per id, in id order: the customer name goes to the name view,
        // the bill number to the bill number view, and so on through the remark.
        return new String[]{item.getFOrgaName(), item.getFBillNo(), item.getFTime(), item.getFPhone(),
                item.getFAddress(), item.getFAmount(), item.getFSkAmount(), item.getFRemark()};
    }
}
