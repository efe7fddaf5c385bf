package com.belralia.oms.ui.szx.module.main.search.customer;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.report.VistListByCustomerActivity;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListRefreshFra;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.main.search.SearchCustomerAct;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.vo.ValueVo;

import java.util.List;

/**
 * Shows a customer's visit history as a two-column table loaded in one request. The first row of
 * the response is taken out and drawn as a tinted row in the fixed fl_head container, and the rest
 * fill the list. Tapping a row whose FValue3 is not "0" opens the visit list for that customer,
 * using the name shown by the host screen.
 */
public class VisitFra extends ListRefreshFra<BaseAdapter<ValueVo>> {

    public static VisitFra newInstance(int customerId){
        VisitFra fra = new VisitFra();
        Bundle bundle = new Bundle();
        bundle.putInt("customerId", customerId);
        fra.setArguments(bundle);
        return fra;
    }

    @BindView(R.id.fl_head)
    FrameLayout flHead;
    /**
     * Read from the arguments in onViewCreated before initPage sends it to Api.orgaVisitHistory.
     */
    private int customerId;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        customerId = getArguments().getInt("customerId",0);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ValueVo item = listAdapter.getItem(position);
                // Rows with FValue3 equal to "0" do nothing when tapped; any other value,
                // including null, opens the list.
                if (!"0".equals(item.getFValue3())) {
                    // The cast requires the host activity to be SearchCustomerAct; any other host
                    // throws ClassCastException here.
                    String customerName = ((SearchCustomerAct) getActivity()).tvName.getText().toString();
                    // FValue1, the first column's text, is passed on together with the customer
                    // name.
                    VistListByCustomerActivity.goActivity(getContext(), customerName, item.getFValue1(), 0);
                }
            }
        });
        initPage();
    }

    @Override
    protected BaseAdapter<ValueVo> initAdapter() {
        return new BaseAdapter<ValueVo>(R.layout.item_table_2_1) {
            @Override
            protected void convert(BaseMyViewHolder helper, ValueVo item) {
                helper.setText(R.id.tv_1, item.getFValue1()).setText(R.id.tv_2, item.getFValue2());
            }
        };
    }

    @Override
    protected void initPage() {
        // Fetches the whole history in one call. No page number is sent, and pageNo is not reset
        // here.
        OkHttpHelper.request(Api.orgaVisitHistory(customerId), new NetCallBack<ResponseVo<List<ValueVo>>>(elView) {
            @Override
            public void doSuccess(ResponseVo<List<ValueVo>> data) {
                // Clearing first stops refreshes from stacking header rows, and an empty result
                // leaves no header.
                flHead.removeAllViews();
                if(data.getData().size() > 0){
                    View view = View.inflate(getContext(), R.layout.item_table_2_1, null);
                    // remove(0) keeps the first row out of the list, so it appears only in the
                    // header.
                    ValueVo visit = data.getData().remove(0);
                    TextView tv_1 = (TextView) view.findViewById(R.id.tv_1);
                    TextView tv_2 = (TextView) view.findViewById(R.id.tv_2);
                    tv_1.setText(visit.getFValue1());
                    tv_2.setText(visit.getFValue2());

                    // Both cells get the same tint: column 1 on its text view, and column 2 on its
                    // fl_2 container.
                    view.findViewById(R.id.tv_1).setBackgroundColor(Color.parseColor("#FFEAD5"));
                    view.findViewById(R.id.fl_2).setBackgroundColor(Color.parseColor("#FFEAD5"));
                    flHead.addView(view);
                }
                initData(data.getData());
            }
        });
    }


    @Override
    protected int getContentView() {
        return R.layout.fra_search_list;
    }

}
