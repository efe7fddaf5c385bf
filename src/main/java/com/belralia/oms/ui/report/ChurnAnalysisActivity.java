/*
 * Shows a customer churn report as two side-by-side lists inside a pull-to-refresh scroll view,
 * with the criteria screen opened as soon as the activity is created. The chosen criteria arrive
 * as an EventBusUtil event in onEventMainThread, which updates the header texts, resets pageNo to
 * 0 and calls getGoodsBuy. getGoodsBuy builds a URL from the login data, the search bean and
 * pageNo, fetches asynchronously, and either replaces or appends rows in hasDatasRight, the list
 * handed to both adapters. Pull-down reloads page 0, pull-up requests the next page, and a failed
 * request steps pageNo back. The EventBus registration made in initView is released in onDestroy.
 */
package com.belralia.oms.ui.report;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.adapter.ChurnAnalysisAdapter;
import com.belralia.oms.adapter.ChurnAnalysisLeftAdapter;
import com.belralia.oms.api.DocumentAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.ChurnAnalysisBean;
import com.belralia.oms.bean.ChurnAnalysisSearchBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.PrtUtils;
import com.belralia.oms.utils.TopUtil;
import com.belralia.oms.view.SyncHorizontalScrollView;
import com.belralia.oms.view.time.selector.ReceivableBalanceTime;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.prt.PullToRefreshBase;
import com.smart.library.prt.PullToRefreshScrollView;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.ToastUtil;
import com.smart.library.util.Utility;
import com.smart.library.view.EmptyLayout;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * description：客户流失分析界面
 */
@SuppressLint("ValidFragment")
public class ChurnAnalysisActivity extends BaseActivity implements ViewPager.OnPageChangeListener{

    private UserBean userBean;
    /**
     * Starts as an empty bean so the criteria screen can be opened before any search; it is
     * replaced by the instance carried in each search event.
     */
    private ChurnAnalysisSearchBean searchBean = new ChurnAnalysisSearchBean();
    private ListView leftListView,rightListView;
    private SyncHorizontalScrollView titleHorsv,contentHorsv;
    private TextView tvName, tvTerm,tvMoreTwo;
    private TextView tvLeft,tvTwo, tvOne, tvThere, tvFourth, tvFifsh, tvSix, tvSeven, tvEight, tvNine;
    private EmptyLayout emptyLayout;
    private ChurnAnalysisLeftAdapter leftAdapter;
    private ChurnAnalysisAdapter rightAdapter;
    /**
     * Zero-based page index, sent to the server as a string, e.g. 2 becomes "2".
     */
    private int pageNo = 0;
    /**
     * On page 0 this is set to the response's own list, so later appends go into that list object;
     * hasDatasRight holds its own copy of the rows.
     */
    private List<ChurnAnalysisBean.ChurnAnalysisData> hasDatas = new ArrayList<>();
    private List<ChurnAnalysisBean.ChurnAnalysisData> hasDatasRight = new ArrayList<>();
    private LayoutInflater inflater;
    private ReceivableBalanceTime mPopwindow;
    private PullToRefreshScrollView mpPullToRefreshScrollView;

