/*
 * Lists routes fetched from the server for the name passed in the launching intent. The user can
 * add a visit plan for one of those routes on the date that the intent also carries. The name and
 * date feed the header title, the confirmation text and both request URLs, and the login data
 * supplies the base address and identifiers. Every reload goes through getData: the first request,
 * pull-down, pull-up and a tap on the empty layout. Confirming a row calls addRoute, and on
 * success addRoute posts a sticky event and closes the screen.
 */
package com.belralia.oms.ui.field;

import android.os.Bundle;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.adapter.RouteAdapter;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.base.YBaseActivity;
import com.belralia.oms.bean.RouteListBean;
import com.belralia.oms.bean.SuccessBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.PrtUtils;
import com.belralia.oms.utils.TopUtil;
import com.belralia.oms.utils.yzfutils.dialog.DialogUtil;
import com.belralia.oms.utils.yzfutils.dialog.NormalDialogListener;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.prt.PullToRefreshBase;
import com.smart.library.prt.PullToRefreshScrollView;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.EmptyLayout;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 添加路线
 */
public class VisitAddRouteActivity extends YBaseActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.empty_view)
    EmptyLayout emptyLayout;
    /**
     * Built in initView. getData fills it, and addRoute reads the chosen route from its data.
     */
    private RouteAdapter mAdapter;
    private UserBean userBean;
    @BindView(R.id.pull_to_refreshview)
    PullToRefreshScrollView pullToRefreshScrollView;
    private String name;
    private String date;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_visit_add_route;
    }

    @Override
    protected void initLogic() {
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 0);
        TopUtil.setCenterText(this, "添加路线");
        // Loaded here because every request URL starts with its HTTP address and carries its ydhid
        // and result values.
        userBean = DataStorage.getLoginData(this);
        name = getIntent().getStringExtra("name");
        date = getIntent().getStringExtra("date");

    }

    @Override
    protected void initView(Bundle mSavedInstanceState) {
        setRefresh();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration mDivider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerview.addItemDecoration(mDivider);
        mAdapter = new RouteAdapter(R.layout.item_routelist);
        mAdapter.openLoadAnimation();
        // Inflated against the RecyclerView's parent without attaching, so the layout parameters
        // resolve but the view is added only through addHeaderView.
        View mheadView = getLayoutInflater().inflate(R.layout.head_title_tv, (ViewGroup) recyclerview.getParent(), false);

        TextView title = mheadView.findViewById(R.id.title);
        // The title joins name and date with three spaces, so name A and date B give "A   B".
        title.setText(name + "   " + date);
        mAdapter.addHeaderView(mheadView);
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<RouteListBean.RouteList> list = mAdapter.getData();
                if (list != null) {
                    // The prompt joins name, date and the tapped route with no separators. Nothing
                    // is sent unless the user confirms.
                    DialogUtil.normalDialog(VisitAddRouteActivity.this, "", "是否添加" + name + date + list.get(position).getFRoute() + "的拜访计划？", new NormalDialogListener() {
                        @Override
                        public void ok() {
                            // addRoute looks the route up again from the adapter's current data at
                            // this position.
                            addRoute(position);
                        }

                        @Override
                        public void cancel() {

                        }
                    });

                }
            }
        });
    }

    private void setRefresh() {
        // 拉到刷新
        pullToRefreshScrollView = (PullToRefreshScrollView) findViewById(R.id.pull_to_refreshview);
        PrtUtils.setPullToRefreshScrollView(pullToRefreshScrollView, true, false);
        // Both pull directions reload the full list, with no paging.
        pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                getData();
            }
        });
    }


    @Override
    protected void initViewListener() {
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
    }

    @Override
    protected void requestData() {
        getData();
    }


    private void getData() {
        // The empty layout stays in state 2 until a successful response hides it or a failed
        // request shows the error state.
        emptyLayout.setVisibility(View.VISIBLE);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Routes are filtered by the name alone; the date is not part of this request.
        String url = userBean.getHttpUrl() + FiledAPI.getRouteList(userBean.getYdhid(), userBean.getResult(), name);
        Log.e("线路列表", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<RouteListBean>() {

            @Override
            public void onError(Request request, Exception e) {
                // The refresh indicator is released in both callbacks, so a pull gesture ends
                // whatever the outcome.
                pullToRefreshScrollView.onRefreshComplete();
                e.printStackTrace();
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                ToastUtil.showToast(VisitAddRouteActivity.this, "网络请求失败");
            }

            @Override
            public void onResponse(RouteListBean bean) {
                pullToRefreshScrollView.onRefreshComplete();
                if (bean.getSuccess().equals("1")) {
                    emptyLayout.setVisibility(View.GONE);
                    // A successful result that is null or empty brings the empty layout back in
                    // its no-data state.
                    if (bean.getResult() != null && bean.getResult().size() > 0) {
                        mAdapter.setNewData(bean.getResult());
                    } else {
                        emptyLayout.setVisibility(View.VISIBLE);
                        emptyLayout.setErrorType(EmptyLayout.NODATA);
                    }

                } else {
                    ToastUtil.showToast(VisitAddRouteActivity.this, bean.getMessage());
                }
            }
        });

    }

    private void addRoute(int position) {
        // Sends the date, name and tapped route. The position indexes the adapter's data list.
        String url = userBean.getHttpUrl() + FiledAPI.addRoute(userBean.getYdhid(), userBean.getResult(), date, name, mAdapter.getData().get(position).getFRoute());
        Log.e("读取职员列表", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<SuccessBean>() {

            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(SuccessBean bean) {
                if (bean.getSuccess().equals("1")) {
                    ToastUtil.showToast(VisitAddRouteActivity.this, bean.getResult());
                    // Because the event is sticky, a subscriber that registers after this screen
                    // closes still receives it.
                    EventBus.getDefault().postSticky(new EventBusUtil(true));
                    // The screen closes only on success, so a refused request leaves the list open
                    // for another try.
                    finish();
                } else {
                    ToastUtil.showToast(VisitAddRouteActivity.this, bean.getMessage());
                }
            }
        });

    }


}
