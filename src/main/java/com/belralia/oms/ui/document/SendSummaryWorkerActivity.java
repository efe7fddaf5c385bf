/*
 * Shows a per-worker delivery summary for the month written in monthTv, and reloads it whenever
 * that month changes. The month text is the only query input: getNewData reads the year and month
 * from it and sends them with the logged-in user's data in an asynchronous request. The reply's
 * summary text goes to contentTv, and its rows go into mAdapter behind a fixed header row. The
 * month arrows, the month picker, pull-to-refresh and a tap on the error view all lead back to
 * getNewData. Tapping a data row opens SendSummaryActivity for that row and the same month.
 */
package com.belralia.oms.ui.document;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.drawerlayout.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.belralia.oms.R;
import com.belralia.oms.adapter.SendSummaryAdapter;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.base.YBaseActivity;
import com.belralia.oms.bean.SendSummary2;
import com.belralia.oms.bean.SendSummaryDataBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.field.fragment.SendSummaryRightFragment;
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
import com.smart.library.view.ScrowListView;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class SendSummaryWorkerActivity extends YBaseActivity {
    @BindView(R.id.listview)
    ScrowListView listView;
    @BindView(R.id.pull_to_refreshview)
    PullToRefreshScrollView pullToRefreshScrollView;
    @BindView(R.id.month_tv)
    TextView monthTv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    private SendSummaryAdapter mAdapter;
    private TimePickerView timePickerView;
    private UserBean userBean;
    int pageno;
    private DrawerLayout drawerLayout;
    @BindView(R.id.empty_view)
    EmptyLayout emptyLayout;
    private FragmentManager fManager;
    private SendSummaryRightFragment rightFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_summary;
    }

    String assighWorkName = "";
    /**
     * Both pull directions reload the same month from scratch, because this screen has no paging.
     */
    private void setRefresh() {
        PrtUtils.setPullToRefreshScrollView(pullToRefreshScrollView, true, true);
        pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                getNewData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                getNewData();
            }
        });
    }

    @Override
    protected void initViewListener() {
        // Any change to the month label reloads, including a change made by code through setText.
        monthTv.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                getNewData();
            }
        });

        findViewById(R.id.tv_top_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The drawer opens only once drawerLayout has been set; otherwise the tap is
                // ignored.
                if (drawerLayout == null) {
                    return;
                }
                drawerLayout.openDrawer(Gravity.END);
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED,
                        Gravity.END);
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(SendSummaryWorkerActivity.this, SendSummaryActivity.class);
                // The adapter's list holds the header row that getNewData inserts at index 0, so
                // position i indexes getDataList() directly and no offset is needed.
                if (i != 0) {//头部不可点击
                    // The row's FTotal value is passed on under the "worker" key, together with
                    // the month label text.
                    intent.putExtra("worker", mAdapter.getDataList().get(i).getFTotal());
                    intent.putExtra("date", monthTv.getText().toString().trim());
                    intent.putExtra("type", "0");//工人
                    startActivity(intent);
                }
            }
        });

        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getNewData();
            }
        });
    }

    @OnClick({R.id.lastmonth_tv, R.id.nextmonth_tv, R.id.month_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lastmonth_tv:
                // The middle offset moves the label back one month, and the result is written in
                // the same year-month pattern.
                String beforeMonth = DateUtil.addOrSubDate("yyyy年MM月", monthTv.getText().toString(), 0, -1, 0);

                monthTv.setText(beforeMonth);
                getNewData();
                break;

            case R.id.month_tv://查询日期
                String currentDate = monthTv.getText().toString();
                // The label is converted to a slash form only so it can be split into integers for
                // the picker's starting selection; a label that doesn't match the pattern would
                // make parseInt fail.
                String changeFormat = DateUtil.changeFormat(currentDate, "yyyy年MM月", "yyyy/MM");
                String[] split = changeFormat.split("/");
                int year = Integer.parseInt(split[0]);
                int month = Integer.parseInt(split[1]);

                // A new picker is built on each tap so it opens on the month now shown, replacing
                // the one made in initView.
                timePickerView = PickerTimeUtil.initTimePickerViewYearMonth(this, "yyyy年MM月", year, month);
                timePickerView.show(monthTv, true);
                break;

            case R.id.nextmonth_tv:

                String nextMonth = DateUtil.addOrSubDate("yyyy年MM月", monthTv.getText().toString(), 0, 1, 0);

                monthTv.setText(nextMonth);
                getNewData();
                break;
        }
    }

    @Override
    protected void requestData() {
        getNewData();
    }

    @Override
    protected void initLogic() {
        Bundle extras = getIntent().getExtras();
        // The activity must be started with extras, since getExtras() is used without a null
        // check.
        String type = extras.getString("type");
        userBean = DataStorage.getLoginData(this);

        // Both branches set the same title; only the last visibility flag differs, so with type
        // "0" the right-hand view is shown with empty text.
        if ("0".equals(type)) {//将参数传进来，显示分配人
            TopUtil.setViewVisiable(this,
                    1, 0, 0, 1, 0, 1);
            TopUtil.setCenterText(this, getResources().getString(R.string.send_goods_summary));
            TopUtil.setRightText(this, "");
        } else {
            TopUtil.setViewVisiable(this,
                    1, 0, 0, 1, 0, 0);
            TopUtil.setCenterText(this, getResources().getString(R.string.send_goods_summary));
        }

        // Defaults the query to the current month; the text watcher added in initViewListener
        // reloads on later changes to this label.
        monthTv.setText(DateUtil.getCurrentDate("yyyy年MM月"));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setRefresh();

        // This picker is replaced by the one built on the first month tap.
        timePickerView = PickerTimeUtil.initTimePickerView(this, "yyyy年MM月");

        emptyLayout.setVisibility(View.VISIBLE);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);

        List<SendSummary2> datalist = new ArrayList<SendSummary2>();
        mAdapter = new SendSummaryAdapter(this, 1);
        listView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    private void getNewData() {
        // NETWORK_LOADING is shown before every request. A failed request turns it to the
        // network-error type, whose click listener retries.
        emptyLayout.setVisibility(View.VISIBLE);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);

        // Index 0 yields the year and 1 the month, both parsed from the label with the same
        // pattern it is written in.
        int year = DateUtil.getYearOrMonthOrDay(monthTv.getText().toString(), "yyyy年MM月", 0);
        int month = DateUtil.getYearOrMonthOrDay(monthTv.getText().toString(), "yyyy年MM月",1);
        // The host comes from the stored login, so userBean must have been loaded in initLogic
        // before any request.
        String url = userBean.getHttpUrl() + FiledAPI.getSendSummaryWorkerList(userBean.getYdhid(), userBean.getResult(),
                year, month);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<SendSummaryDataBean>() {

            @Override
            public void onError(Request request, Exception e) {
                // Stops the pull spinner on failure too; otherwise it would keep spinning after a
                // failed refresh.
                pullToRefreshScrollView.onRefreshComplete();
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                e.printStackTrace();
            }

            @Override
            public void onResponse(SendSummaryDataBean data) {
                // The empty view is hidden first and is shown again only when the reply carries no
                // rows.
                emptyLayout.setVisibility(View.GONE);
                pullToRefreshScrollView.onRefreshComplete();
                if (data.getSuccess().equals("1")) {
                    if (data != null && data.getResult() != null) {
                        SendSummaryDataBean.SendSummary result = data.getResult();

                        contentTv.setText(result.getFValue1());
                        List<SendSummary2> list = result.getFValue2();
                        if (list != null && list.size() > 0) {
                            // The header row goes in only when there are real rows, which is why
                            // item clicks skip position 0.
                            SendSummary2 headSummary2 = new SendSummary2("", 1, "应收");
                            list.add(0, headSummary2);
                            contentTv.setVisibility(View.VISIBLE);
                        } else {
                            // An empty reply still reaches newDataRefresh below, so rows from the
                            // previous month are replaced rather than left on screen.
                            emptyLayout.setVisibility(View.VISIBLE);
                            emptyLayout.setErrorType(EmptyLayout.NODATA);
                            contentTv.setVisibility(View.GONE);
                        }

                        mAdapter.newDataRefresh(list);
                    }
                } else {
                    // On a non-success reply only the server message is shown; the list keeps its
                    // previous rows.
                    ToastUtil.showToast(SendSummaryWorkerActivity.this, data.getMessage());
                }
            }
        });
    }



}
