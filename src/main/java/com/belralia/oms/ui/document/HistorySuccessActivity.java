/*
 * Lists the history records for one item within one organisation, both passed in as extras by
 * goActivity. initView gets the login data, sets up the list and empty layout, and makes the first
 * getHistory call. getHistory binds each successful non-empty result to a new adapter. The empty
 * layout covers the list while it loads and shows the error or no-data state, and tapping it
 * retries the request.
 */
package com.belralia.oms.ui.document;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.belralia.oms.R;
import com.belralia.oms.adapter.HistorySuccessAdapter;
import com.belralia.oms.api.DocumentAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.HistorySuccessBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.utils.DialogUtil;
import com.belralia.oms.utils.PrtUtils;
import com.belralia.oms.utils.TopUtil;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.prt.PullToRefreshListView;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.EmptyLayout;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class HistorySuccessActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    private PullToRefreshListView lvPrice;
    private HistorySuccessAdapter historySuccessAdapter;
    private List<HistorySuccessBean.HistoryData> historyDatas = new ArrayList<>();
    private UserBean userBean;
    private LinearLayout llMore;
    /**
     * Item id sent with the history request; read from the "itemId" extra.
     */
    private String itemId;
    /**
     * Organisation id sent with the history request; read from the "orgaid" extra.
     */
    private String orgaid;
    private EmptyLayout emptyLayout;
    private TextView tvName;
    private TextView tvPackey;
    private TextView tvUnit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_history_success);
        itemId = getIntent().getExtras().getString("itemId");
        orgaid = getIntent().getExtras().getString("orgaid");
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 0);
        TopUtil.setCenterText(this, getResources().getString(R.string.history_title));
        initView();
    }

    public static void goActivity(Context context, String itemId, String orgaid) {
        Bundle bundle = new Bundle();
        bundle.putString("itemId", itemId);
        bundle.putString("orgaid", orgaid);
        IntentUtil.mStartActivityWithBundle(context, HistorySuccessActivity.class, bundle);
    }

    private void initView() {
        userBean = DataStorage.getLoginData(this);
        lvPrice = (PullToRefreshListView) findViewById(R.id.lv_history_success);
        // The list is configured through PrtUtils with both flags false.
        PrtUtils.setPullToRefreshListView(lvPrice, false, false);
        emptyLayout = (EmptyLayout) findViewById(R.id.empty_history_success);
        // Visible from the start, so the list stays covered until the first response arrives.
        emptyLayout.setVisibility(View.VISIBLE);
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);  // loading
                getHistory();
            }
        });

        // The tap listener is in place before the first request, so an error from that first call
        // can already be retried.
        getHistory();

    }

    /**
     * Builds the URL from the login's base address, its ydhid, the orgaid and the itemId. Each
     * success builds a new adapter, so a retry replaces the rows and does not add to them.
     */
    public void getHistory() {
        String method = userBean.getHttpUrl() + DocumentAPI.getHistory(userBean.getYdhid(),
                orgaid, itemId);
        Log.e("历史成交", method);
        OkHttpClientManager.getAsyn(method, new OkHttpClientManager.ResultCallback<HistorySuccessBean>() {
            @Override
            public void onError(Request request, Exception e) {
                DialogUtil.closeRoundProcessDialog();
                Log.e("result", "" + e);
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);  // network error
                ToastUtil.showToast(HistorySuccessActivity.this, "" + e);
            }

            @Override
            public void onResponse(HistorySuccessBean result) {
                Log.e("result", result.toString());
                if (result.getSuccess().equals("1")) {
                    historyDatas = result.getResult();
                    // A null list and an empty list both show the no-data state.
                    if (historyDatas == null || historyDatas.size() == 0) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        emptyLayout.setErrorType(EmptyLayout.NODATA);  // no data
                    } else {
                        emptyLayout.setVisibility(View.GONE);
                        historySuccessAdapter = new HistorySuccessAdapter(historyDatas, HistorySuccessActivity.this);
                        lvPrice.setAdapter(historySuccessAdapter);
                    }
                } else {
                    // On a refusal the server message is shown, and the empty layout leaves the
                    // loading state for the error state, whose tap retries.
                    emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);  // network error
                    ToastUtil.showToast(HistorySuccessActivity.this, result.getMessage());
                }
            }
        });
    }


}
