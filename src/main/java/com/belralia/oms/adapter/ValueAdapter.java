/*
 * Shows a field's values through TextRowsAdapter, with one text view per row filled from each
 * Value's FValue.
 */
package com.belralia.oms.adapter;

import android.content.Context;

import com.belralia.oms.R;
import com.belralia.oms.bean.AddCustomerBean;

import java.util.List;

/**
 * Lists the selectable values of a data field, one per row.
 */
public class ValueAdapter extends TextRowsAdapter<AddCustomerBean.AddCustomerData.Value> {

    public ValueAdapter(List<AddCustomerBean.AddCustomerData.Value> mList, Context context) {
        super(mList, context, R.layout.item_value, R.id.tv_item_value_name);
    }

    @Override
    protected String[] getTexts(AddCustomerBean.AddCustomerData.Value item) {
        // Only one id is passed to the constructor, so the array holds exactly one text.
        return new String[]{item.getFValue()};
    }
}
