package com.belralia.oms.adapter;

import android.content.Context;

import com.belralia.oms.R;
import com.belralia.oms.bean.SendTable2;

/**
 * Delivery report: one delivered bill per row with time, deliverer, customer, bill number,
 * phone, address, amount, received amount and remark.
 */
public class SendTableAdapter extends VTextRowsAdapter<SendTable2> {

    public SendTableAdapter(Context mContext) {
        super(mContext, R.layout.item_send_table, R.id.tv_item_send_table_time, R.id.tv_item_send_table_sh,
                R.id.tv_item_send_table_name, R.id.tv_item_send_table_bill_no, R.id.tv_item_send_table_phone,
                R.id.tv_item_send_table_address, R.id.tv_item_send_table_amount,
                R.id.tv_item_send_table_sk_amount, R.id.tv_item_send_table_remark);
    }

    @Override
    protected String[] getTexts(int position, SendTable2 item) {
        return new String[]{item.getFTime(), item.getFSh(), item.getFOrgaName(), item.getFBillNo(),
                item.getFPhone(), item.getFAddress(), item.getFAmount(), item.getFSkAmount(), item.getFRemark()};
    }
}
