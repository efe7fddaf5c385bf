/*
 * Shows an item's attribute and value pairs as a two-column table. It follows the same path as the
 * sales analysis fragment: onViewCreated reads the id from the arguments, and initPage requests
 * getiteminfo for it. initData then moves the first returned row into the fl_head header, and the
 * remaining rows reach the inherited list initData and the adapter.
 */
package com.belralia.oms.ui.szx.module.main.search.goods;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belralia.oms.R;
import com.belralia.oms.bean.GoodsInformationBean;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListRefreshFra;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;

import java.util.List;

public class InfoFra extends ListRefreshFra<BaseAdapter<GoodsInformationBean.GoodsInformationData>> {
    protected int itemId;
    @BindView(R.id.fl_head)
    FrameLayout flHead;


    @Override
    protected BaseAdapter<GoodsInformationBean.GoodsInformationData> initAdapter() {
        // List rows and the header share item_table_2_2, so the two columns line up.
        return new BaseAdapter<GoodsInformationBean.GoodsInformationData>(R.layout.item_table_2_2) {
            @Override
            protected void convert(BaseMyViewHolder helper, GoodsInformationBean.GoodsInformationData item) {
                helper.setText(R.id.tv_1, item.getFAttrib()).setText(R.id.tv_2, item.getFValue());
            }
        };
    }

    /**
     * Stores the id under the key that onViewCreated reads back; a missing key yields id 0.
     */
    public static InfoFra newInstance(int itemId) {
        InfoFra fra = new InfoFra();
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

        // The second argument is passed as given. On success, the full response goes to initData
        // below.
        OkHttpHelper.request(Api.getiteminfo(itemId, 4), new NetCallBack<ResponseVo<List<GoodsInformationBean.GoodsInformationData>>>(elView) {
            @Override
            public void doSuccess(ResponseVo<List<GoodsInformationBean.GoodsInformationData>> response) {
                initData(response);

            }
        });

    }

    protected void initData(ResponseVo<List<GoodsInformationBean.GoodsInformationData>> response) {

        if (response.getData().size() > 0) {
            View pageDataView = View.inflate(getContext(), R.layout.item_table_2_2, null);
            // Removing element 0 from the returned list keeps the header row out of the list. An
            // empty list skips the header and is passed on empty.
            GoodsInformationBean.GoodsInformationData headRow = response.getData().remove(0);
            TextView tv_1 = (TextView) pageDataView.findViewById(R.id.tv_1);
            TextView tv_2 = (TextView) pageDataView.findViewById(R.id.tv_2);

            tv_1.setText(headRow.getFAttrib());
            tv_2.setText(headRow.getFValue());


            View view1 = pageDataView.findViewById(R.id.tv_1);
            View view2 = pageDataView.findViewById(R.id.fl_2);
            // Only the first cell and the fl_2 container are tinted, which covers both columns of
            // the header.
            view1.setBackgroundColor(Color.parseColor("#FFEAD5"));
            view2.setBackgroundColor(Color.parseColor("#FFEAD5"));
            flHead.addView(pageDataView);
        }

        // Calls the inherited List overload with the rows left after the header was removed.
        initData(response.getData());

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        itemId = getArguments().getInt("itemId", 0);
        initPage();
    }
}
