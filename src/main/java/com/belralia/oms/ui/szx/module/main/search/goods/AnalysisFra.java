/*
 * Shows a six-column monthly sales analysis table for one item id. newInstance stores the id in
 * the fragment arguments, and onViewCreated reads it back and calls initPage, which requests
 * goodsSaleFx for that id. On success the first returned row is moved out of the list into the
 * fl_head header with its own tint. The remaining rows go to the inherited list initData, where
 * the adapter's convert fills one item_table_6 row per entry. The header and the list rows use the
 * same layout, so their columns line up.
 */
package com.belralia.oms.ui.szx.module.main.search.goods;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belralia.oms.R;
import com.belralia.oms.bean.GoodsSaleBean;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListRefreshFra;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;

import java.util.List;

public class AnalysisFra extends ListRefreshFra<BaseAdapter<GoodsSaleBean.GodsSaleData>> {
    /**
     * Item id read from the arguments in onViewCreated, or 0 when the argument is absent; the
     * request in initPage is built from it.
     */
    protected int itemId;
    /**
     * Holds the header row: initData empties it and then adds at most one inflated row.
     */
    @BindView(R.id.fl_head)
    FrameLayout flHead;

    @Override
    protected BaseAdapter<GoodsSaleBean.GodsSaleData> initAdapter() {
        // Each list row inflates the same six-cell layout that initData uses for the header.
        return new BaseAdapter<GoodsSaleBean.GodsSaleData>(R.layout.item_table_6) {
            @Override
            protected void convert(BaseMyViewHolder helper, GoodsSaleBean.GodsSaleData item) {
                // Cells 1 to 6 take month, sale quantity, sale amount, FHB, FTB and FHB again, in
                // that order.
                helper.setText(R.id.tv_1, item.getFMonth()).setText(R.id.tv_2, item.getFSaleQty())
                        .setText(R.id.tv_3, item.getFSaleAmount()).setText(R.id.tv_4, item.getFHB()).
                        setText(R.id.tv_5, item.getFTB()).setText(R.id.tv_6, item.getFHB());
                // The first cell is tinted on the text view itself and the other five on their fl_
                // containers, so the colour fills each whole cell.
                View view1 = helper.getView(R.id.tv_1);
                View view2 = helper.getView(R.id.fl_2);
                View view3 = helper.getView(R.id.fl_3);
                View view4 = helper.getView(R.id.fl_4);
                View view5 = helper.getView(R.id.fl_5);
                View view6 = helper.getView(R.id.fl_6);
                // Rows whose month text equals this fixed label get a grey tint. The white else
                // branch is needed because row views are recycled: without it, a row that reuses a
                // grey holder would stay grey.
                if ("合计".equals(item.getFMonth())) {
                    view1.setBackgroundColor(Color.parseColor("#F4F4F4"));
                    view2.setBackgroundColor(Color.parseColor("#F4F4F4"));
                    view3.setBackgroundColor(Color.parseColor("#F4F4F4"));
                    view4.setBackgroundColor(Color.parseColor("#F4F4F4"));
                    view5.setBackgroundColor(Color.parseColor("#F4F4F4"));
                    view6.setBackgroundColor(Color.parseColor("#F4F4F4"));
                } else {
                    view1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    view2.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    view3.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    view4.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    view5.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    view6.setBackgroundColor(Color.parseColor("#FFFFFF"));

                }

            }

        };
    }

    /**
     * The id goes into the arguments bundle, which Android keeps when it recreates the fragment.
     * The key must match the one read in onViewCreated.
     */
    public static AnalysisFra newInstance(int itemId) {
        AnalysisFra fra = new AnalysisFra();
        Bundle bundle = new Bundle();
        bundle.putInt("itemId", itemId);
        fra.setArguments(bundle);
        return fra;
    }


    @Override
    protected int getContentView() {
        return R.layout.fra_search_list;
    }


    @Override
    protected void initPage() {

        // The whole response is handed to the initData(ResponseVo) overload below, which splits
        // off the header before the list is shown.
        OkHttpHelper.request(Api.goodsSaleFx(itemId), new NetCallBack<ResponseVo<List<GoodsSaleBean.GodsSaleData>>>(elView) {
            @Override
            public void doSuccess(ResponseVo<List<GoodsSaleBean.GodsSaleData>> response) {
                initData(response);

            }
        });


    }

    /**
     * Removes element 0 from the response list, shows it as a header with its own tint, then
     * passes on the rest. With an empty list, no header is added and the empty list is still
     * passed on. Each call replaces the header shown before.
     */
    protected void initData(ResponseVo<List<GoodsSaleBean.GodsSaleData>> response) {
        flHead.removeAllViews();

        if (response.getData().size() > 0) {
            // Inflated with no parent and attached to flHead only at the end, after its cells are
            // filled and tinted.
            View pageDataView = View.inflate(getContext(), R.layout.item_table_6, null);
            // remove(0) changes the response's own list, so the header row is not shown a second
            // time in the list. For 13 rows, one goes to the header and 12 to the adapter.
            GoodsSaleBean.GodsSaleData headRow = response.getData().remove(0);
            TextView tv_1 = (TextView) pageDataView.findViewById(R.id.tv_1);
            TextView tv_2 = (TextView) pageDataView.findViewById(R.id.tv_2);
            TextView tv_3 = (TextView) pageDataView.findViewById(R.id.tv_3);
            TextView tv_4 = (TextView) pageDataView.findViewById(R.id.tv_4);
            TextView tv_5 = (TextView) pageDataView.findViewById(R.id.tv_5);
            TextView tv_6 = (TextView) pageDataView.findViewById(R.id.tv_6);

            tv_1.setText(headRow.getFMonth());
            tv_2.setText(headRow.getFSaleQty());
            tv_3.setText(headRow.getFSaleAmount());
            tv_4.setText(headRow.getFHB());
            tv_5.setText(headRow.getFTB());
            tv_6.setText(headRow.getFHB());

            View view1 = pageDataView.findViewById(R.id.tv_1);
            View view2 = pageDataView.findViewById(R.id.fl_2);
            View view3 = pageDataView.findViewById(R.id.fl_3);
            View view4 = pageDataView.findViewById(R.id.fl_4);
            View view5 = pageDataView.findViewById(R.id.fl_5);
            View view6 = pageDataView.findViewById(R.id.fl_6);

            // The header gets a tint of its own, distinct from the grey and white used for list
            // rows.
            view1.setBackgroundColor(Color.parseColor("#FFEAD5"));
            view2.setBackgroundColor(Color.parseColor("#FFEAD5"));
            view3.setBackgroundColor(Color.parseColor("#FFEAD5"));
            view4.setBackgroundColor(Color.parseColor("#FFEAD5"));
            view5.setBackgroundColor(Color.parseColor("#FFEAD5"));
            view6.setBackgroundColor(Color.parseColor("#FFEAD5"));

            flHead.addView(pageDataView);
        }

        // Java resolves this call by parameter type to the inherited List overload, so it does not
        // recurse into this method.
        initData(response.getData());

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before initPage, which builds its request from itemId.
        itemId = getArguments().getInt("itemId", 0);
        initPage();
    }
}
