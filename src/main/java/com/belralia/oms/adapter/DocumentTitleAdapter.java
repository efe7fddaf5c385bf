/*
 * Binds query bill entries to single-text rows, showing each entry's FName in the title view of
 * item_document_title.
 */
package com.belralia.oms.adapter;

import android.content.Context;

import com.belralia.oms.R;
import com.belralia.oms.bean.QueryBillBean;

import java.util.List;

/**
 * Lists the query bill titles by name, one per row.
 */
public class DocumentTitleAdapter extends TextRowsAdapter<QueryBillBean.QueryBillData> {

    public DocumentTitleAdapter(List<QueryBillBean.QueryBillData> mList, Context context) {
        super(mList, context, R.layout.item_document_title, R.id.tv_item_document_title_name);
    }

    @Override
    protected String[] getTexts(QueryBillBean.QueryBillData item) {
        return new String[]{item.getFName()};
    }
}
