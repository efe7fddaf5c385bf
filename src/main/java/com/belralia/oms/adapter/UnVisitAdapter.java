/*
 * Binds unvisited customers to rows of a BaseQuickAdapter list. The layout given by the caller
 * must hold the four text views that convert fills.
 */
package com.belralia.oms.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belralia.oms.R;
import com.belralia.oms.bean.UnVisitBean;

/**
 * Customers of a route not visited: name, address, last visit date and days since then.
 */
public class UnVisitAdapter extends BaseQuickAdapter<UnVisitBean.UnVisit, BaseViewHolder> {

    public UnVisitAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnVisitBean.UnVisit item) {
        // Each field is set on every bind, so a recycled row never keeps a previous customer's
        // text.
        helper.setText(R.id.tv_item_novisit_name, item.getFOrgaName());
        helper.setText(R.id.tv_item_novisit_address, item.getFAddress());
        helper.setText(R.id.tv_item_novisit_last_date, item.getFLastDate());
        helper.setText(R.id.tv_item_novisit_days, item.getFDays());
    }
}
