/*
 * Base fragment that wires a SmartRefreshLayout, a RecyclerView and an EmptyLayout around a
 * BaseQuickAdapter supplied by the subclass. onViewCreated sets the layout manager and the
 * divider, binds the adapter from initAdapter, and enables pull-down and pull-up according to the
 * isDownRefresh and isUpRefresh hooks. Pull-down calls initPage and pull-up calls loadMorePage.
 * Subclasses pass first-page results to initData and later pages to addData(List), which finish
 * the matching refresh animation and update the empty layout. pageNo is only ever incremented
 * here, so setting a starting page is left to the subclass.
 */
package com.belralia.oms.ui.szx.base;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.view.recycleview.DividerItemDecoration;
import com.smart.library.view.EmptyLayout;

import java.util.List;

/**
 * @param <T> RecyclerView 适配器
 * @description scwang com.scwang.smartrefresh.layout.SmartRefreshLayout 封装
 * <p>
 * 数据错误在EmptyLayout中改变setErrorType();
 * 通过initAdapter与initPage配置自己的刷新逻辑
 * </p>
 */
public abstract class ListViewFra<T extends BaseQuickAdapter> extends BaseFra {

    /**
     * 空,错误页面
     */
    @BindView(R.id.el_view)
    protected EmptyLayout elView;
    /**
     * 刷新动画
     */
    @BindView(R.id.refreshLayout)
    protected SmartRefreshLayout refreshLayout;
    /**
     * 列表
     */
    @BindView(R.id.rv_list)
    protected RecyclerView rvList;
    /**
     * 列表分割线
     */
    protected RecyclerView.ItemDecoration itemDecoration;
    /**
     * 列表适配器
     */
    protected T listAdapter;
    /**
     * 当前页
     */
    protected int pageNo;


    /**
     * 重写该方法修改LayoutManager即可实现Grid
     *
     * @return 默认LinearLayoutManager
     */
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    /**
     * @return 默认纵向分割线
     */
    protected  RecyclerView.ItemDecoration getItemDecoration() {
        return new DividerItemDecoration(RecyclerView.VERTICAL);
    }

    /**
     * @return 启用下拉刷新
     */
    protected boolean isDownRefresh() {
        return true;
    }

    /**
     * @return 启用上拉刷新
     */
    protected boolean isUpRefresh() {
        return false;
    }


    /**
     * @return 列表适配器
     */
    protected abstract T initAdapter();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvList.setLayoutManager(getLayoutManager());
        itemDecoration=getItemDecoration();
        rvList.addItemDecoration(itemDecoration);
        listAdapter = initAdapter();
        listAdapter.bindToRecyclerView(rvList);
        // The hooks are read only here, so overriding them affects only views created afterwards.
        refreshLayout.setEnableRefresh(isDownRefresh());
        refreshLayout.setEnableLoadMore(isUpRefresh());
        if (isDownRefresh())
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    initPage();
                }
            });
        if (isUpRefresh()) {

            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    loadMorePage();
                }
            });
        }
    }


    @Override
    protected int getContentView() {
        // The layout must contain el_view, refreshLayout and rv_list for the bindings above to
        // resolve.
        return R.layout.item_list_view;
    }

    /**
     * 继承该方法进行加载页配置
     */
    protected abstract void initPage();

    /**
     * 继承该方法进行加载更多配置
     */
    protected void loadMorePage() {

    }

    /**
     * Adding any item switches the empty layout to HIDE_LAYOUT, the state initData uses when there
     * is data.
     */
    protected void addData(Object o, int position) {
        listAdapter.addData(position, o);
        elView.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    /**
     * Overloads are chosen at compile time, so a List whose static type is Object lands here as
     * one item rather than in addData(List).
     */
    protected void addData(Object o) {
        listAdapter.addData(o);
        elView.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    protected void remove(int position) {
        listAdapter.remove(position);
        // The empty state (NODATA) is only shown again when the last item is removed.
        if (listAdapter.getData().size() == 0)
            elView.setErrorType(EmptyLayout.NODATA);


    }

    /**
     * @param datas 列表数据,也可以直接传null,当做无数据处理
     */
    protected void initData(List datas) {
        // Clears any earlier no-more-data state so that load-more works again after a fresh first
        // page; it also removes footers and scrolls back to the top.
        refreshLayout.setNoMoreData(false);
        listAdapter.removeAllFooterView();
        rvList.scrollToPosition(0);

        if (datas == null || datas.size() == 0)
            elView.setErrorType(EmptyLayout.NODATA);
        else elView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        listAdapter.setNewData(datas);
        refreshLayout.finishRefresh();
        // Incremented even when the list is empty. Starting from 0, initData makes pageNo 1, and
        // each non-empty addData(List) then makes it 2, 3 and so on.
        pageNo += 1;
    }

    protected void addData(List data) {
        // A null or empty page ends load-more with the no-more-data state, leaves pageNo unchanged
        // and does not touch the empty layout.
        if (data != null && data.size() > 0) {
            listAdapter.addData(data);
            pageNo += 1;
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

    }
}
