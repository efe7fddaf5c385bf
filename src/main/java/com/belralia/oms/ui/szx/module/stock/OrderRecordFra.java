/*
 * Lists order-trace records for one customer and trace type in a paged, refreshable list, built
 * through newInstance, which stores both values as arguments. onViewCreated starts the caption
 * request, reads the arguments and calls initPage, which resets pageNo to 0 and replaces the list;
 * loadMorePage requests the current pageNo and appends. Each row shows the record's status, date,
 * quantities, attribute chips and image, with titles taken from unitValue.
 */
package com.belralia.oms.ui.szx.module.stock;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListRefreshFra;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.helper.upload.UploadImgView;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.vo.ValueVo;

import java.util.List;

/**
 * 单据跟踪
 */
public class OrderRecordFra extends ListRefreshFra<BaseAdapter<StockOrderVo.GoodsOrder>> {

    /**
     * Trace type read from the argument key "value" and sent unchanged to orderTrace.
     */
    private int type;
    private ValueVo unitValue;
    private int customerId;

    /**
     * These argument keys must match the ones read in onViewCreated; type is stored under "value".
     */
    public static OrderRecordFra newInstance(int type, int customerId) {
        OrderRecordFra fragment = new OrderRecordFra();
        Bundle args = new Bundle();
        args.putInt("value", type);
        args.putInt("customerId", customerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseAdapter<StockOrderVo.GoodsOrder> initAdapter() {
        return new BaseAdapter<StockOrderVo.GoodsOrder>(R.layout.item_stock_order_record) {
            @Override
            protected void convert(BaseMyViewHolder helper, StockOrderVo.GoodsOrder item) {
                // The caption callback does not rebind rows, so rows bound before it returns keep
                // the placeholder titles until they are bound again.
                helper.setText(R.id.tv_unit_title, unitValue.getFValue2())
                        .setText(R.id.tv_aux_unit_title, unitValue.getFValue1())
                        .setText(R.id.tv_status, item.getFStatus())
                        .setText(R.id.tv_date, item.getFDate())
                        .setText(R.id.tv_unit, item.getFQty())
                        .setText(R.id.tv_aux_unit, item.getFAuxQty());
                // A new chip layout and adapter are built on every bind because holders are
                // recycled; scrolling is turned off inside the row.
                RecyclerView rvAttr = helper.getView(R.id.rv_attr);
                rvAttr.setLayoutManager(ChipsLayoutManager.newBuilder(getContext())
                        .setOrientation(RecyclerView.VERTICAL)
                        .setScrollingEnabled(false)
                        .build());
                BaseAdapter<ValueVo> mAdapter = new BaseAdapter<ValueVo>(R.layout.item_stock_order_goods) {
                    @Override
                    protected void convert(BaseMyViewHolder helper, ValueVo item) {
                        helper.setText(R.id.tv_title, item.getFValue1())
                                .setText(R.id.tv_value, item.getFValue2());
                    }
                };
                mAdapter.bindToRecyclerView(rvAttr);
                mAdapter.setNewData(item.getFAttribList());
                UploadImgView uiv = helper.getView(R.id.uiv_view);
                uiv.setShowMode(item.getFImageUrl());
            }
        };
    }

    @Override
    protected void initPage() {
        // Resets paging before the request so a refresh always starts from page 0.
        pageNo = 0;
        OkHttpHelper.request(Api.orderTrace(customerId, type, pageNo),
                new NetCallBack<ResponseVo<List<StockOrderVo.GoodsOrder>>>(elView) {

                    @Override
                    public void doSuccess(ResponseVo<List<StockOrderVo.GoodsOrder>> vo) {
                        initData(vo.getData());
                    }
                });
    }

    @Override
    protected void loadMorePage() {
        // Sends the current pageNo without changing it here, and appends the results with addData
        // instead of replacing the list.
        OkHttpHelper.request(Api.orderTrace(customerId, type, pageNo),
                new NetCallBack<ResponseVo<List<StockOrderVo.GoodsOrder>>>() {
                    @Override
                    public void doSuccess(ResponseVo<List<StockOrderVo.GoodsOrder>> vo) {
                        addData(vo.getData());
                    }
                });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The caption request and initPage below run without any ordering between them.
        unitValue = new ValueVo();
        OkHttpHelper.request(Api.readQtCaption(), new NetCallBack<ResponseVo<ValueVo>>() {
            @Override
            public void doSuccess(ResponseVo<ValueVo> vo) {
                unitValue = vo.getData();
                unitValue.setFValue1(unitValue.getFValue1() + "：");
                unitValue.setFValue2(unitValue.getFValue2() + "：");
            }
        });

        // The arguments must be read before initPage, whose request needs customerId and type.
        type = getArguments().getInt("value");
        customerId = getArguments().getInt("customerId");
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View itemView, int position) {
                StockOrderVo.GoodsOrder item = (StockOrderVo.GoodsOrder) quickAdapter.getItem(position);
            }
        });
        initPage();
    }

    /**
     * Returning true turns on paging for this list.
     */
    @Override
    protected boolean isCanLoadMore() {
        return true;
    }
}
