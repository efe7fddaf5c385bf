/*
 * Binds route entries to the rows of a quick-adapter RecyclerView, filling four text views per
 * entry with the route, count, days and last-date fields. The caller picks the row layout and can
 * give the data now or set it later.
 */
package com.belralia.oms.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belralia.oms.R;
import com.belralia.oms.bean.RouteListBean;

import java.util.List;

/**
 * 路线列表
 * <p>
 */
public class RouteAdapter extends BaseQuickAdapter<RouteListBean.RouteList, BaseViewHolder> implements View.OnClickListener {

    public RouteAdapter(@LayoutRes int layoutResId, @Nullable List<RouteListBean.RouteList> data) {
        super(layoutResId, data);
    }

    /**
     * Starts with no data. The caller supplies rows later, for example through setNewData.
     */
    public RouteAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, RouteListBean.RouteList item) {
        helper.setText(R.id.address, item.getFRoute());
        helper.setText(R.id.customer, item.getFCount());
        helper.setText(R.id.novisit, item.getFDays());
        helper.setText(R.id.date, item.getFLastDate());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

}
