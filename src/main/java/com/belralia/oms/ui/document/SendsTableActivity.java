/*
 * Shows a one-day delivery detail table, filtered by an assignee chosen from a right-hand drawer,
 * with pull-up paging. The date in monthTv, assighWorkName and pageno make up the query state that
 * getNewData reads. requestData starts the screen in one of two ways. If no "worker" extra
 * arrived, getAssignWorkRight asks the server for the default assignee. Otherwise the passed
 * worker is used. Either way the assignee list is then loaded into SendSummaryRightFragment and
 * the table is fetched. Choosing a person in the drawer, changing the day, pulling, or tapping the
 * error view reloads through getNewData; tapping a row opens GoodsDetailActivity.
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
import com.belralia.oms.adapter.AssignPersonAdapter;
import com.belralia.oms.adapter.SendTableAdapter;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.base.YBaseActivity;
import com.belralia.oms.bean.AssignWorkPersonBean;
import com.belralia.oms.bean.SendTable2;
import com.belralia.oms.bean.SendTableDataBean;
import com.belralia.oms.bean.SuccessBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.field.GoodsDetailActivity;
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

public class SendsTableActivity extends YBaseActivity {
    @BindView(R.id.listview)
    ScrowListView listView;
    @BindView(R.id.pull_to_refreshview)
    PullToRefreshScrollView pullToRefreshScrollView;
    @BindView(R.id.month_tv)
    TextView monthTv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    private SendTableAdapter mAdapter;
    private TimePickerView timePickerView;
    private UserBean userBean;
    /**
     * The next page to request; see getNewData for when it is reset and advanced.
     */
    int pageno;
    private DrawerLayout drawerLayout;
    @BindView(R.id.empty_view)
    EmptyLayout emptyLayout;
    private FragmentManager fManager;
    private SendSummaryRightFragment rightFragment;
    /**
     * Assignee passed in by the opening screen; when it is null, the default assignee is fetched
     * from the server instead.
     */
    private String worker;
    /**
     * Date sent with each request in slash form; it starts from the intent and is rebuilt from the
     * label by most loads.
     */
    private String date;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sends_table;
    }

    /**
     * Current assignee filter; it is shown as the right title text and used to mark the checked
     * entry in the drawer list.
     */
    String assighWorkName = "";
    private void setRefresh() {
        PrtUtils.setPullToRefreshScrollView(pullToRefreshScrollView, true, true);
        pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                // A pull-down starts again at page 0 for the same day and assignee.
                getNewData(false,assighWorkName,false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                // Pull-up passes isMore=true, so pageno is kept and the next page is appended.
                // Every other caller reloads from page 0.
                getNewData(false,assighWorkName,true);
            }
        });


    }

    @Override
    protected void initViewListener() {
        monthTv.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // A change to the day label reloads page 0 for the current assignee.
                getNewData(false,assighWorkName,false);
            }
        });

        findViewById(R.id.tv_top_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // drawerLayout is assigned in initDrawerLayout during initView; the drawer is
                // unlocked here because it is kept locked closed at all other times.
                drawerLayout.openDrawer(Gravity.END);
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED,
                        Gravity.END);
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(SendsTableActivity.this, GoodsDetailActivity.class);
                // There is no header row on this screen, so the clicked position maps straight to
                // the data list.
                intent.putExtra("fid", mAdapter.getDataList().get(i).getFInterID());
                startActivity(intent);
            }
        });

        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getNewData(false,assighWorkName,false);
            }
        });
    }

    @OnClick({R.id.lastmonth_tv, R.id.nextmonth_tv, R.id.month_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lastmonth_tv:
                // Although the view ids say month, the label holds a full date and these arrows
                // move it by one day.
                String previousDay = DateUtil.addOrSubDate("yyyy年MM月dd日", monthTv.getText().toString(), 0, 0, -1);

                monthTv.setText(previousDay);
                getNewData(false,assighWorkName,false);
                break;

            case R.id.month_tv://查询日期
                String currentDate = monthTv.getText().toString();
                // The label is split into year, month and day only to preselect the picker; a
                // label that doesn't match the pattern makes parseInt fail.
                String changeFormat = DateUtil.changeFormat(currentDate, "yyyy年MM月dd日", "yyyy/MM/dd");
                String[] split = changeFormat.split("/");

                int year = Integer.parseInt(split[0]);
                int month = Integer.parseInt(split[1]);
                int day = Integer.parseInt(split[2]);

                timePickerView = PickerTimeUtil.initTimePickerViewYearMonthDay(this, "yyyy年MM月dd日", year, month, day);
                timePickerView.show(monthTv, true);
                break;

            case R.id.nextmonth_tv:
                String nextDay = DateUtil.addOrSubDate("yyyy年MM月dd日", monthTv.getText().toString(), 0, 0, 1);

                monthTv.setText(nextDay);
                getNewData(false,assighWorkName,false);

                break;
        }
    }

    @Override
    protected void requestData() {
        // With no worker passed in, the server decides the initial assignee, and the table load
        // waits for that reply.
        if (worker == null) {
            getAssignWorkRight();
        } else {
            assighWorkName = this.worker;
            getAssignWorkList();
            TopUtil.setRightText(this, assighWorkName);
            // isFromOtherIn=true keeps the date field from the intent as given, so the first load
            // uses the caller's exact date string.
            getNewData(true, assighWorkName,false);
        }

    }

    //获取分配人列表，填充抽屉
    private void getAssignWorkList() {
        // The drawer's check marks depend on assighWorkName, so callers set it before calling
        // this.
        String url = userBean.getHttpUrl() + FiledAPI.getAssignWorkList(userBean.getYdhid(), userBean.getResult(),1);

        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<AssignWorkPersonBean>() {
            private List<AssignWorkPersonBean.AssignWork> result;

            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(AssignWorkPersonBean data) {
                if (data.getSuccess().equals("1")) {

                    // result is a field of this callback, so it stays null when the reply has no
                    // result and the fragment is then not updated.
                    if (data != null && data.getResult() != null) {
                        result = data.getResult();
                    }

                    if (result != null) {
                        for (int i = 0; i < result.size(); i++) {
                            // Exactly the entries whose FValue equals the current assignee are
                            // checked, so the drawer shows the active filter.
                            if (assighWorkName.equals(result.get(i).getFValue())) {
                                result.get(i).setCheck(true);
                            } else {
                                result.get(i).setCheck(false);
                            }
                        }
                        // rightFragment is set in initDrawerLayout, which runs from initView.
                        rightFragment.setData(result);
                    }
                } else {
                    ToastUtil.showToast(SendsTableActivity.this, data.getMessage());
                }
            }
        });
    }
    //获取右面的布局权限
    private void getAssignWorkRight() {
        // The reply's result string is taken as the default assignee name.
        String url = userBean.getHttpUrl() + FiledAPI.getSendSummaryAssignWork(userBean.getYdhid(), userBean.getResult());

        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<SuccessBean>() {

            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(SuccessBean data) {
                // Hides the loading view from initView; getNewData shows its own loading state
                // again.
                emptyLayout.setVisibility(View.GONE);
                if (data.getSuccess().equals("1")) {
                    String result = data.getResult();

                    TopUtil.setRightText(SendsTableActivity.this, result);
                    // Set before getAssignWorkList runs so its reply checks the right entry.
                    assighWorkName = result;

                    getAssignWorkList();
                    //获取数据
                    getNewData(false,result,false);

                } else {
                    ToastUtil.showToast(SendsTableActivity.this, data.getMessage());
                }
            }
        });
    }

    @Override
    protected void initLogic() {
        Intent intent = getIntent();
        // Either extra may be absent, and null is the signal for the fallback paths below.
        worker = intent.getStringExtra("worker");
        date = intent.getStringExtra("date");
        userBean = DataStorage.getLoginData(this);

        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 1);
        TopUtil.setCenterText(this, "送货明细表");
        TopUtil.setRightText(this, "");

        if (date != null) {
            // An intent date in slash form is turned into the label form; without one the label
            // shows today.
            monthTv.setText(DateUtil.changeFormat(date, "yyyy/MM/dd", "yyyy年MM月dd日"));
        } else {
            monthTv.setText(DateUtil.getCurrentDate("yyyy年MM月dd日"));
        }

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setRefresh();
        initDrawerLayout();

        // This picker uses a slash pattern but is replaced by a label-format picker on the first
        // date tap.
        timePickerView = PickerTimeUtil.initTimePickerView(this, "yyyy/MM/dd");

        emptyLayout.setVisibility(View.VISIBLE);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);

        List<SendTable2> datalist = new ArrayList<SendTable2>();
        mAdapter = new SendTableAdapter(this);
        listView.setAdapter(mAdapter);
    }

    private void initDrawerLayout() {
        fManager = getSupportFragmentManager();
        // The fragment must be declared in the layout, since it is used below without a null
        // check.
        rightFragment = (SendSummaryRightFragment) fManager.findFragmentById(R.id.fg_right_menu);

        rightFragment.setPersonListener(new AssignPersonAdapter.PersonSelectListener() {
            @Override
            public void getPersonList(List<AssignWorkPersonBean.AssignWork> assignWorkList, int position) {
                if (drawerLayout != null) {
                    drawerLayout.closeDrawers();
                }

                // Every checked entry sets the assignee, updates the title and starts a page-0
                // reload; with one checked entry that is a single request.
                if (assignWorkList != null) {
                    for (int i = 0; i < assignWorkList.size(); i++) {
                        if (assignWorkList.get(i).isCheck()) {
                            AssignWorkPersonBean.AssignWork assignWork = assignWorkList.get(i);

                            assighWorkName = assignWork.getFValue();
                            TopUtil.setRightText(SendsTableActivity.this, assighWorkName);
                            getNewData(false, assignWork.getFValue(),false);
                        }
                    }
                }

            }
        });
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Locked closed so a swipe cannot open it; only the top-more button unlocks and opens it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
                Gravity.END);
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View view, float v) {

            }

            @Override
            public void onDrawerOpened(View view) {
            }

            @Override
            public void onDrawerClosed(View view) {
                // Relocks after each close, so the next opening again needs the button.
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);
            }

            @Override
            public void onDrawerStateChanged(int i) {

            }
        });

        rightFragment.setDrawerLayout(drawerLayout);
    }

    @Override
    public boolean isCloseActivity() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and leaves the activity only when it is already closed.
        if (drawerLayout.isDrawerOpen(findViewById(R.id.fg_right_menu))) {
            drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();

        }
    }

    public void closeDrawerLayout() {
        if (drawerLayout != null) {
            drawerLayout.closeDrawers();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * Closes the drawer and hides the keyboard without reloading anything.
     */
    public void updateData() {
        if (drawerLayout != null) {
            drawerLayout.closeDrawers();
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * isFromOtherIn=true reuses the date field as given. isMore=true appends the next page instead
     * of restarting at page 0.
     */
    private void getNewData(final boolean isFromOtherIn, final String assignWork, final boolean isMore) {
        // A fresh load restarts at page 0; paging continues only when isMore is true.
        if (!isMore) {
            pageno = 0;
        }

        emptyLayout.setVisibility(View.VISIBLE);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);

        // Indexes 0, 1 and 2 give year, month and day, parsed from the label.
        int year = DateUtil.getYearOrMonthOrDay(monthTv.getText().toString(), "yyyy年MM月dd日", 0);
        int month = DateUtil.getYearOrMonthOrDay(monthTv.getText().toString(), "yyyy年MM月dd日",1);
        int day = DateUtil.getYearOrMonthOrDay(monthTv.getText().toString(), "yyyy年MM月dd日", 2);
        if (!isFromOtherIn) {
            // The date is rebuilt without zero padding, so month 3, day 5 becomes ".../3/5",
            // unlike the padded form an intent date may carry.
            date = year + "/" + month + "/" + day;
        }

        String url = userBean.getHttpUrl() + FiledAPI.getSendTableList(userBean.getYdhid(),
                userBean.getResult(), pageno, assignWork, userBean.getHttpUrl(), date);

        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<SendTableDataBean>() {

            @Override
            public void onError(Request request, Exception e) {
                // On failure pageno is left as it was, so the next pull-up asks for the same page
                // again.
                pullToRefreshScrollView.onRefreshComplete();
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                e.printStackTrace();
            }

            @Override
            public void onResponse(SendTableDataBean data) {
                // Hidden first; it is shown again below only when there is no data.
                emptyLayout.setVisibility(View.GONE);
                pullToRefreshScrollView.onRefreshComplete();
                if (data.getSuccess().equals("1")) {
                    // pageno goes up on every appended page and is set to 1 by a fresh load of
                    // page 0, so the next pull-up asks for page 1.
                    pageno = isMore ? pageno + 1 : 1;

                    if (data.getResult() != null) {
                        SendTableDataBean.SendSummary result = data.getResult();
                        List<SendTable2> list = result.getFValue2();
                        // An appended page does not change the summary text, and an empty page
                        // shows no empty view, so rows already loaded stay visible.
                        if (isMore) {
                            contentTv.setVisibility(View.VISIBLE);
                            mAdapter.addDataRefresh(list);
                        } else {
                            contentTv.setText(result.getFValue1());
                            // A fresh load with no rows hides the summary and shows the no-data
                            // state, and the adapter is not updated in that case.
                            if (list != null && list.size() > 0) {
                                contentTv.setVisibility(View.VISIBLE);
                                mAdapter.newDataRefresh(list);
                            } else {
                                contentTv.setVisibility(View.GONE);
                                emptyLayout.setVisibility(View.VISIBLE);
                                emptyLayout.setErrorType(EmptyLayout.NODATA);
                            }

                        }
                    } else {
                        // A success reply without a result is shown as no data as well.
                        emptyLayout.setVisibility(View.VISIBLE);
                        emptyLayout.setErrorType(EmptyLayout.NODATA);
                        contentTv.setVisibility(View.GONE);
                    }
                } else {
                    // A non-success reply only shows the server message; pageno and the list stay
                    // as they were.
                    ToastUtil.showToast(SendsTableActivity.this, data.getMessage());
                }
            }
        });
    }


}
