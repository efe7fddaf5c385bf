/*
 * Shows the stock of one item per warehouse as a three-column list. newInstance stores the item id
 * in the arguments. onViewCreated reads it back into itemId and then calls initPage, which
 * requests Api.getStockInfo for that id through OkHttpHelper and hands the returned list to
 * initData. The adapter from initAdapter renders each StockPageDataVo row and shades the totals
 * row grey.
 */
package com.belralia.oms.ui.szx.module.main.search.goods;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListFra;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.main.search.vo.StockPageDataVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;

import java.util.List;

public class StockFra extends ListFra<BaseAdapter<StockPageDataVo>> {
    /**
     * Read from the arguments in onViewCreated; it becomes 0 if the key is absent, and that 0 is
     * then sent in the stock request.
     */
    private int itemId;

    /**
     * Use this factory so the id is kept in the arguments Bundle across fragment recreation;
     * onViewCreated requires those arguments to be present.
     */
    public static StockFra newInstance(int itemId) {
        StockFra fra = new StockFra();
        Bundle bundle = new Bundle();
        bundle.putInt("itemId", itemId);
        fra.setArguments(bundle);
        return fra;
    }

    @Override
    protected BaseAdapter<StockPageDataVo> initAdapter() {
        return new BaseAdapter<StockPageDataVo>(R.layout.item_table_3_1) {
            @Override
            protected void convert(BaseMyViewHolder holder, StockPageDataVo vo) {
                // Columns follow the order warehouse name, usable quantity, actual quantity.
                holder.setText(R.id.tv_1, vo.getFStockName())
                        .setText(R.id.tv_2, vo.getFQtyUsable())
                        .setText(R.id.tv_3, vo.getFQtyFact());
                View view = holder.getView(R.id.ll_content);
                // The constant comes first, so a null stock name is no match and the row stays
                // white; only the row named 合计 gets the grey background.
                if ("合计".equals(vo.getFStockName())) {
                    view.setBackgroundColor(Color.parseColor("#F4F4F4"));
                } else {
                    view.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
            }
        };
    }

    @Override
    protected void initPage() {
        OkHttpHelper.request(Api.getStockInfo(itemId), new NetCallBack<ResponseVo<List<StockPageDataVo>>>() {
            @Override
            public void doSuccess(ResponseVo<List<StockPageDataVo>> vo) {
                initData(vo.getData());
            }
        });
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // Must run before initPage, otherwise the request goes out with the earlier itemId value,
        // which is 0 on a fresh instance.
        itemId = getArguments().getInt("itemId", 0);
        initPage();
    }

    @Override
    protected int getContentView() {
        return R.layout.fra_search_goods_stock;
    }
}
