/*
 * Lists the customers returned by the unVisitList API for one date and one customer name, which
 * arrive as intent extras along with a route. The date lives only as the text of month_tv: the
 * arrow buttons change that text, a text watcher turns each change into getData(true), and getData
 * reads the text back to build the request URL. Pull-down and pull-up both rerun the same full
 * request without the loading overlay. EmptyLayout serves as the loading, error and no-data
 * overlay. Tapping a row opens SearchCustomerAct for that row's FOrgaID.
 */
package com.belralia.oms.ui.document;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.adapter.UnVisitAdapter;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.base.YBaseActivity;
import com.belralia.oms.bean.UnVisitBean;
import com.belralia.oms.ui.szx.module.main.search.SearchCustomerAct;
import com.belralia.oms.utils.PrtUtils;
import com.belralia.oms.utils.TopUtil;
import com.belralia.oms.utils.yzfutils.DateUtil;
import com.belralia.oms.utils.yzfutils.pickertime.PickerTimeUtil;
import com.belralia.oms.view.widget.yzf.SimpleTextWatcher;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.prt.PullToRefreshBase;
import com.smart.library.prt.PullToRefreshScrollView;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.EmptyLayout;
import com.squareup.okhttp.Request;

import java.util.List;

/**
 * 未拜访客户
 */

public class UnVisitActivity extends YBaseActivity {
    /**
     * Its text is the date sent with every request. The picker branch parses it as three
     * slash-separated numbers.
     */
    @BindView(R.id.month_tv)
    TextView monthTv;
    @BindView(R.id.empty_view)
    EmptyLayout emptyLayout;
    @BindView(R.id.pull_to_refreshview)
    PullToRefreshScrollView pullToRefreshScrollView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.customertv)
    TextView customertv;
    private UnVisitAdapter mAdapter;
        private TimePickerView timePickerView;

    /**
     * All three come from intent extras. Only name is sent with requests. date seeds month_tv and
     * afterwards only gates row taps. route is used only in the header title.
     */
    private String name;
    private String date;
    private String route;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_un_visit;
    }

    @Override
    protected void initLogic() {
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 0);
        TopUtil.setCenterText(this, "未拜访客户");
        name = getIntent().getStringExtra("name");
        date = getIntent().getStringExtra("date");
        route = getIntent().getStringExtra("route");
        monthTv.setText(date);
        customertv.setText(name);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setRefresh();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecorationd = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerview.addItemDecoration(itemDecorationd);


        mAdapter = new UnVisitAdapter(R.layout.item_novisit);
        mAdapter.openLoadAnimation();

        View header = getLayoutInflater().inflate(R.layout.head_title_tv, (ViewGroup) recyclerview.getParent(), false);
        TextView title = (TextView) header.findViewById(R.id.title);
        title.setText(route + "  " + name);


        recyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the adapter's current list, so the position matches the
                // data last given to setNewData. FOrgaID must parse as an int, or parseInt throws
                // NumberFormatException. The null check on date leaves rows inert when the screen
                // was opened without a date extra.
                List<UnVisitBean.UnVisit> datas = mAdapter.getData();
                if (date != null) {
                    SearchCustomerAct.action(Integer.parseInt(datas.get(position).getFOrgaID()), UnVisitActivity.this);
                }
            }
        });
    }

    @Override
    protected void initViewListener() {
        // Tapping the overlay retries with the loading state shown.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData(true);
            }
        });
    }

    @Override
    protected void requestData() {
        getData(true);
    }

    private void setRefresh() {
        // Any change to month_tv, whether from an arrow or the initial extra, triggers a full
        // reload with the loading overlay.
        monthTv.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                getData(true);
            }
        });
        pullToRefreshScrollView = (PullToRefreshScrollView) findViewById(R.id.pull_to_refreshview);
        PrtUtils.setPullToRefreshScrollView(pullToRefreshScrollView, true, false);
        // Both pull directions reload the whole list for the same date and name, with no paging.
        // Passing false leaves the overlay as it is, so only the pull indicator shows progress.
        pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                getData(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                getData(false);
            }
        });
    }

    @OnClick({R.id.lastmonth_tv, R.id.nextmonth_tv, R.id.month_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lastmonth_tv: {
                // Steps the date back through DateUtil with the same yyyy/MM/dd pattern, so the
                // result can still be parsed by the month_tv branch below.
                String previousDay = DateUtil.addOrSubDate("yyyy/MM/dd", monthTv.getText().toString(), 0, 0, -1);
                monthTv.setText(previousDay);

            }
            getData(true);
            break;
            case R.id.nextmonth_tv: {
                String nextDay = DateUtil.addOrSubDate("yyyy/MM/dd", monthTv.getText().toString(), 0, 0, 1);
                monthTv.setText(nextDay);
                getData(true);
            }
            break;
            case R.id.month_tv:
                // The picker needs year, month and day as ints, so the text must be exactly three
                // slash-separated numbers. Fewer parts throw ArrayIndexOutOfBoundsException, and
                // non-digits throw NumberFormatException.
                String[] _time = monthTv.getText().toString().split("/");

                timePickerView = PickerTimeUtil.initTimePickerViewYearMonthDay(this, "yyyy/MM/dd",
                        Integer.parseInt(_time[0]), Integer.parseInt(_time[1]), Integer.parseInt(_time[2]));
                timePickerView.show(monthTv, true);
                break;
        }
    }

    /**
     * With isProgress true, user-started loads show the overlay in its loading state. Pull
     * refreshes pass false and leave the overlay untouched. The URL combines the base URL and ids
     * from userBean with the current month_tv text and the name extra.
     */
    private void getData(boolean isProgress) {
        if (isProgress) {
            emptyLayout.setVisibility(View.VISIBLE);
            // loading state
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
        String url = userBean.getHttpUrl() + FiledAPI.unVisitList(userBean.getYdhid(), userBean.getResult(), monthTv.getText().toString(), name);
        Log.e("线路列表", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<UnVisitBean>() {
            @Override
            public void onError(Request request, Exception e) {
                // Ends the pull refresh and prints the error. A visible overlay leaves the loading
                // state for the network-error state, which reloads on tap.
                pullToRefreshScrollView.onRefreshComplete();
                e.printStackTrace();
                if (emptyLayout.getVisibility() == View.VISIBLE) {
                    emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
            }

            @Override
            public void onResponse(UnVisitBean response) {
                pullToRefreshScrollView.onRefreshComplete();
                // Only the success value "1" counts. Any other value shows the server message as a
                // toast and leaves both the overlay and the list unchanged.
                if (response.getSuccess().equals("1")) {
                    emptyLayout.setVisibility(View.GONE);
                    // A null or empty result keeps the previous rows in the adapter and switches
                    // the overlay to its no-data state.
                    if (response.getResult() != null && response.getResult().size() > 0) {
                        mAdapter.setNewData(response.getResult());
                    } else {
                        emptyLayout.setVisibility(View.VISIBLE);
                        // no-data state
                        emptyLayout.setErrorType(EmptyLayout.NODATA);
                    }
                } else {
                    ToastUtil.showToast(UnVisitActivity.this, response.getMessage());
                }

            }
        });
    }
}
