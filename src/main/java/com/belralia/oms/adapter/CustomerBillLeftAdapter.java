package com.belralia.oms.adapter;

import android.content.Context;

import com.belralia.oms.R;

import java.util.List;

/**
 * Customer bill report: the fixed left column with the date of each row.
 */
public class CustomerBillLeftAdapter extends LeftColumnAdapter<String> {

    public CustomerBillLeftAdapter(List<String> mList, Context context) {
        super(mList, context, R.layout.item_customer_bill_left, R.id.tv_item_customer_bill_left_name, R.id.ll_item_customer_bill_left_bg);
    }

    @Override
    protected String getName(String item) {
        return item;
    }
}
