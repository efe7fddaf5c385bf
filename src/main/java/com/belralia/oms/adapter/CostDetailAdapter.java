package com.belralia.oms.adapter;

import android.content.Context;

import com.belralia.oms.R;
import com.belralia.oms.bean.DocumentCostDetailBean;

import java.util.List;

/**
 * Lists the rows of a cost bill: expense item, amount and memo. Bill number and total are shown
 * by the screen, not per row.
 */
public class CostDetailAdapter extends TextRowsAdapter<DocumentCostDetailBean.DocumentCostDetailData> {

    public CostDetailAdapter(List<DocumentCostDetailBean.DocumentCostDetailData> mList, Context mContext) {
        super(mList, mContext, R.layout.item_document_cost_detail, R.id.tv_item_document_cost_detail_item, R.id.tv_item_document_cost_detail_amount, R.id.tv_item_document_cost_detail_memo);
    }

    @Override
    protected String[] getTexts(DocumentCostDetailBean.DocumentCostDetailData item) {
        return new String[]{item.getFExpItem(), item.getFAmount(), item.getFMemo()};
    }
}
