/*
 * Fragment list on the fra_list_empty layout that keeps el_view in step with the adapter. Except
 * for initData, these methods call listAdapter directly rather than a superclass version.
 * addData(List, int) passes its position through unchanged.
 */
package com.belralia.oms.ui.szx.base;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.smart.library.view.EmptyLayout;

import java.util.List;

/**
 * Same empty-state rule as ListEmptyAct: NODATA when empty, HIDE_LAYOUT once data is shown.
 */
public abstract class ListEmptyFra<T extends BaseQuickAdapter> extends ListFra<T> {

    @BindView(R.id.el_view)
    protected EmptyLayout elView;

    protected void addData(Object data, int position) {
        listAdapter.addData(position, data);
        elView.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    protected void addData(Object data) {
        listAdapter.addData(data);
        elView.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    protected void addData(List data, int position) {
        listAdapter.addData(position, data);
        elView.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    protected void addData(List data) {
        // Null or empty lists change neither the data nor the empty layout.
        if (data != null && data.size() > 0) {
            listAdapter.addData(data);
            elView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }

    protected void remove(int position) {
        listAdapter.remove(position);
        // Checked after removal, so removing the last row shows NODATA.
        if (listAdapter.getData().size() == 0) {
            elView.setErrorType(EmptyLayout.NODATA);
        }
    }

    @Override
    protected void initData(List data) {
        super.initData(data);
        // The null check skips the empty-layout update while elView is not bound.
        if (elView != null) {
            if (data == null || data.size() == 0) {
                elView.setErrorType(EmptyLayout.NODATA);
            } else {
                elView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            }
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.fra_list_empty;
    }
}
