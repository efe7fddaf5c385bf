/*
 * Fragment base for a single RecyclerView list. onViewCreated sets up the layout manager, optional
 * decoration and adapter from the subclass hooks, and initData then replaces the whole list.
 */
package com.belralia.oms.ui.szx.base;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.view.recycleview.DividerItemDecoration;

import java.util.List;

public abstract class ListFra<T extends BaseQuickAdapter> extends BaseFra {

    @BindView(R.id.rv_list)
    protected RecyclerView rvList;

    protected T listAdapter;

    protected RecyclerView.ItemDecoration itemDecoration;

    protected abstract void initPage();

    protected abstract T initAdapter();

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    /**
     * An override that returns null adds no decoration at all.
     */
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new DividerItemDecoration();
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvList.setLayoutManager(getLayoutManager());
        itemDecoration = getItemDecoration();
        if (itemDecoration != null) {
            rvList.addItemDecoration(itemDecoration);
        }
        // The adapter is created only after the layout manager is set. initData must not run
        // before this point, because listAdapter is null until then.
        listAdapter = initAdapter();
        listAdapter.bindToRecyclerView(rvList);
    }


    /**
     * Clears footers, jumps back to the top and swaps in the new list, so it suits a first page or
     * a full reload rather than appending.
     */
    protected void initData(List list) {
        listAdapter.removeAllFooterView();
        if (rvList != null)
            rvList.scrollToPosition(0);
        listAdapter.setNewData(list);
    }

    @Override
    protected int getContentView() {
        return R.layout.fra_list;
    }
}
