/*
 * Shows a paged list of tasks in two tabs, received and sent, fetched from the server with OkHttp
 * and refreshed by pulling down (first page) or up (next page). isReceiver picks the tab ("1"
 * received, "2" sent) and pageno the page; both feed getData, whose callback either replaces
 * taskList with a new adapter or appends to it. The top-right button sets a creator filter on the
 * received tab or opens task creation on the sent tab. EventBus results from other screens reload
 * the list, change one entry by position, or set a new creator filter; registration is made in
 * initView and undone in onDestroy.
 */
package com.belralia.oms.ui.field;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.adapter.ReceiverTaskAdapter;
import com.belralia.oms.adapter.SendTaskAdapter;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.TaskBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.report.OrbitSelectPeopleActivity;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.PrtUtils;
import com.belralia.oms.utils.TopUtil;
import com.smart.library.manager.AppManager;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.prt.PullToRefreshBase;
import com.smart.library.prt.PullToRefreshScrollView;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.EmptyLayout;
import com.smart.library.view.ScrowListView;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务交办界面
 */

public class TaskActivity extends BaseActivity {

    private TextView tvSend, tvReceiver, tvAdd;//发出，收到，顶部右侧按钮
    private View vSend, vReceiver;//指示下面的view

    private LayoutInflater inflater;
    private PullToRefreshScrollView psvTask;
    private ScrowListView lvTask;

