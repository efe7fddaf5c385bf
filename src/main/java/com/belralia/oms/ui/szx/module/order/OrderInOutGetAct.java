/*
 * Lists the orders of one billType so the user can pick one. initPage fetches the full list once
 * with an empty key and keeps it in dataList; typing in etKey then filters that copy locally
 * without new requests. Tapping a row returns its id, bill number and name as RESULT_OK to the
 * caller (OrderInOutAct uses request 2001), and the details icon opens
 * CustomerReportDetailActivity instead.
 */
package com.belralia.oms.ui.szx.module.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.common.CustomerReportDetailActivity;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListRefreshAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.order.vo.OrderVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.view.XEditText;

import java.util.ArrayList;
import java.util.List;

public class OrderInOutGetAct extends ListRefreshAct<BaseAdapter<OrderVo.GoodsInOut>> {

    /**
     * Started for a result; the caller gets the selected order in its activity result handling.
     */
    public static void action(int billType, Activity activity, int requestCode) {
        Intent intent = new Intent(activity, OrderInOutGetAct.class);
        intent.putExtra("billType", billType);
        activity.startActivityForResult(intent, requestCode);
    }

    @BindView(R.id.et_key)
    XEditText etKey;

    private int billType;
    /**
     * The unfiltered server list; it stays null until the first response, so typing before then
     * changes nothing.
     */
    private List<OrderVo.GoodsInOut> dataList;

    @Override
    protected int getContentView() {
        return R.layout.act_order_in_out_get;
    }

    @Override
    protected CharSequence getTitleStr() {
        return "取单";
    }

    @Override
    protected BaseAdapter<OrderVo.GoodsInOut> initAdapter() {
        return new BaseAdapter<OrderVo.GoodsInOut>(R.layout.item_order_in_out_get) {
            @Override
            protected void convert(BaseMyViewHolder helper, OrderVo.GoodsInOut item) {
                helper.setText(R.id.tv_name, item.getFName())
                        .setText(R.id.tv_order, item.getFBillNo())
                        .setText(R.id.tv_date, item.getFDate())
                        .setText(R.id.tv_amount, item.getFSumQty() + "件");

                // Both ids are registered so that the listener in onCreate can tell a pick from a
                // details tap.
                helper.addOnClickListener(R.id.ll_content).addOnClickListener(R.id.iv_details);
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to 0 when the extra is missing, and 0 is then sent to the lookup.
        billType = getIntent().getIntExtra("billType", 0);
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderVo.GoodsInOut item = listAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv_details:
                        // Passes the order id as a string along with billType and the row
                        // position.
                        CustomerReportDetailActivity.goActivity(mActivity, "" + item.getFInterID(), billType, position, 0, false);
                        break;
                    case R.id.ll_content:
                        // Sends orderId, orderNo and supplier (taken from getFName());
                        // OrderInOutAct reads only orderId and orderNo.
                        Intent intent = new Intent();
                        intent.putExtra("orderId", item.getFInterID());
                        intent.putExtra("orderNo", item.getFBillNo());
                        intent.putExtra("supplier", item.getFName());
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                        break;
                }
            }
        });

        etKey.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Ignores typing until the list has loaded.
                if (dataList == null) {
                    return;
                }
                if (s.length() == 0) {
                    // An empty key shows the full list; the loop below still runs afterwards and
                    // sets the list again from its matches.
                    initData(dataList);
                }
                List<OrderVo.GoodsInOut> list = new ArrayList<>();
                for (int i = 0; i < dataList.size(); i++) {
                    OrderVo.GoodsInOut goodsInOut = dataList.get(i);
                    // Keeps a row when its name, quick number or bill number contains the key; the
                    // match is case-sensitive. For example, the key "01" keeps a row whose bill
                    // number contains "01".
                    if (goodsInOut.getFName().contains(s.toString()) || goodsInOut.getFQuickNum().contains(s.toString()) || goodsInOut.getFBillNo().contains(s.toString())) {
                        list.add(goodsInOut);
                    }
                }
                initData(list);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        initPage();
    }

    @Override
    protected void initPage() {
        // The empty key asks for every order of this billType, and narrowing happens on the device
        // in onTextChanged.
        OkHttpHelper.request(Api.getOrderInOut(billType, ""), new NetCallBack<ResponseVo<List<OrderVo.GoodsInOut>>>(elView) {
            @Override
            public void doSuccess(ResponseVo<List<OrderVo.GoodsInOut>> vo) {
                dataList = vo.getData();
                initData(dataList);
            }
        });
    }
}
