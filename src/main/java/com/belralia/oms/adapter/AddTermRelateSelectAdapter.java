package com.belralia.oms.adapter;

import android.content.Context;

import com.belralia.oms.R;

import java.util.List;

/**
 * Lists the parent-number values of an advanced-query term, one per row.
 */
public class AddTermRelateSelectAdapter extends TextRowsAdapter<String> {

    public AddTermRelateSelectAdapter(List<String> mList, Context context) {
        super(mList, context, R.layout.item_value, R.id.tv_item_value_name);
    }

    @Override
    protected String[] getTexts(String item) {
        return new String[]{item};
    }
}
