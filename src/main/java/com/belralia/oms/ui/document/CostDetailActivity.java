/*
 * Shows the cost lines of one bill fetched from the server, and lets the user step to the previous
 * or next bill of the same transaction type. goActivity passes the bill id and type in as extras.
 * getData requests the lines for the current _billid and fills the bill number, total and list.
 * getBill asks the server for the neighbouring bill's id, stores it in _billid and then calls
 * getData again, so the two requests always run in that order. The empty layout covers the list
 * while data loads and shows the error or no-data state, and tapping it retries getData.
 */
package com.belralia.oms.ui.document;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.belralia.oms.R;
import com.belralia.oms.adapter.CostDetailAdapter;
import com.belralia.oms.api.CommonAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.DocumentCostDetailBean;
import com.belralia.oms.bean.SuccessBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.utils.TopUtil;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.prt.PullToRefreshListView;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.EmptyLayout;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class CostDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * Id of the bill on screen; each successful getBill overwrites it, so every later getData and
     * getBill call works from the new bill.
     */
    private String _billid;
    /**
     * Transaction type kept as a decimal string; it is passed unchanged into each neighbour-bill
     * request.
     */
    private String _trantype;
    private UserBean userBean;
    private PullToRefreshListView lvBillDetail;
    private CostDetailAdapter costDetailAdapter;
    private List<DocumentCostDetailBean.DocumentCostDetailData> documentCostDetailDatas = new ArrayList<>();
    private LinearLayout llBefore;
    private LinearLayout llAfter;
    /**
     * Starts at 0, goes down by one on each successful step back and up by one on each step
     * forward.
     */
    private int position;
    private TextView tvBilId;
    private TextView tvTotal1;
    private EmptyLayout emptyLayout;
    /**
     * The list's layout params, kept so its bottom margin can be set once the total view has a
     * measured height.
     */
    private RelativeLayout.LayoutParams lp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_cost_detail);
        // Both keys are read back exactly as goActivity writes them, and both values are strings.
        _billid = getIntent().getExtras().getString("_billid");
        _trantype = getIntent().getExtras().getString("_trantype");
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 0);
        TopUtil.setCenterText(this, getResources().getString(R.string.cost_detail_title));
        initView();
    }

    /**
     * trantype is stored as its decimal text, for example 2221 becomes "2221", because onCreate
     * reads it with getString.
     */
    public static void goActivity(Context context, String billid, int trantype) {
        Bundle bundle = new Bundle();
        bundle.putString("_billid", billid);
        bundle.putString("_trantype", "" + trantype);
        IntentUtil.mStartActivityWithBundle(context, CostDetailActivity.class, bundle);
    }

    private void initView() {
        userBean = DataStorage.getLoginData(this);
        llBefore = (LinearLayout) findViewById(R.id.ll_cost_detail_before);
        llAfter = (LinearLayout) findViewById(R.id.ll_cost_detail_after);
        tvBilId = (TextView) findViewById(R.id.tv_cost_detail_id);
        tvBilId.setText("");
        tvTotal1 = (TextView) findViewById(R.id.tv_cost_detail_total_1);
        lvBillDetail = (PullToRefreshListView) findViewById(R.id.lv_cost_detail);
        // This cast holds only while the list's parent is a RelativeLayout; lp is reused after
        // layout to change the bottom margin.
        lp = (RelativeLayout.LayoutParams) lvBillDetail.getLayoutParams();
        emptyLayout = (EmptyLayout) findViewById(R.id.empty_cost_detail);
        // The empty layout is shown before the first request, so the list stays covered until a
        // response arrives.
        emptyLayout.setVisibility(View.VISIBLE);
        getData();
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyLayout.setVisibility(View.VISIBLE);
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);  // loading
                getData();
            }
        });

        // The activity itself handles both clicks; onClick picks the step direction from the view
        // id.
        llBefore.setOnClickListener(CostDetailActivity.this);
        llAfter.setOnClickListener(CostDetailActivity.this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_cost_detail_before:  //前一张
                getBill("-1");
                break;

            case R.id.ll_cost_detail_after:  //后一张
                getBill("1");
                break;
        }
        // super.onClick runs after the switch as well, so ids that BaseActivity handles still
        // reach it.
        super.onClick(v);
    }

    /**
     * Builds the URL from the login's base address and the current _billid. A success value of "1"
     * with at least one row fills the header from the first row and binds a new adapter, which
     * replaces the previous bill's rows. A null or empty row list shows the no-data state instead.
     */
    public void getData() {
        String method = userBean.getHttpUrl() +
                CommonAPI.getCostDetail(userBean.getYdhid(), userBean.getResult(), _billid);
        Log.e("获取费用明细",method);
        OkHttpClientManager.getAsyn(method, new OkHttpClientManager.ResultCallback<DocumentCostDetailBean>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e("result", "" + e);
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);  // network error
                ToastUtil.showToast(CostDetailActivity.this, "" + e);
            }

            @Override
            public void onResponse(DocumentCostDetailBean result) {
                Log.e("result", result.toString());
                // Any other success value only shows the server message, and the empty layout
                // keeps its current state.
                if (result.getSuccess().equals("1")) {
                    documentCostDetailDatas = result.getResult();
                    if (documentCostDetailDatas == null || documentCostDetailDatas.size() == 0) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        emptyLayout.setErrorType(EmptyLayout.NODATA);  // no data
                    } else {
                        emptyLayout.setVisibility(View.GONE);
                        tvBilId.setText(documentCostDetailDatas.get(0).getFBillNo());
                        tvTotal1.setText(documentCostDetailDatas.get(0).getFTotal());
                        costDetailAdapter = new CostDetailAdapter(documentCostDetailDatas, CostDetailActivity.this);
                        lvBillDetail.setAdapter(costDetailAdapter);

                        // Heights read as zero before layout, so the margin is set in a one-shot
                        // global layout listener that removes itself after the first pass. This
                        // gives the list a bottom margin equal to the total's height.
                        tvTotal1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                lp.bottomMargin = tvTotal1.getHeight();
                                lvBillDetail.setLayoutParams(lp);
                                tvTotal1.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            }
                        });
                    }
                } else {
                    ToastUtil.showToast(CostDetailActivity.this, result.getMessage());
                }
            }
        });
    }

    /**
     * type is "-1" for the previous bill and "1" for the next. The loading state is shown first.
     * On an error or a refusal the layout is hidden and a toast is shown, and the current bill's
     * data stays on screen.
     */
    public void getBill(final String type) {
        emptyLayout.setVisibility(View.VISIBLE);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);  // loading
        // type: -1 previous bill, 1 next bill
        String method = userBean.getHttpUrl() + CommonAPI.getReportBill(userBean.getYdhid(),
                userBean.getResult(), _trantype, _billid, type);
        Log.e("\ufffd@\u53d6\u524d\u4e00\ufffd\ufffd\u5f8c\u4e00\ufffd\ufffd\u5355\u636e",method);
        OkHttpClientManager.getAsyn(method, new OkHttpClientManager.ResultCallback<SuccessBean>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e("result", "" + e);
                emptyLayout.setVisibility(View.GONE);
                ToastUtil.showToast(CostDetailActivity.this, "" + e);
            }

            @Override
            public void onResponse(SuccessBean result) {
                Log.e("result", result.toString());
                if (result.getSuccess().equals("1")) {
                    // Any value other than "-1" counts as a forward step.
                    if (type.equals("-1")){
                        --position;
                    }else{
                        ++position;
                    }
                    // The response's result is the neighbour's bill id, and getData reloads the
                    // screen with it.
                    _billid = result.getResult();
                    getData();
                } else {
                    emptyLayout.setVisibility(View.GONE);
                    ToastUtil.showToast(CostDetailActivity.this, result.getMessage());
                }
            }
        });
    }

}