    private UserBean userBean;
    private EmptyLayout emptyLayout;
    private String isReceiver = "1";//1收  2发
    /**
     * Reset to 0 for every fresh load, raised by one on pull-up, and lowered again when a later
     * page fails.
     */
    private int pageno = 0;//页数
    private SendTaskAdapter sendTaskAdapter;
    private ReceiverTaskAdapter receiverTaskAdapter;
    /**
     * Replaced by each first-page result and grown by later pages; item clicks and EventBus
     * updates index into it by list position.
     */
    private List<TaskBean.TaskData> taskList = new ArrayList<>();//全部数据
    /**
     * Starts as the send_goods_third label and is replaced by a chosen person's name; getData
     * sends it as the creator filter only on the received tab.
     */
    private String creater;//发起人名字
    private String nowCreat = "";//当前请求的发起人，发出时传空值

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before setListener, which attaches listeners to the views it finds;
        // initView also starts the first load.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_task);
        initTopTitle();
        initView();
        setListener();
    }

    public static void goActivity(Context context) {
        IntentUtil.mStartActivity(context, TaskActivity.class);
    }

    private void initTopTitle() {
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 1);
        TopUtil.setCenterText(this, getResources().getString(R.string.task_title));
        // The button starts with the same label that initView puts into creater, so the default
        // received tab shows its creator filter there.
        TopUtil.setRightText(this, getResources().getString(R.string.send_goods_third));
    }

    private void initView() {
        // Registering here lets onEventMainThread receive results; it stays registered until
        // onDestroy.
        EventBus.getDefault().register(this);
        // getData builds every request URL from this login data's base URL and ids.
        userBean = DataStorage.getLoginData(this);

        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        tvAdd = (TextView) findViewById(R.id.tv_top_more);
        tvReceiver = (TextView) findViewById(R.id.tv_task_receiver);
        tvSend = (TextView) findViewById(R.id.tv_task_send);
        vReceiver = findViewById(R.id.v_task_receiver);
        vSend = findViewById(R.id.v_task_send);

        psvTask = (PullToRefreshScrollView) findViewById(R.id.prsv_task);
        PrtUtils.setPullToRefreshScrollView(psvTask, true, true);
        // Called after psvTask is found, since the refresh listener is attached to it.
        setRefresh();
        lvTask = (ScrowListView) findViewById(R.id.lv_task);
        emptyLayout = (EmptyLayout) findViewById(R.id.empty_task);
        // Kept visible until the first response arrives or hides it.
        emptyLayout.setVisibility(View.VISIBLE);

        // creater must be set before the first getData, because the default received tab sends it
        // as the filter.
        creater = getResources().getString(R.string.send_goods_third);
        getData();

    }

    private void setListener() {
        // The activity itself receives these clicks and onClick dispatches on the view id.
        tvSend.setOnClickListener(this);
        tvReceiver.setOnClickListener(this);
        tvAdd.setOnClickListener(this);

        lvTask.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes taskList, which holds whichever tab was loaded last. A received
                // task already reported opens the send-style detail with true; an unreported one
                // opens ReceiverTaskDetailActivity; sent tasks open the send-style detail with
                // false.
                if (isReceiver.equals("1")) {    // 收到的
                    if ("1".equals(taskList.get(position).getFHasReport())) {  // 已办理
                        SendTaskDetailActivity.goActivity(TaskActivity.this, position, taskList.get(position).getFInterID(), true);
                    } else {
                        ReceiverTaskDetailActivity.goActivity(TaskActivity.this, taskList.get(position).getFInterID(),false,position);
                    }
                } else {
                    SendTaskDetailActivity.goActivity(TaskActivity.this, position, taskList.get(position).getFInterID(), false);
                }
            }
        });
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyLayout.setVisibility(View.VISIBLE);
                // NETWORK_LOADING is shown before each fresh load from page 0.
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                pageno = 0;
                getData();
            }
        });
    }

    /**
     * 上下拉刷新事件
     */
    private void setRefresh() {
        psvTask.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                // Pull-down restarts from the first page, so onResponse replaces the list rather
                // than appending.
                pageno = 0;
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                // Pull-up asks for the next page; onError steps back if it fails.
                pageno++;
                getData();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Switching tabs resets to page 0, so the response builds a fresh adapter for this tab
            // and the button shows the current creator filter again.
            case R.id.tv_task_receiver:     //收到的标签
                isReceiver = "1";//收
                tvAdd.setText(creater);
                emptyLayout.setVisibility(View.VISIBLE);
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                pageno = 0;
                getData();
                tvReceiver.setTextColor(getResources().getColor(R.color.orange));
                tvSend.setTextColor(getResources().getColor(R.color.dark_grey));
                vReceiver.setVisibility(View.VISIBLE);
                vSend.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_task_send:     //发出的标签
                isReceiver = "2";//发
                // On the sent tab the button shows the new-task label and opens AddTaskActivity.
                tvAdd.setText(getResources().getString(R.string.task_new));
                emptyLayout.setVisibility(View.VISIBLE);
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                pageno = 0;
                getData();
                tvReceiver.setTextColor(getResources().getColor(R.color.dark_grey));
                tvSend.setTextColor(getResources().getColor(R.color.orange));
                vReceiver.setVisibility(View.INVISIBLE);
                vSend.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_top_more:     //收到时选择发起人，发出时新建任务
                if (isReceiver.equals("1")) {//收到的
                    // Opens the people picker; onEventMainThread later takes a name from a
                    // TaskAddCustomerBean event as the new creator filter while on the received
                    // tab.
                    OrbitSelectPeopleActivity.goActivity(TaskActivity.this, "8010", (getResources().getString(R.string.camera_remind_title)));
                } else {
                    AddTaskActivity.goActivity(this);
                }
                break;
        }
    }

    /**
     * 获取数据
     */
    private void getData() {
        String url = "";
        // Only the received tab is filtered by creator; the sent tab sends an empty creator. For
        // example, page 2 of the received tab passes "1", "2" and creater to FiledAPI.getTask.
        if (isReceiver.equals("1")) {
            nowCreat = creater;
        } else {
            nowCreat = "";
        }
        url = userBean.getHttpUrl() + FiledAPI.getTask(userBean.getYdhid(), userBean.getResult(), isReceiver, pageno + "",
                nowCreat, userBean.getHttpUrl());
        Log.e("任务交办列表数据", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<TaskBean>() {
            @Override
            public void onError(Request request, Exception e) {
                // The refresh indicator is stopped on both failure and success.
                psvTask.onRefreshComplete();
                // A failed later page undoes the increment: pageno 3 fails and drops to 2, so the
                // next pull-up asks for page 3 again. A failed first page shows the network error,
                // whose click retries from page 0.
                if (pageno > 0) {
                    pageno--;
                } else {
                    emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
                e.printStackTrace();
            }

            @Override
            public void onResponse(TaskBean response) {
                psvTask.onRefreshComplete();
                // Any success value other than "1" only shows the server's message and leaves the
                // list as it was.
                if (response.getSuccess().equals("1")) {
                    // Page 0, or a later page of a tab that has no adapter yet, replaces taskList
                    // and builds a new adapter for the current tab. Later pages append to taskList
                    // and only notify that tab's adapter.
                    if (pageno == 0 || (isReceiver.equals("1") ? receiverTaskAdapter == null : sendTaskAdapter == null)) {
                        if (null == response || null == response.getResult() || response.getResult().size() == 0) {
                            emptyLayout.setVisibility(View.VISIBLE);
                            // NODATA marks a first page that returned no tasks. Later empty
                            // pages only show a toast.
                            emptyLayout.setErrorType(EmptyLayout.NODATA);
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                            // The new list becomes the shared taskList that item clicks and
                            // EventBus updates index into.
                            taskList = response.getResult();
                            if (isReceiver.equals("1")) {
                                receiverTaskAdapter = new ReceiverTaskAdapter(taskList, TaskActivity.this);
                                lvTask.setAdapter(receiverTaskAdapter);
                            } else {
                                sendTaskAdapter = new SendTaskAdapter(taskList, TaskActivity.this);
                                lvTask.setAdapter(sendTaskAdapter);
                            }

                        }
                    } else {
                        if (response.getResult() == null || response.getResult().size() == 0) {
                            ToastUtil.showToast(TaskActivity.this, getResources().getString(R.string.toast_not_more_data));
                        } else {
                            // Later pages are appended in order, so the positions of items already
                            // shown stay the same.
                            taskList.addAll(response.getResult());
                            if (isReceiver.equals("1")) {
                                receiverTaskAdapter.notifyDataSetChanged();
                            } else {
                                sendTaskAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } else {
                    ToastUtil.showToast(TaskActivity.this, response.getMessage());
                }

            }
        });


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so events stop reaching this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 结果返回
     */
    public void onEventMainThread(EventBusUtil busBean) {
        // Only events with a null result are handled, checked in this order: a refresh flag, then
        // an item position, then a chosen creator.
        if (busBean.getResult() == null) {
            if (busBean.getIsRefresh()) {
                emptyLayout.setVisibility(View.VISIBLE);
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                pageno = 0;
                getData();
            } else if (busBean.getPosition() != -4) {

                // On the sent tab the item at the given position is removed; on the received tab
                // it is marked closed and reported, so a later click opens SendTaskDetailActivity
                // instead of ReceiverTaskDetailActivity.
                if (isReceiver.equals("2")) {
                    //发出
                    taskList.remove(busBean.getPosition());
                    sendTaskAdapter.notifyDataSetChanged();
                } else {
                    //收到
                    taskList.get(busBean.getPosition()).setFClosed("1");
                    taskList.get(busBean.getPosition()).setFHasReport("1");
                    receiverTaskAdapter.notifyDataSetChanged();
                }

            } else if (busBean.getTaskAddCustomerBean() != null && isReceiver.equals("1")) {
                // Acts only while AppManager reports TaskActivity as present; the chosen name
                // becomes the filter and the button text, and the list reloads from page 0.
                if (AppManager.getAppManager().isActivity(TaskActivity.class)) {
                    creater = busBean.getTaskAddCustomerBean().getName();
                    tvAdd.setText(creater);
                    emptyLayout.setVisibility(View.VISIBLE);
                    emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                    pageno = 0;
                    getData();
                }
            }
        }
    }
}
