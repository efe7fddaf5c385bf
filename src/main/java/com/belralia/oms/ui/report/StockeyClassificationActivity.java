/*
 * Shows one level of a stock-balance classification tree loaded from the server and lets the user
 * either drill into a group or pick a leaf. goActivity writes a search bean and a date into the
 * launch bundle, and onCreate reads them back before setting the title bar and calling initView.
 * initView binds the views and starts the single request in getMyNetData, whose callback fills the
 * list and the total or shows the empty layout. Tapping a row that has children opens another
 * instance of this screen for that group. Tapping a leaf posts the updated search bean as a sticky
 * EventBus event and asks AppManager to finish this activity class.
 */
package com.belralia.oms.ui.report;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.adapter.StockeyClassificationAdapter;
import com.belralia.oms.api.ReportAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.SearchStockeyBean;
import com.belralia.oms.bean.StockeyClassificationBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.PrtUtils;
import com.belralia.oms.utils.TopUtil;
import com.smart.library.manager.AppManager;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.prt.PullToRefreshListView;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.EmptyLayout;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class StockeyClassificationActivity extends BaseActivity {

    private PullToRefreshListView lvClassification;

    /**
     * Rows currently bound to the adapter; onItemClick indexes into this same list, so it is
     * replaced together with the adapter.
     */
    private List<StockeyClassificationBean.classificationData> documentDatas = new ArrayList<>();
    private UserBean userBean;
    private StockeyClassificationBean.StockeyClassificationData goodsBuyDatas;
    private String url;
    private StockeyClassificationAdapter stockeyClassificationAdapter;
    private EmptyLayout emptyLayout;
    private TextView tvTotal1;
    private SearchStockeyBean searchBean;
    private String date;
    /**
     * Rebuilt on each getMyNetData call and used only to produce stockid.
     */
    private StringBuilder stocklist = new StringBuilder();
    private String stockid = "";
    /**
     * Sent as the last argument of the stock-detail URL and never changed in this class.
     */
    private String _containorder = "0";
    private int postion;
    private String parentid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_stockey_classification);
        // Expects the extras written by goActivity; without a bundle getExtras() returns null and
        // this line throws.
        searchBean = (SearchStockeyBean) getIntent().getExtras().getSerializable("searchBean");
        date = getIntent().getExtras().getString("date");
        initTopView();
        // initView starts the request, so the search bean and the date must already be read at
        // this point.
        initView();

    }
    /**
     * Uses the same keys, "date" and "searchBean", that onCreate reads back.
     */
    public static void goActivity(Context context, SearchStockeyBean searchBean, String date) {
        Bundle b = new Bundle();
        b.putString("date", date);
        b.putSerializable("searchBean", searchBean);
        IntentUtil.mStartActivityWithBundle(context, StockeyClassificationActivity.class, b);

    }

    private void initTopView() {
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 0);
        TopUtil.setCenterText(this, getResources().getString(R.string.stock_detail_xlaissifiacation_title));
    }

    private void initView() {
        userBean = DataStorage.getLoginData(this);
        lvClassification = (PullToRefreshListView) findViewById(R.id.lv_stockey_classification);
        PrtUtils.setPullToRefreshListView(lvClassification,true,false);
        emptyLayout = (EmptyLayout) findViewById(R.id.empty_stockey_classification);
        // The empty layout starts out visible and is hidden only by a successful response with a
        // non-null result.
        emptyLayout.setVisibility(View.VISIBLE);
        tvTotal1 = (TextView) findViewById(R.id.tv_stockey_classification_total_1);
        // Clicks go to this activity's onItemClick override.
        lvClassification.setOnItemClickListener(this);
        // The screen requests data once here; no refresh listener is set in this class.
        getMyNetData();
    }

    private void getMyNetData() {
        // Joins the stock ids with commas and then drops the trailing comma: [3, 17] becomes
        // "3,17," and then "3,17". An empty list leaves length 0, so stockid is "".
        stocklist = new StringBuilder();
        for (int i = 0; i < searchBean.getStockidlist().size(); i++) {
            stocklist.append(searchBean.getStockidlist().get(i)).append(",");
        }
        // The length can never be exactly 1, because each id appends at least a comma.
        if (stocklist.length() > 1) {
            stockid = stocklist.substring(0, stocklist.length() - 1);
        } else {
            stockid = stocklist.toString();
        }
        String url = userBean.getHttpUrl() + ReportAPI.getStockDetail(
                userBean.getYdhid(), userBean.getResult(),
                searchBean.getGroupid(), searchBean.getGoodsname(),
                stockid, "0", "1",date, _containorder);

        Log.e("获取即时库存余额分类",url);
        OkHttpClientManager.getAsyn(url,
                new OkHttpClientManager.ResultCallback<StockeyClassificationBean>() {

                    @Override
                    public void onResponse(StockeyClassificationBean result) {

                        // Stops the refresh indicator on every response, whether it succeeded or
                        // not.
                        lvClassification.onRefreshComplete();
                        Log.e("result", result.toString());
                        // Success is the string "1". Any other value only toasts the server
                        // message and leaves the list and the empty layout as they were.
                        if (result.getSuccess().equals("1")) {
                            if (result.getResult() != null) {
                                // Hidden before FData is checked; the inner else shows it again
                                // when there are no rows.
                                emptyLayout.setVisibility(View.GONE);
                                goodsBuyDatas = result.getResult();
                                // A null or empty FData list gets the same empty state (NODATA) as
                                // a null result.
                                if (goodsBuyDatas != null && goodsBuyDatas.getFData() != null && goodsBuyDatas.getFData().size() != 0) {
                                    tvTotal1.setText(goodsBuyDatas.getFTotal());
                                    documentDatas = goodsBuyDatas.getFData();
                                    // A new adapter is created for each response over the list
                                    // that onItemClick reads.
                                    stockeyClassificationAdapter = new StockeyClassificationAdapter(documentDatas, StockeyClassificationActivity.this);
                                    lvClassification.setAdapter(stockeyClassificationAdapter);
                                    //解决ListView被底部布局遮挡问题
                                    tvTotal1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                        @Override
                                        public void onGlobalLayout() {
                                            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) lvClassification.getLayoutParams();
                                            lp.bottomMargin = tvTotal1.getHeight();
                                            lvClassification.setLayoutParams(lp);
                                            tvTotal1.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                        }
                                    });
                                } else {
                                    emptyLayout.setVisibility(View.VISIBLE);
                                    emptyLayout.setErrorType(EmptyLayout.NODATA);
                                }
                            } else {
                                emptyLayout.setVisibility(View.VISIBLE);
                                emptyLayout.setErrorType(EmptyLayout.NODATA);
                            }
                        } else {
                            ToastUtil.showToast(StockeyClassificationActivity.this, result.getMessage());

                        }

                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        lvClassification.onRefreshComplete();
                        // Only the error type changes here; the layout is still visible from
                        // initView, because a failed first request never hid it.
                        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }
                });


    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The click position is offset by one from documentDatas, so a tap reported as position 3
        // reads documentDatas.get(2). FHasChild equal to "1" means the row has children and the
        // user drills down.
        if (documentDatas.get(position - 1).getFHasChild().equals("1")) {
            // Reuses the same search bean with the group narrowed to the tapped row, and keeps the
            // same date.
            searchBean.setGroupid(documentDatas.get(position-1).getFItemID());
            goActivity(StockeyClassificationActivity.this, searchBean,date);
        } else {
            // For a leaf, the group id and the item id both become the row's FItemID.
            searchBean.setSearch(true);
            searchBean.setGroupid(documentDatas.get(position - 1).getFItemID());
            searchBean.setItemid(documentDatas.get(position-1).getFItemID());
            // Posted sticky, so a subscriber that registers after this screen closes still
            // receives the search.
            EventBus.getDefault().postSticky(new EventBusUtil(searchBean));
            AppManager.getAppManager().finishActivity(StockeyClassificationActivity.class);
        }


    }
}