    StringBuilder price=new StringBuilder();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_churn_analysis);
        initTitle();
        initView();
    }

    /**
     * Starts the activity with an empty bundle; all criteria come later through the search screen.
     */
    public static void goActivity(Context mContext) {
        Class c = ChurnAnalysisActivity.class;
        Bundle bundle = new Bundle();
        IntentUtil.mStartActivityWithBundle(mContext, c, bundle);
    }

    private void initTitle() {
        TopUtil.setViewVisiable(this, 1, 0,0,1,0,1);
        TopUtil.setCenterText(this, getResources().getString(R.string.churn_analysis_title));
        TopUtil.setRightText(this, getResources().getString(R.string.sale_report_more_two));
    }

    private void initView() {
        // Registers before the search screen is opened below, so the search event can be delivered
        // to onEventMainThread.
        EventBus.getDefault().register(this);
        userBean = DataStorage.getLoginData(this);
        inflater = (LayoutInflater) this.getSystemService(this.LAYOUT_INFLATER_SERVICE);
        mpPullToRefreshScrollView = (PullToRefreshScrollView) findViewById(R.id.psl_churn_analysis);
        PrtUtils.setPullToRefreshScrollView(mpPullToRefreshScrollView, true, true);
        tvName = (TextView) findViewById(R.id.tv_churn_analysis_name);
        tvTerm = (TextView) findViewById(R.id.tv_churn_analysis_term);
        leftListView = (ListView) findViewById(R.id.left_churn_analysis_listview);
        rightListView = (ListView) findViewById(R.id.right_churn_analysis_listview);
        titleHorsv = (SyncHorizontalScrollView) findViewById(R.id.title_churn_analysis_horsv);
        contentHorsv = (SyncHorizontalScrollView) findViewById(R.id.content_churn_analysis_horsv);
        tvLeft = (TextView) findViewById(R.id.tv_item_churn_analysis_num);
        tvTwo = (TextView) findViewById(R.id.tv_churn_analysis_un_trade_day);
        tvOne = (TextView) findViewById(R.id.tv_churn_analysis_trade_date);
        tvThere = (TextView) findViewById(R.id.tv_churn_analysis_times);
        tvFourth = (TextView) findViewById(R.id.tv_churn_analysis_amount);
        tvFifsh = (TextView) findViewById(R.id.tv_churn_analysis_begin_trad_day);
        tvSix = (TextView) findViewById(R.id.tv_churn_analysis_sum_amount);
        tvSeven = (TextView) findViewById(R.id.tv_churn_analysis_phone);
        tvNine = (TextView) findViewById(R.id.tv_churn_analysis_address);
        tvEight = (TextView) findViewById(R.id.tv_churn_analysis_contact);
        // Each horizontal scroll view is given the other one, cross-linking the header row and the
        // content columns.
        titleHorsv.setScrollView(contentHorsv);
        contentHorsv.setScrollView(titleHorsv);
        tvMoreTwo = (TextView) findViewById(R.id.tv_top_more);
        emptyLayout = (EmptyLayout) findViewById(R.id.empty_churn_analysis);
        // No request is made in initView; the first load only starts when a search event arrives,
        // so the empty layout stays hidden until then.
        emptyLayout.setVisibility(View.GONE);

        // Tapping the empty layout retries with the current pageNo and searchBean, showing the
        // loading state while waiting.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                emptyLayout.setVisibility(View.VISIBLE);
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                getGoodsBuy();
            }
        });
        rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            }
        });
        leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            }
        });

        //跳转到搜索页面
        tvMoreTwo.setOnClickListener(this);
        // Pull-down restarts from page 0; pull-up increments pageNo before the request, and
        // onError undoes that increment on failure.
        mpPullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                pageNo = 0;
                getGoodsBuy();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                pageNo = pageNo + 1;
                getGoodsBuy();
            }
        });
        // Opens the criteria screen right away; the lists stay empty until an event arrives with a
        // search bean whose isSearch is true.
        ChurnAnalysisToastActivity.goActivity(this, searchBean);

    }

    /**
     * Handles the top "more" text by reopening the criteria screen with the current bean; every
     * click, this one included, is then passed to the base class.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_top_more:
                ChurnAnalysisToastActivity.goActivity(this, searchBean);
                break;
        }
        super.onClick(view);

    }

    /**
     * 获取客户流失列表
     */
    private void getGoodsBuy() {
        // The endpoint is appended to the user's base URL; the search fields and pageNo become
        // query values, so the same criteria are resent on every page.
        String url = userBean.getHttpUrl() + DocumentAPI.getChurnAnalysis(userBean.getYdhid(),userBean.getResult(),searchBean.get_days(),searchBean.get_fxorder(),
                searchBean.get_fxvalue(),searchBean.get_saler(),pageNo+"",searchBean.get_rela());
        Log.e("获取客户流失列表", url); 
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<ChurnAnalysisBean>() {
            @Override
            public void onResponse(ChurnAnalysisBean result) {
                Log.e("result", result.toString());
                // Stops the refresh indicator before anything else, so it ends whatever the
                // response contains.
                mpPullToRefreshScrollView.onRefreshComplete();
                // Only the string "1" counts as success; any other value shows the server message
                // and leaves the lists as they were.
                if(result.getSuccess().equals("1")){
                    if(result.getResult()!=null){
                        emptyLayout.setVisibility(View.GONE);
                        // Page 0 rebuilds both adapters. Later pages append to the existing ones,
                        // or create them if page 0 loaded no rows.
                        if(pageNo ==0){
                            // An empty first page shows the no-data state without clearing
                            // hasDatasRight, so any rows from an earlier search stay in the
                            // adapters behind the empty layout.
                            if(result.getResult() != null && result.getResult().size() != 0){
                                // Clearing and refilling the same list object, rather than
                                // replacing it, keeps one list as the rows handed to the new
                                // adapters.
                                hasDatasRight.clear();
                                hasDatas = result.getResult();
                                hasDatasRight.addAll(hasDatas);
                                leftAdapter = new ChurnAnalysisLeftAdapter(hasDatasRight, ChurnAnalysisActivity.this);
                                leftListView.setAdapter(leftAdapter);
                                rightAdapter = new ChurnAnalysisAdapter(hasDatasRight, ChurnAnalysisActivity.this);
                                rightListView.setAdapter(rightAdapter);
                            }else {
                                emptyLayout.setVisibility(View.VISIBLE);
                                emptyLayout.setErrorType(EmptyLayout.NODATA);
                            }
                        }else {
                            if(result.getResult() != null && result.getResult().size() != 0){
                                // Rows are appended to both lists; the adapters were built on
                                // hasDatasRight, so notifying them below is enough when they
                                // already exist.
                                hasDatas.addAll(result.getResult());
                                hasDatasRight.addAll(result.getResult());
                                // Adapters are still null when page 0 returned no rows and the
                                // user then pulled up, e.g. page 0 empty and page 1 with 20 rows
                                // builds them here.
                                if(leftAdapter == null){
                                    leftAdapter = new ChurnAnalysisLeftAdapter(hasDatasRight, ChurnAnalysisActivity.this);
                                    leftListView.setAdapter(leftAdapter);
                                    rightAdapter = new ChurnAnalysisAdapter(hasDatasRight, ChurnAnalysisActivity.this);
                                    rightListView.setAdapter(rightAdapter);
                                }else{
                                    leftAdapter.notifyDataSetChanged();
                                    rightAdapter.notifyDataSetChanged();
                                }
                            }else{
                                // An empty later page only toasts; pageNo is not stepped back, so
                                // after page 3 comes back empty the next pull-up asks for page 4.
                                ToastUtil.showToast(ChurnAnalysisActivity.this,getResources().getString(R.string.toast_not_more_data));
                            }
                        }
                        // Heights are recalculated after every non-null result so both lists
                        // inside the scroll view grow to show all of their rows.
                        Utility.setListViewHeightBasedOnChildren(leftListView);
                        Utility.setListViewHeightBasedOnChildren(rightListView);
                    }else{
                        emptyLayout.setVisibility(View.VISIBLE);
                        emptyLayout.setErrorType(EmptyLayout.NODATA);
                    }
                }else{
                    ToastUtil.showToast(ChurnAnalysisActivity.this,result.getMessage());
                }
            }
            @Override
            public void onError(Request request, Exception e) {
                mpPullToRefreshScrollView.onRefreshComplete();
                Log.e("result", ""+e);
                // Only the error type changes; the layout becomes visible only if it was already
                // shown, as after a retry tap or a new search.
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                // Undoes the pull-up increment so the next pull-up asks for the same page again,
                // e.g. a failed page 2 sets pageNo to 1 and the next pull-up retries 2; page 0
                // stays at 0.
                if(pageNo > 0){
                    pageNo = pageNo - 1;
                }
                ToastUtil.showToast(ChurnAnalysisActivity.this,e+"");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for every EventBusUtil post; events without a churn search bean are
     * ignored.
     */
    public void onEventMainThread(EventBusUtil event) {
        if (event.getChurnAnalysisSearchBean() != null) {
            // The bean is stored even when isSearch is false, so later retries and pages use it,
            // but no request starts in that case.
            searchBean = event.getChurnAnalysisSearchBean();
            if (searchBean.isSearch()) {
                tvName.setText(getResources().getString(R.string.churn_analysis_zhiyuan_hint)+searchBean.get_saler());
                // The fxorder codes "0", "1" and "2" each build a different condition line; any
                // other value leaves tvTerm showing its previous text.
                if(searchBean.get_fxorder().equals("0")){
                    tvTerm.setText(getResources().getString(R.string.churn_analysis_term)+getResources().getString(R.string.churn_analysis_toast_no_trade));
                }else if(searchBean.get_fxorder().equals("1")){
                    // Builds the condition text from the times label, then get_rela and
                    // get_fxvalue as they are, then the unit string.
                    tvTerm.setText(getResources().getString(R.string.churn_analysis_term)+getResources().getString(R.string.churn_analysis_toast_times)+searchBean.get_rela()+searchBean.get_fxvalue()+getResources().getString(R.string.churn_analysis_toast_times_unit));
                }else if(searchBean.get_fxorder().equals("2")){
                    tvTerm.setText(getResources().getString(R.string.churn_analysis_term)+getResources().getString(R.string.churn_analysis_toast_amount)+searchBean.get_rela()+searchBean.get_fxvalue());
                }
                // A new search always restarts at page 0 and shows the loading state until
                // getGoodsBuy's response replaces it.
                emptyLayout.setVisibility(View.VISIBLE);
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                pageNo = 0;
                getGoodsBuy();
            }
        }
    }
}
