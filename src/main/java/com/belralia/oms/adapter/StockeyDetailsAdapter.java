package com.belralia.oms.adapter;

import android.content.Context;

import com.belralia.oms.R;
import com.belralia.oms.bean.StockeyDetailsBean;

import java.util.List;

/**
 * Stock details of the chosen warehouse, three columns per row as the server sends them.
 */
public class StockeyDetailsAdapter extends TextRowsAdapter<StockeyDetailsBean.StockeyDetails> {

    public StockeyDetailsAdapter(List<StockeyDetailsBean.StockeyDetails> mList, Context mContext) {
        super(mList, mContext, R.layout.item_stockey_details, R.id.tv_item_stockey_details_value1, R.id.tv_item_stockey_details_value2, R.id.tv_item_stockey_details_value3);
    }

    @Override
    protected String[] getTexts(StockeyDetailsBean.StockeyDetails item) {
        return new String[]{item.getFValue1(), item.getFValue2(), item.getFValue3()};
    }
}
