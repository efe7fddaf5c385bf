/*
 * Activity list base that adds pull-to-refresh and load-more on top of ListEmptyAct. A refresh
 * calls initPage, and the subclass then calls initData for a first page or addData for a further
 * one. pageNo tracks the page: initData sets it to 1 and each non-empty addData adds one. Example:
 * initData followed by two non-empty addData calls leaves pageNo at 3. An empty or null addData
 * leaves pageNo unchanged and shows the no-more-data state.
 */
package com.belralia.oms.ui.szx.base;

import android.os.Bundle;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belralia.oms.R;

import java.util.List;

/**
 * 列表刷新页面
 * <p>
 */

public abstract class ListRefreshAct<T extends BaseQuickAdapter> extends ListEmptyAct<T> {

    /**
     * Holds the last page loaded. It is 0 until the first initData and 1 right after it.
     */
    protected int pageNo;

    @BindView(R.id.refreshLayout)
    protected SmartRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flags are read once here, so overrides of isCanRefresh and isCanLoadMore must
        // already give their answer. refreshLayout must be bound by the time super.onCreate
        // returns.
        refreshLayout.setEnableRefresh(isCanRefresh());
        refreshLayout.setEnableLoadMore(isCanLoadMore());
        if (isCanRefresh())
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    onRefreshPage();
                }
            });
        if (isCanLoadMore())
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    loadMorePage();
                }
            });
    }

    /**
     * Off by default. A subclass that pages must return true and also override loadMorePage.
     */
    protected boolean isCanLoadMore() {
        return false;
    }

    protected boolean isCanRefresh() {
        return true;
    }

    /**
     * 加载更多
     */
    protected void loadMorePage() {
    }


    /**
     * 刷新
     */
    protected void onRefreshPage() {
        initPage();
    }

    /**
     * 刷新初始化数据
     *
     * @param values
     * @param isTop
     */
    @Override
    protected void initData(List values, boolean isTop) {
        super.initData(values, isTop);
        // Clears the no-more-data state left by an earlier empty addData, so load-more works again
        // after a refresh.
        refreshLayout.setNoMoreData(false);
        refreshLayout.finishRefresh();
        pageNo = 1;
    }

    /**
     * 刷新初始化数据
     *
     * @param values
     */
    @Override
    protected void initData(List values) {
        initData(values, true);
    }


    /**
     * 加载更多
     */
    @Override
    protected void addData(List list) {
        // An empty or null page ends loading in the no-more-data state instead of advancing
        // pageNo.
        super.addData(list);
        if (list != null && list.size() > 0) {
            refreshLayout.finishLoadMore();
            pageNo++;
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }


    @Override
    protected int getContentView() {
        return R.layout.act_list_refresh;
    }
}
