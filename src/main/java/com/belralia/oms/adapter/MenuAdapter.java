package com.belralia.oms.adapter;

import android.content.Context;

import com.belralia.oms.R;

import java.util.List;

/**
 * Adapter for a popup menu of labels, one per row.
 */
public class MenuAdapter extends TextRowsAdapter<String> {

    public MenuAdapter(List<String> mList, Context context) {
        super(mList, context, R.layout.item_menu, R.id.tv_item_menu_name);
    }

    @Override
    protected String[] getTexts(String item) {
        return new String[]{item};
    }
}
