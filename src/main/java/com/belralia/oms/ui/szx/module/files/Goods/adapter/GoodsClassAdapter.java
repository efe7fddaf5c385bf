/*
 * Renders each top-level goods class group as one list row: a title, and beneath it a three-column
 * grid of the group's child groups. Each bind rebuilds the inner grid adapter from the item's
 * child list. A click on a child cell is passed on to the click listener registered on this outer
 * adapter. The title is hidden when the group name is empty, and the grid's whole container is
 * hidden when there are no children.
 */
package com.belralia.oms.ui.szx.module.files.Goods.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.module.files.adapter.BaseFilesAdapter;
import com.belralia.oms.ui.szx.module.files.vo.TopClassVo;

public class GoodsClassAdapter extends BaseFilesAdapter<TopClassVo.Data> {
    public GoodsClassAdapter() {
        super(R.layout.item_goods_class_title_list);
    }

    @Override
    protected void convert(BaseMyViewHolder helper, TopClassVo.Data item) {
        LinearLayout llHead = helper.getView(R.id.ll_head);
        TextView tvTitle = helper.getView(R.id.tv_title);
        RecyclerView rvClass = helper.getView(R.id.rv_class);
        tvTitle.setText(item.getFGroupName());

        // The title click is reported through the outer adapter's child-click mechanism even when
        // the title is later hidden.
        helper.addOnClickListener(R.id.tv_title);
        // TextUtils.isEmpty treats both null and "" as empty, so a missing name hides the title
        // instead of leaving a blank line.
        if (TextUtils.isEmpty(item.getFGroupName())) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
        }

        // This runs on every bind, so the layout manager is set again whenever a row is rebound;
        // the decoration is added only once per grid.
        rvClass.setLayoutManager(new GridLayoutManager(mContext, 3));
        if (rvClass.getItemDecorationCount() == 0) {
            rvClass.addItemDecoration(new ClassGridDividerItemDecoration(1));
        }
        // A new inner adapter is created on every bind, so a recycled row never keeps the previous
        // group's children or its click wiring.
        BaseAdapter<TopClassVo.Data> adapter = new BaseAdapter<TopClassVo.Data>(R.layout.item_goods_class_v) {

            @Override
            protected void convert(BaseMyViewHolder helper, TopClassVo.Data item) {
                TextView tvName = helper.getView(R.id.tv_name);
                ImageView ivImg = helper.getView(R.id.iv_img);
                tvName.setText(item.getFGroupName());
                ivImg.setVisibility(View.GONE);
                tvName.setVisibility(View.VISIBLE);
            }
        };

        // 子分类点击转交给外层列表的点击监听
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // The outer listener is looked up at click time and receives the inner adapter and
                // the child's position within that grid, not the outer row's position, so a
                // handler must read the clicked child from the adapter argument.
                getOnItemClickListener().onItemClick(adapter, view, position);
            }
        });

        adapter.bindToRecyclerView(rvClass);
        adapter.setNewData(item.getFChild());
        // Visibility is toggled on the grid's parent view, so any siblings that share that
        // container disappear along with an empty grid.
        View parent = (View) rvClass.getParent();
        if (adapter.getData().size() == 0) {
            parent.setVisibility(View.GONE);
        } else {
            parent.setVisibility(View.VISIBLE);
        }
    }
}
