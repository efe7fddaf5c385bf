/*
 * Shows the detail lines of one bill in a list and lets the user confirm with the top-right text.
 * initLogic reads the name, the before and after amounts, type, org id, bill id, item id and dept
 * id from the launching Intent, and loads the logged-in user. initView then builds
 * PayDetailAdapter from those values and from the jiesuan_tv, shoukuanqian_tv and shoukuanhou_tv
 * TextViews. requestData fetches the lines and hands them to the adapter. Pressing the top-right
 * text sends jiesuan_tv's text in an event and closes the screen.
 */
package com.belralia.oms.ui.document;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belralia.oms.R;
import com.belralia.oms.adapter.PayDetailAdapter;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.base.YBaseActivity;
import com.belralia.oms.bean.PaymentBill;
import com.belralia.oms.bean.PaymentDetailBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.bean.eventbusbean.PaymentActivityEBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.utils.TopUtil;
import com.belralia.oms.utils.yzfutils.eventbus.EventBase;
import com.belralia.oms.utils.yzfutils.eventbus.EventBusManager;
import com.belralia.oms.view.ListViewInScrollView;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.ToastUtil;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class PaymentDetailActivity extends YBaseActivity {
    @BindView(R.id.listview)
    ListViewInScrollView listViewInScrollView;
    @BindView(R.id.jiesuan_tv)
    TextView jiesuan_tv;
    @BindView(R.id.client_tv)
    TextView client_tv;
    @BindView(R.id.shoukuanqian_tv)
    TextView shoukuanqian_tv;
    @BindView(R.id.shoukuanhou_tv)
    TextView shoukuanhou_tv;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    private String billid;
    ArrayList<PaymentBill> bills = new ArrayList<>();
    private PayDetailAdapter payDetailAdapter;

    private String type;
    private String orgaid;
    private String zkitemid;
    private UserBean user;
    private int deptId;

    @Override
    protected void initLogic() {
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 1);
        TopUtil.setRightText(this, "完成");
        Intent intent = getIntent();
        // A missing deptId extra becomes 0, and that 0 is still sent in the detail request.
        deptId = intent.getIntExtra("deptId", 0);
        String name = intent.getStringExtra("name");
        client_tv.setText(name);
        String fAmountS = intent.getStringExtra("qian");
        shoukuanqian_tv.setText(fAmountS);
        String fAmountA = intent.getStringExtra("hou");
        shoukuanhou_tv.setText(fAmountA);
        type = intent.getStringExtra("type");
        orgaid = intent.getStringExtra("_orgaid");
        billid = intent.getStringExtra("_billid");
        zkitemid = intent.getStringExtra("_zkitemid");
        user = DataStorage.getLoginData(this);

        //修改标题文字
        TopUtil.setCenterText(this, "2323".equals(type) ?"收款明细":"付款明细");
        // Only a type of exactly "2323" picks the 收款明细 title and the 客户 label. Any other value,
        // null included, picks 付款明细 and 供应商.
        tvCustomer.setText("2323".equals(type) ?"客户":"供应商");
        findViewById(R.id.tv_top_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Event code 1 carries the text jiesuan_tv shows at the moment of the click. The
                // event is posted before finish(), so it is sent while this screen still exists.
                EventBusManager.sendEvent(new EventBase<>(1, new PaymentActivityEBean(jiesuan_tv.getText().toString())));
                finish();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Depends on initLogic having already set user, type and orgaid; if this ran first, the
        // adapter would receive nulls.
        payDetailAdapter = new PayDetailAdapter(this, jiesuan_tv,shoukuanqian_tv,shoukuanhou_tv,user,type,orgaid);
        listViewInScrollView.setAdapter(payDetailAdapter);
        listViewInScrollView.setFocusable(false);
    }

    @Override
    protected void initViewListener() {

    }

    @Override
    protected void requestData() {
        getData();
    }

    /**
     * 获取收付款对应的详情数据
     */
    private void getData() {
        // user must be non-null here, since both the request path and the base URL come from it.
        String url = FiledAPI.getPaymentDetail(user.getYdhid(), type, orgaid, billid, zkitemid,deptId);
        OkHttpClientManager.getAsyn(user.getHttpUrl() + url, new OkHttpClientManager.ResultCallback<PaymentDetailBean>() {
            @Override
            public void onError(Request request, Exception e) {
                // A failed request shows the exception message as a toast and leaves the list as
                // it was.
                ToastUtil.showToast(PaymentDetailActivity.this, e.getMessage());
                e.printStackTrace();
            }
            @Override
            public void onResponse(PaymentDetailBean response) {
                    // Only a success value of "1" counts as data. A failed response shows its
                    // message, and a null response is ignored without feedback.
                    if (response != null && "1".equals(response.getSuccess())) {
                        if (response != null){
                            if (response.getResult() != null) {
                                List<PaymentDetailBean.PaymentDetail> result = response.getResult();
                                for (int i = 0; i < result.size(); i++) {
                                    // Empty amounts become "0" before the adapter sees them, so
                                    // amounts "" and "12.5" arrive as "0" and "12.5". A null
                                    // amount is left as it is.
                                    if ("".equals(result.get(i).getFAmount())) {
                                        result.get(i).setFAmount("0");
                                    }
                                }
                                payDetailAdapter.newDataRefresh(result);
                            }
                            }
                    } else if (response != null) {
                        ToastUtil.showToast(PaymentDetailActivity.this, response.getMessage());
                    }
                }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_detail;
    }
}
