/*
 * Goods category screen, reached from GoodsAct's launcher when the server reports page type 2. It
 * reuses the base archive layout but shows the title bar, hides the search box, uses a gray
 * background and removes the base item decoration. initPage and loadMorePage request nothing, and
 * a row tap only logs the adapter's class name.
 */
package com.belralia.oms.ui.szx.module.files.Goods;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.PLog;
import com.belralia.oms.ui.szx.module.files.BaseFilesAct;
import com.belralia.oms.ui.szx.module.files.Goods.adapter.GoodsClassAdapter;

/**
 * 商品分类
 */
public class GoodsClassAct extends BaseFilesAct<GoodsClassAdapter> {
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.fl_search)
    FrameLayout flSearch;

    @Override
    protected void initListClickListener() {
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PLog.e(adapter.getClass().toString());
            }
        });
    }

    @Override
    protected GoodsClassAdapter initAdapter() {
        return new GoodsClassAdapter();
    }

    @Override
    protected void initPage() {
    }

    @Override
    protected void loadMorePage() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        llTitle.setVisibility(View.VISIBLE);
        flSearch.setVisibility(View.GONE);
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.gray1));
        // Removing the inherited item decoration leaves the category rows without the base list's
        // decoration.
        rvList.removeItemDecoration(itemDecoration);
    }

    @Override
    protected String getTitleStr() {
        // Fixed screen title meaning goods categories.
        return "商品分类";
    }

    @Override
    protected int isShowMoreText() {
        return 0;
    }
}
