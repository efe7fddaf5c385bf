package com.belralia.oms.adapter;

import android.content.Context;

import com.belralia.oms.R;
import com.belralia.oms.bean.AddReportTermBean;

import java.util.List;

/**
 * Lists the advanced-query terms of the sale summary by caption, one per row.
 */
public class AddTermSelectAdapter extends TextRowsAdapter<AddReportTermBean.AddReportTermData> {

    public AddTermSelectAdapter(List<AddReportTermBean.AddReportTermData> mList, Context context) {
        super(mList, context, R.layout.item_value, R.id.tv_item_value_name);
    }

    @Override
    protected String[] getTexts(AddReportTermBean.AddReportTermData item) {
        return new String[]{item.getFCaption()};
    }
}
