/*
 * Lists a customer's bills in a four-column table with paging. On each first-page load, the first
 * row of the response is taken out of the list and drawn as a tinted row in the fixed fl_head
 * container, and the remaining rows fill the list. Later pages are appended without a header.
 * Tapping a row opens the bill's detail unless its transaction type is 0.
 */
package com.belralia.oms.ui.szx.module.main.search.customer;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.common.CustomerReportDetailActivity;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListRefreshFra;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.main.search.vo.CustomerPageDataVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;

import java.util.List;

public class BillFra extends ListRefreshFra<BaseAdapter<CustomerPageDataVo.Bill>> {

    public static BillFra newInstance(int customerId){
        BillFra fra = new BillFra();
        Bundle bundle = new Bundle();
        bundle.putInt("customerId", customerId);
        fra.setArguments(bundle);
        return fra;
    }

    @BindView(R.id.fl_head)
    FrameLayout flHead;
    /**
     * Set from the arguments in onViewCreated, before initPage needs it for the request.
     */
    private int customerId;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        customerId = getArguments().getInt("customerId",0);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CustomerPageDataVo.Bill bill = listAdapter.getItem(position);
                // Rows with transaction type 0 have no detail screen, so a tap on them does
                // nothing.
                if(bill.getFTrantype() == 0)
                    return;
                // The position is the row's index in the list, which no longer includes the row
                // moved into the header.
                CustomerReportDetailActivity.goActivity(getContext(), ""+ bill.getFInterID(), bill.getFTrantype(), position, 0, false);
            }
        });
        initPage();
    }

    @Override
    protected BaseAdapter<CustomerPageDataVo.Bill> initAdapter() {
        return new BaseAdapter<CustomerPageDataVo.Bill>(R.layout.item_table_4) {
            @Override
            protected void convert(BaseMyViewHolder helper, CustomerPageDataVo.Bill item) {
                helper.setText(R.id.tv_1, item.getFDate())
                        .setText(R.id.tv_2, item.getFTranName())
                        .setText(R.id.tv_3, item.getFAmount())
                        .setText(R.id.tv_4, item.getFRemark());
            }
        };
    }

    @Override
    protected void initPage() {
        // A refresh always restarts from the first page; loadMorePage then uses whatever pageNo
        // holds at that point.
        pageNo = 0;
        OkHttpHelper.request(Api.orgaBuyBill(customerId, pageNo), new NetCallBack<ResponseVo<List<CustomerPageDataVo.Bill>>>(elView) {
            @Override
            public void doSuccess(ResponseVo<List<CustomerPageDataVo.Bill>> data) {
                // The old header is cleared first, so repeated refreshes don't stack rows, and an
                // empty result leaves no header.
                flHead.removeAllViews();
                if(data.getData().size() > 0){
                    View view = View.inflate(getContext(), R.layout.item_table_4, null);
                    // remove(0) takes the first row out of the list, so it shows only in the
                    // header and not again in the list below.
                    CustomerPageDataVo.Bill bill = data.getData().remove(0);
                    TextView tv_1 = (TextView) view.findViewById(R.id.tv_1);
                    TextView tv_2 = (TextView) view.findViewById(R.id.tv_2);
                    TextView tv_3 = (TextView) view.findViewById(R.id.tv_3);
                    TextView tv_4 = (TextView) view.findViewById(R.id.tv_4);
                    tv_1.setText(bill.getFDate());
                    tv_2.setText(bill.getFTranName());
                    tv_3.setText(bill.getFAmount());
                    tv_4.setText(bill.getFRemark());

                    // All four cells get the same tint; column 1 is tinted on its text view, and
                    // columns 2 to 4 on their fl_ containers.
                    view.findViewById(R.id.tv_1).setBackgroundColor(Color.parseColor("#FFEAD5"));
                    view.findViewById(R.id.fl_2).setBackgroundColor(Color.parseColor("#FFEAD5"));
                    view.findViewById(R.id.fl_3).setBackgroundColor(Color.parseColor("#FFEAD5"));
                    view.findViewById(R.id.fl_4).setBackgroundColor(Color.parseColor("#FFEAD5"));
                    flHead.addView(view);
                }
                initData(data.getData());
            }
        });
    }

    @Override
    protected void loadMorePage() {
        // Appends the page for the current pageNo with no header handling. Unlike initPage, its
        // callback is built without elView.
        OkHttpHelper.request(Api.orgaBuyBill(customerId, pageNo), new NetCallBack<ResponseVo<List<CustomerPageDataVo.Bill>>>() {
            @Override
            public void doSuccess(ResponseVo<List<CustomerPageDataVo.Bill>> data) {
                addData(data.getData());
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.fra_search_list;
    }

    @Override
    protected boolean isCanLoadMore() {
        // Turns on paging, which calls loadMorePage.
        return true;
    }

}
