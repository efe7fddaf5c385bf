/*
 * List screen on the act_list layout. After the base activity has inflated and bound rv_list,
 * onCreate gives it a layout manager, an optional divider and the adapter from initAdapter. The
 * data helpers then update that adapter directly.
 */
package com.belralia.oms.ui.szx.base;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.view.recycleview.DividerItemDecoration;

import java.util.List;

public abstract class ListAct<T extends BaseQuickAdapter> extends BaseAct {
    protected T listAdapter;

    @BindView(R.id.rv_list)
    protected RecyclerView rvList;

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    /**
     * Return null from an override to show no divider.
     */
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new DividerItemDecoration();
    }

    protected RecyclerView.ItemDecoration itemDecoration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which point ButterKnife has bound rvList.
        rvList.setLayoutManager(getLayoutManager());
        itemDecoration = getItemDecoration();
        if (itemDecoration != null) {
            rvList.addItemDecoration(itemDecoration);
        }
        listAdapter = initAdapter();
        listAdapter.bindToRecyclerView(rvList);
    }

    protected abstract void initPage();

    protected abstract T initAdapter();

    protected void initData(List data, boolean isTop) {
        // Clears footers before replacing the data, and isTop scrolls back to the first row.
        listAdapter.removeAllFooterView();
        listAdapter.setNewData(data);
        if (isTop) {
            rvList.scrollToPosition(0);
        }
    }

    protected void initData(List data) {
        initData(data, true);
    }

    protected void addData(Object data, int position) {
        listAdapter.addData(position, data);
    }

    protected void addData(Object data) {
        listAdapter.addData(data);
    }

    protected void addData(List data, int position) {
        // Positions past the end are clamped to an append: with 5 items, position 9 inserts at 5.
        if (position > listAdapter.getData().size()) {
            position = listAdapter.getData().size();
        }
        listAdapter.addData(position, data);
    }

    protected void addData(List data) {
        // Null or empty lists are ignored.
        if (data != null && data.size() > 0) {
            listAdapter.addData(data);
        }
    }

    protected void remove(int position) {
        listAdapter.remove(position);
    }

    protected void setData(Object data, int position) {
        // Replaces the item in place and redraws only that row, so the position must already
        // exist.
        listAdapter.getData().set(position, data);
        listAdapter.notifyItemChanged(position);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_list;
    }

}
