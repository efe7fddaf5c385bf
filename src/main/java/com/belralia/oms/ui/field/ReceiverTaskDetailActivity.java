/*
 * Shows one field task fetched from the server and, when isDo is false, lets the user type
 * feedback and submit it. The isDo flag from the launching Bundle picks the mode: true hides the
 * feedback input and shows the result text, and false shows the input and labels the title bar's
 * right button for submitting. The detail fetch and the submit both build a GET URL from the
 * logged-in user's stored server address and ids. A successful submit posts the list position on
 * EventBus and then finishes the current activity through AppManager.
 */
package com.belralia.oms.ui.field;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belralia.oms.R;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.ReceiverTaskDetailBean;
import com.belralia.oms.bean.SuccessBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.utils.DialogUtil;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.PrtUtils;
import com.belralia.oms.utils.TopUtil;
import com.smart.library.manager.AppManager;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.prt.PullToRefreshBase;
import com.smart.library.prt.PullToRefreshScrollView;
import com.smart.library.util.FrescoUtils;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.AlertDialog;
import com.smart.library.view.EmptyLayout;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

public class ReceiverTaskDetailActivity extends BaseActivity {
    /**
     * Logged-in user read from DataStorage; gives the server address and ids for both requests.
     */
    private UserBean userBean;
    private boolean isDo = false;
    private TextView tvName;
    private PullToRefreshScrollView plvReceiverTask;
    private EmptyLayout emptyLayout;
    private TextView tvTime;
    private TextView tvCustomer;
    private TextView tvContent;
    private TextView tvResult;
    private TextView tvFk;
    private EditText editFk;
    private TextView tvSubmit;
    /**
     * Starts as an empty object and is replaced by each successful fetch; if the result is null,
     * the views keep their earlier text.
     */
    private ReceiverTaskDetailBean.ReceiverTaskDetailData receiverTaskDetailData = new ReceiverTaskDetailBean.ReceiverTaskDetailData();
    private TextView tvResultName;
    private SimpleDraweeView ivIcon;
    private String id;
    /**
     * Row index in the caller's list, sent back unchanged in the EventBus event after a successful
     * submit.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_receiver_task_detail);
        TopUtil.setCenterText(this, getResources().getString(R.string.receiver_task_title));
        initView();
    }

    /**
     * Puts the task id, mode flag and list position into a Bundle; initView reads them back with
     * the same keys.
     */
    public static void goActivity(Context context, String id, boolean isDo, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putBoolean("isDo", isDo);
        bundle.putInt("position", position);
        IntentUtil.mStartActivityWithBundle(context, ReceiverTaskDetailActivity.class, bundle);
    }

