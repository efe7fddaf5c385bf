package com.belralia.oms.ui.szx.base;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.smart.library.view.EmptyLayout;

import java.util.List;

/**
 * Adds el_view, whose state follows the data: type 3 when the list is empty, type 4 after anything
 * is added or shown.
 */
public abstract class ListEmptyAct<T extends BaseQuickAdapter> extends ListAct<T> {

    @BindView(R.id.el_view)
    protected EmptyLayout elView;

    @Override
    protected void addData(Object data, int position) {
        super.addData(data, position);
        elView.setErrorType(4);
    }

    @Override
    protected void addData(Object data) {
        super.addData(data);
        elView.setErrorType(4);
    }

    @Override
    protected void addData(List data, int position) {
        super.addData(data, position);
        elView.setErrorType(4);
    }

    /**
     * Changes state only when something was actually added.
     */
    @Override
    protected void addData(List data) {
        super.addData(data);
        if (data != null && data.size() > 0) {
            elView.setErrorType(4);
        }
    }

    /**
     * Switches to type 3 once the last row is removed.
     */
    @Override
    protected void remove(int position) {
        super.remove(position);
        if (listAdapter.getData().size() == 0) {
            elView.setErrorType(3);
        }
    }

    @Override
    protected void initData(List data, boolean isTop) {
        super.initData(data, isTop);
        if (data == null || data.size() == 0) {
            elView.setErrorType(3);
        } else {
            elView.setErrorType(4);
        }
    }

    /**
     * Scrolls to the top, as in ListAct.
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
