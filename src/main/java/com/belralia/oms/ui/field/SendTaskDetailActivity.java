/*
 * Shows one dispatched task, loaded from the server by its id, and lets the user cancel it.
 * goActivity packs the id, the list position and a close flag into extras; onCreate calls
 * initView, which reads them, sets up the title bar and views, and calls getData, as does each
 * pull-down refresh. A successful getData stores the result in sendTaskDetailData, and setData
 * copies it into the text views and a new list adapter. Cancelling goes through a confirm dialog
 * to cancalTask, which on success posts the position on EventBus and closes the screen.
 */
package com.belralia.oms.ui.field;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.adapter.SendTaskDetailAdapter;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.SendTaskDetailBean;
import com.belralia.oms.bean.SuccessBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.szx.module.main.search.SearchCustomerAct;
import com.belralia.oms.utils.DialogUtil;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.PrtUtils;
import com.belralia.oms.utils.TopUtil;
import com.smart.library.manager.AppManager;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.prt.PullToRefreshBase;
import com.smart.library.prt.PullToRefreshScrollView;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.AlertDialog;
import com.smart.library.view.EmptyLayout;
import com.smart.library.view.ScrowListView;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务详情
 *
 */
public class SendTaskDetailActivity extends BaseActivity {


    private PullToRefreshScrollView plvSendTask;
    private ScrowListView lvSendTask;
    private TextView tvTime, tvCustomer, tvContent, tvWho, tvCancal;
    private EmptyLayout emptyLayout;
    private UserBean userBean;
    /**
     * Starts as an empty bean rather than null, so a customer tap before the first load still has
     * an object to call getFOrgaId on.
     */
    private SendTaskDetailBean.SendTaskDetailData sendTaskDetailData = new SendTaskDetailBean.SendTaskDetailData();
    private List<SendTaskDetailBean.TaskDetailData> taskList = new ArrayList<SendTaskDetailBean.TaskDetailData>();
    private SendTaskDetailAdapter sendTaskDetailAdapter;
    private String id;//任务id
    /**
     * Filled from the extras in initView and sent back in the EventBusUtil event after a
     * successful cancel, so subscribers learn which row of the launching list the task came from.
     */
    private int position = -1;//列表中的位置
    /**
     * When true, the title bar's right text is left empty, so there is no cancel entry at first.
     */
    private boolean close=false;//是否隐藏取消按钮



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_send_task_detail);
        initView();
    }

    public static void goActivity(Context mContext, int position, String id, boolean close) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        // The key is spelled "postion" here and in initView; both must change together, or getInt
        // finds no key and returns 0.
        bundle.putInt("postion", position);
        bundle.putBoolean("close",close);
        IntentUtil.mStartActivityWithBundle(mContext, SendTaskDetailActivity.class, bundle);
    }

    private void initView() {
        id = getIntent().getExtras().getString("id");
        position = getIntent().getExtras().getInt("postion");
        close=getIntent().getExtras().getBoolean("close");
        // The two branches differ only in the last TopUtil.setViewVisiable argument and in whether
        // the right text is the cancel label or empty.
        if (close) {
            TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 0);
            TopUtil.setCenterText(this, getResources().getString(R.string.send_task_title));
            TopUtil.setRightText(this, "");
        } else {
            TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 1);
            TopUtil.setCenterText(this, getResources().getString(R.string.send_task_title));
            TopUtil.setRightText(this, getResources().getString(R.string.cancal_task));
        }
        userBean = DataStorage.getLoginData(this);
        emptyLayout = (EmptyLayout) findViewById(R.id.empty_send_task);
        // Stays visible until a response with success "1" and a non-null result hides it in
        // getData; a failed or empty load leaves it showing.
        emptyLayout.setVisibility(View.VISIBLE);
        plvSendTask = (PullToRefreshScrollView) findViewById(R.id.plv_send_task);
        // Only pull-down does anything, because the pull-up handler in setRefresh is empty.
        PrtUtils.setPullToRefreshScrollView(plvSendTask, true, false);
        setRefresh();
        tvTime = (TextView) findViewById(R.id.tv_send_task_time);
        tvCustomer = (TextView) findViewById(R.id.tv_send_task_customer);
        tvContent = (TextView) findViewById(R.id.tv_send_task_content);
        tvWho = (TextView) findViewById(R.id.tv_send_task_who);
        // The cancel control is the title bar's tv_top_more view, and like the customer view it
        // routes clicks to this activity's onClick.
        tvCancal = (TextView) findViewById(R.id.tv_top_more);
        lvSendTask = (ScrowListView) findViewById(R.id.scv_send_task);
        tvCancal.setOnClickListener(this);
        tvCustomer.setOnClickListener(this);

        // Runs last, because the response callbacks use plvSendTask, emptyLayout and the text
        // views found above.
        getData();
    }

    private void setRefresh() {
        plvSendTask.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {


            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }


        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_top_more://弹框  取消任务
                AlertDialog dialog = new AlertDialog(this);
                dialog.setTitle(getResources().getString(R.string.toast_cancal_task));
                dialog.setGrayButtonListener(getResources().getString(R.string.report_order_zp_cancal), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                dialog.setGreenButtonListener(getResources().getString(R.string.change_confirm_new_pass_submit), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the green confirm button starts the cancel request; the gray
                        // button's listener does nothing.
                        cancalTask();

                    }
                });
                dialog.show();
                break;
            case R.id.tv_send_task_customer://查看客户
                // Uses the organisation id from the most recently loaded detail; before any load
                // it comes from the empty bean.
                SearchCustomerAct.action(sendTaskDetailData.getFOrgaId(), this);
                break;

        }
    }

    private void getData() {

        // The server base URL is both the prefix and an argument to FiledAPI.sendTaskDetail, and
        // the task id comes from the launch extras.
        String url = userBean.getHttpUrl() + FiledAPI.sendTaskDetail(userBean.getYdhid(), userBean.getResult(), id, userBean.getHttpUrl());
        Log.e("执行任务详情", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<SendTaskDetailBean>() {
            @Override
            public void onError(Request request, Exception e) {
                // The refresh indicator is stopped in both callbacks, so a failed pull-down does
                // not leave it spinning; the error is only printed.
                plvSendTask.onRefreshComplete();
                e.printStackTrace();
            }

            @Override
            public void onResponse(SendTaskDetailBean sendTaskDetailBean) {
                plvSendTask.onRefreshComplete();
                // Only success "1" replaces the shown data; any other value toasts the server
                // message and keeps the previous detail and list on screen.
                if (sendTaskDetailBean.getSuccess().equals("1")) {
                    sendTaskDetailData = sendTaskDetailBean.getResult();
                    if (sendTaskDetailData != null) {
                        emptyLayout.setVisibility(View.GONE);
                        setData();
                    }

                } else {
                    ToastUtil.showToast(SendTaskDetailActivity.this, sendTaskDetailBean.getMessage());
                }
            }
        });
    }

    private void setData() {
        tvTime.setText(sendTaskDetailData.getFTime());
        tvCustomer.setText(sendTaskDetailData.getFOrgaName());
        tvContent.setText(sendTaskDetailData.getFTask());
        tvWho.setText(sendTaskDetailData.getFUserList());
        // After each load the server's FCancelVisible flag sets the cancel view's visibility,
        // whatever close flag the screen was opened with.
        if (sendTaskDetailData.getFCancelVisible().equals("1")) {
            tvCancal.setVisibility(View.VISIBLE);
        } else {
            tvCancal.setVisibility(View.GONE);
        }
        // A null FDoList leaves the old adapter and rows in place; otherwise a new adapter is
        // built on every successful refresh.
        taskList = sendTaskDetailData.getFDoList();
        if (taskList != null) {
            sendTaskDetailAdapter = new SendTaskDetailAdapter(taskList, this);
            lvSendTask.setAdapter(sendTaskDetailAdapter);

        }
    }

    /**
     * 取消任务
     **/
    private void cancalTask() {
        // The progress dialog is closed on every path: on error, on success and on a non-"1"
        // result.
        DialogUtil.showRoundProcessDialog(this, getResources().getString(R.string.toast_now_wait));
        String url = userBean.getHttpUrl() + FiledAPI.cancalTask(userBean.getYdhid(), userBean.getResult(), id);
        Log.e("取消任务", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<SuccessBean>() {
            @Override
            public void onError(Request request, Exception e) {
                DialogUtil.closeRoundProcessDialog();
                e.printStackTrace();
            }

            @Override
            public void onResponse(SuccessBean successBean) {
                if (successBean.getSuccess().equals("1")) {
                    DialogUtil.closeRoundProcessDialog();
                    ToastUtil.showToast(SendTaskDetailActivity.this, getResources().getString(R.string.toast_cancal_success));
                    // The event carries the list position from the launch extras; it is posted
                    // before the activity is finished through AppManager.
                    EventBus.getDefault().post(new EventBusUtil(position));
                    AppManager.getAppManager().finishActivity();
                } else {
                    DialogUtil.closeRoundProcessDialog();
                    // On failure the screen stays open and shows the server's message, so the user
                    // can try again.
                    ToastUtil.showToast(SendTaskDetailActivity.this, successBean.getMessage());
                }

            }
        });
    }
}
