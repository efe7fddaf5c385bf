/*
 * Each data method here runs the ListAct version first and then sets the empty layout from the
 * outcome. The screen uses the act_list_empty layout, which also holds el_view.
 */
package com.belralia.oms.ui.szx.base;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.smart.library.view.EmptyLayout;

import java.util.List;

/**
 * Adds el_view, whose state follows the data: NODATA when the list is empty, HIDE_LAYOUT after
 * anything is added or shown.
 */
public abstract class ListEmptyAct<T extends BaseQuickAdapter> extends ListAct<T> {

    @BindView(R.id.el_view)
    protected EmptyLayout elView;

    @Override
    protected void addData(Object data, int position) {
        super.addData(data, position);
        elView.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    protected void addData(Object data) {
        super.addData(data);
        elView.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    protected void addData(List data, int position) {
        super.addData(data, position);
        elView.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    /**
     * Matches the parent, which skips null or empty lists, so for those the empty layout is left
     * as it was.
     */
    @Override
    protected void addData(List data) {
        super.addData(data);
        if (data != null && data.size() > 0) {
            elView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }

    /**
     * Switches to NODATA once the last row is removed.
     */
    @Override
    protected void remove(int position) {
        super.remove(position);
        if (listAdapter.getData().size() == 0) {
            elView.setErrorType(EmptyLayout.NODATA);
        }
    }

    /**
     * Null and empty data both show NODATA, after the adapter has already been given the data.
     */
    @Override
    protected void initData(List data, boolean isTop) {
        super.initData(data, isTop);
        if (data == null || data.size() == 0) {
            elView.setErrorType(EmptyLayout.NODATA);
        } else {
            elView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }

    /**
     * Routed to the two-argument version, so the empty check also runs when no scroll flag is
     * given; it scrolls to the top.
     */
    @Override
    protected void initData(List data) {
        initData(data, true);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_list_empty;
    }
}