    private void initView() {
        userBean = DataStorage.getLoginData(this);
        id = getIntent().getExtras().getString("id");
        isDo = getIntent().getExtras().getBoolean("isDo");
        position = getIntent().getExtras().getInt("position");
        emptyLayout = (EmptyLayout) findViewById(R.id.empty_receiver_task);
        emptyLayout.setVisibility(View.VISIBLE);
        plvReceiverTask = (PullToRefreshScrollView) findViewById(R.id.plv_receive_task);
        PrtUtils.setPullToRefreshScrollView(plvReceiverTask, true, false);
        setRefresh();

        tvName = (TextView) findViewById(R.id.tv_receiver_task_name);
        tvTime = (TextView) findViewById(R.id.tv_receiver_task_time);
        tvCustomer = (TextView) findViewById(R.id.tv_receiver_task_customer);
        tvContent = (TextView) findViewById(R.id.tv_receiver_task_content);
        tvResult = (TextView) findViewById(R.id.tv_receiver_task_result);
        tvResultName = (TextView) findViewById(R.id.tv_receiver_task_result_name);
        tvFk = (TextView) findViewById(R.id.tv_receiver_task_result_fk);
        editFk = (EditText) findViewById(R.id.edit_receiver_task_result_fk);
        ivIcon = (SimpleDraweeView) findViewById(R.id.iv_receiver_task_icon);

        tvSubmit = (TextView) findViewById(R.id.tv_top_more);
        // Both modes register the same click listener on the right button; only the labels and the
        // input's visibility differ.
        if (isDo) {
            TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 0);
            tvFk.setVisibility(View.GONE);
            editFk.setVisibility(View.GONE);
            tvResult.setVisibility(View.VISIBLE);
            tvResultName.setVisibility(View.VISIBLE);
        } else {
            TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 1);
            TopUtil.setRightText(this, getResources().getString(R.string.report_order_submit));
            tvFk.setVisibility(View.VISIBLE);
            editFk.setVisibility(View.VISIBLE);
            tvResult.setVisibility(View.GONE);
            tvResultName.setVisibility(View.GONE);
        }
        getData();
        tvSubmit.setOnClickListener(this);
    }

    /**
     * Only pull-down does anything; it runs getData again.
     */
    private void setRefresh() {
        plvReceiverTask.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_top_more) {
            // Empty feedback is refused with a toast; text of only spaces passes, because it is
            // compared to the empty string without trimming.
            if (editFk.getText().toString().equals("")) {
                ToastUtil.showToast(this, getResources().getString(R.string.toast_complete_result));
            } else {
                // Submitting needs confirmation: the gray button's listener does nothing, and the
                // green one calls submitTask.
                AlertDialog dialog = new AlertDialog(this);
                dialog.setTitle(getResources().getString(R.string.toast_submit));
                dialog.setGrayButtonListener(getResources().getString(R.string.report_order_zp_cancal),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                dialog.setGreenButtonListener(getResources().getString(R.string.change_confirm_new_pass_submit),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                submitTask();
                            }
                        });
                dialog.show();
            }

        }
    }

    /**
     * Builds the detail URL from the user's server address plus the path from
     * FiledAPI.receiverTaskDetail, then loads it asynchronously. The refresh spinner stops on both
     * error and response. A success value of "1" hides the empty layout and fills the views; any
     * other value shows the server's message and leaves the empty layout as it was.
     */
    private void getData() {
        String url = userBean.getHttpUrl() + FiledAPI.
                receiverTaskDetail(userBean.getYdhid(), userBean.getResult(), id, userBean.getHttpUrl());
        Log.e("执行任务详情", url);
        OkHttpClientManager.getAsyn(url,
                new OkHttpClientManager.ResultCallback<ReceiverTaskDetailBean>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        plvReceiverTask.onRefreshComplete();
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(ReceiverTaskDetailBean response) {
                        plvReceiverTask.onRefreshComplete();
                        if (response.getSuccess().equals("1")) {
                            emptyLayout.setVisibility(View.GONE);
                            receiverTaskDetailData = response.getResult();
                            if (receiverTaskDetailData != null) {
                                tvName.setText(receiverTaskDetailData.getFUserName());
                                tvTime.setText(receiverTaskDetailData.getFDate());
                                tvCustomer.setText(receiverTaskDetailData.getFOrgaName());
                                tvContent.setText(receiverTaskDetailData.getFTask());
                                // The result line is fixed text, not a field from the response.
                                tvResult.setText("已成功催回贷款");
                                ivIcon.setImageURI(FrescoUtils.setUri(receiverTaskDetailData.getFImageUrl()));
                            }
                        } else {
                            ToastUtil.showToast(ReceiverTaskDetailActivity.this, response.getMessage());
                        }
                    }
                });
    }

    /**
     * Shows a progress dialog, then requests the URL built by FiledAPI.submitTask from the user
     * ids, the task id and the typed feedback. The dialog is closed on error, on success and on a
     * refused response. Only a success value of "1" shows the success toast, posts the position
     * and finishes the activity; otherwise the server's message is shown and the screen stays open
     * for another try.
     */
    private void submitTask() {
        DialogUtil.showRoundProcessDialog(this, getResources().getString(R.string.toast_now_wait));
        String url = userBean.getHttpUrl() + FiledAPI.
                submitTask(userBean.getYdhid(), userBean.getResult(), id, editFk.getText().toString());
        Log.e("执行任务提交", url);
        OkHttpClientManager.getAsyn(url,
                new OkHttpClientManager.ResultCallback<SuccessBean>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        DialogUtil.closeRoundProcessDialog();
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(SuccessBean response) {
                        if (response.getSuccess().equals("1")) {
                            DialogUtil.closeRoundProcessDialog();
                            ToastUtil.showToast(ReceiverTaskDetailActivity.this, getResources().getString(R.string.toast_submit_success));
                            EventBus.getDefault().post(new EventBusUtil(position));
                            AppManager.getAppManager().finishActivity();
                        } else {
                            DialogUtil.closeRoundProcessDialog();
                            ToastUtil.showToast(ReceiverTaskDetailActivity.this, response.getMessage());
                        }
                    }
                });
    }

}
