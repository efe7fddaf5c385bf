package com.belralia.oms.adapter;

import android.content.Context;

import com.belralia.oms.R;
import com.belralia.oms.bean.ChurnAnalysisBean;

import java.util.List;

/**
 * Churn analysis report: the fixed left column with the customer name of each row.
 */
public class ChurnAnalysisLeftAdapter extends LeftColumnAdapter<ChurnAnalysisBean.ChurnAnalysisData> {

    public ChurnAnalysisLeftAdapter(List<ChurnAnalysisBean.ChurnAnalysisData> mList, Context context) {
        super(mList, context, R.layout.item_churn_analysis_left, R.id.tv_item_churn_analysis_left_name, R.id.ll_item_churn_analysis_left_bg);
    }

    @Override
    protected String getName(ChurnAnalysisBean.ChurnAnalysisData item) {
        return item.getFOrgaName();
    }
}
