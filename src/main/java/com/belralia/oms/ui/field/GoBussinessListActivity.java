/*
 * Loads a list of records from the server and shows them in a pull-to-refresh list, with an
 * empty-state view when there are none. initView binds the views, runs the first load and makes
 * pull-down run getData again. Each successful load replaces businessList and builds a new
 * adapter, whose closeActivity callback finishes this activity. Tapping a row opens
 * ApplyBussinessDetailActivity with that row's FInterID and index.
 */
package com.belralia.oms.ui.field;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.belralia.oms.R;
import com.belralia.oms.adapter.GoBussinessListAdapter;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.BussinessListBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.utils.PrtUtils;
import com.belralia.oms.utils.TopUtil;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.prt.PullToRefreshBase;
import com.smart.library.prt.PullToRefreshListView;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.EmptyLayout;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class GoBussinessListActivity extends BaseActivity {


    private PullToRefreshListView lvBussiness;
    private EmptyLayout emptyBussiness;
    private UserBean userBean;
    private GoBussinessListAdapter bussinessListAdapter;
    /**
     * Replaced, not appended to, on each successful load; item clicks index into it, so it must
     * match the adapter's data.
     */
    private List<BussinessListBean.BussinessListData> businessList = new ArrayList<BussinessListBean.BussinessListData>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_go_bussiness_list);
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 0);
        TopUtil.setCenterText(this, getResources().getString(R.string.go_bussiness_title));
        initView();
    }

    public static void goActivity(Context context) {
        IntentUtil.mStartActivity(context, GoBussinessListActivity.class);
    }

    private void initView() {
        userBean = DataStorage.getLoginData(this);
        lvBussiness = (PullToRefreshListView) findViewById(R.id.lv_go_business_list);
        emptyBussiness = (EmptyLayout) findViewById(R.id.empty_go_business_list);
        getData();
        // Turns on both pull directions; the pull-up handler below only ends its own refresh.
        PrtUtils.setPullToRefreshListView(lvBussiness, true, true);
        lvBussiness.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                getData();
            }

            // Pull-up is enabled in PrtUtils but loads nothing; all data comes from a full reload.
            // It only ends the refresh that the pull started.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                lvBussiness.onRefreshComplete();
            }
        });
        lvBussiness.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Subtracts 1 because the refreshable list counts a header row first: a tap at
                // position 1 opens businessList item 0, and that same index is passed on.
                ApplyBussinessDetailActivity.goActivity(GoBussinessListActivity.this, businessList.get((position - 1)).getFInterID(), position - 1);
            }
        });
    }

    /**
     * 获取开始出差列表
     */
    public void getData() {
        final String url = userBean.getHttpUrl() + FiledAPI.goBussinessList(userBean.getYdhid(), userBean.getResult());
        Log.e("获取开始出差列表", url);
        OkHttpClientManager.getAsyn(url,
                new OkHttpClientManager.ResultCallback<BussinessListBean>() {

                    @Override
                    public void onError(Request request, Exception e) {
                        // Ends the pull spinner in both callbacks, so a failed refresh doesn't
                        // leave it running.
                        lvBussiness.onRefreshComplete();
                        emptyBussiness.setErrorType(EmptyLayout.NETWORK_ERROR);
                        // The toast text is the exception's toString.
                        ToastUtil.showToast(GoBussinessListActivity.this, "" + e);
                    }

                    @Override
                    public void onResponse(BussinessListBean bussinessListBean) {
                        Log.e("result", bussinessListBean.toString());
                        lvBussiness.onRefreshComplete();
                        if (bussinessListBean.getSuccess().equals("1")) {
                            // The result may be null; the check below handles both null and empty
                            // by showing NODATA instead of the list.
                            businessList = bussinessListBean.getResult();
                            if (businessList != null && businessList.size() != 0) {
                                emptyBussiness.setVisibility(View.GONE);
                                // A new adapter is built per load rather than refreshing the old
                                // one; its closeActivity callback finishes this list activity.
                                bussinessListAdapter = new GoBussinessListAdapter(businessList, GoBussinessListActivity.this);
                                bussinessListAdapter.setListener(new GoBussinessListAdapter.Listener() {
                                    @Override
                                    public void closeActivity() {
                                        GoBussinessListActivity.this.finish();
                                    }
                                });
                                lvBussiness.setAdapter(bussinessListAdapter);
                            } else {
                                emptyBussiness.setVisibility(View.VISIBLE);
                                emptyBussiness.setErrorType(EmptyLayout.NODATA);
                            }
                        } else {
                            // A success value other than "1" keeps the previous list and adapter
                            // and only shows the server's message.
                            ToastUtil.showToast(GoBussinessListActivity.this, bussinessListBean.getMessage());
                        }
                    }
                });
    }
}
