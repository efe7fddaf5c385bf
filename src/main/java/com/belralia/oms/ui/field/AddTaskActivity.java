/*
 * Builds and submits a new task. The time row opens a popup picker, and the time defaults to the
 * current time. A customer comes back either from FilesAct as an activity result or as an
 * EventBusUtil event. Assignees come back from TaskAddWhoActivity as an event. These choices are
 * kept in _orgaid, customerId and idList until submit. Submit sends them, with the chosen time and
 * the typed content, as a form POST to the NewTask endpoint. On success it posts a sticky refresh
 * event and closes the screen. The activity registers with EventBus in initView and unregisters in
 * onDestroy, so events only arrive while it is alive.
 */
package com.belralia.oms.ui.field;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.SuccessBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.szx.module.files.FilesAct;
import com.belralia.oms.ui.szx.module.files.vo.BaseFilesVo;
import com.belralia.oms.utils.DialogUtil;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.TopUtil;
import com.belralia.oms.view.time.selector.HourAndMinuteTime;
import com.smart.library.manager.AppManager;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.TimeUtils;
import com.smart.library.util.ToastUtil;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Map;

public class AddTaskActivity extends BaseActivity{
    private TextView tvTime;
    private TextView tvCustomer;
    private TextView tvSubmit;
    private TextView tvWho;
    private TextView tvWeek;
    private EditText editContent;
    private LinearLayout llTime;
    /**
     * Rebuilt on every tap of the time row; it is handed tvTime and tvWeek so it can work on both
     * fields.
     */
    private HourAndMinuteTime mPopwindow;// 时间窗口
    private LinearLayout llCustomer;
    private LinearLayout llWho;
    private UserBean userBean;
    private LayoutInflater inflater;
    /**
     * Assignee ids from the last event, sent back to TaskAddWhoActivity each time it is opened.
     */
    private ArrayList<String> idList=new ArrayList<>();
    /**
     * Customer id sent with the task; starts as "0", and submitData turns an empty value back into
     * "0" before sending.
     */
    private String _orgaid="0";
    private String customerId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_add_task);
        TopUtil.setViewVisiable(this,1,0,0,1,0,1);
        TopUtil.setCenterText(this,getResources().getString(R.string.add_task_title));
        // The right-hand top text is the submit control; initView binds it as tv_top_more.
        TopUtil.setRightText(this,getResources().getString(R.string.report_order_submit));
        initView();
    }

    public static void goActivity(Context context){IntentUtil.mStartActivity(context,AddTaskActivity.class);}

    private void initView() {
        // Registered here, before any picker can be opened, so the replies from the assignee and
        // customer screens reach onEventMainThread.
        EventBus.getDefault().register(this);
        userBean = DataStorage.getLoginData(this);
        tvTime=(TextView)findViewById(R.id.tv_add_task_time);
        tvWeek=(TextView)findViewById(R.id.tv_add_task_week);
        tvCustomer=(TextView)findViewById(R.id.tv_add_task_customer);
        tvWho=(TextView)findViewById(R.id.tv_add_task_who);
        llTime=(LinearLayout)findViewById(R.id.ll_add_task_time);
        llCustomer=(LinearLayout)findViewById(R.id.ll_add_task_customer);
        llWho=(LinearLayout)findViewById(R.id.ll_add_task_who);
        editContent=(EditText)findViewById(R.id.edit_add_task_content);
        tvSubmit=(TextView)findViewById(R.id.tv_top_more);
        tvSubmit.setOnClickListener(this);
        llTime.setOnClickListener(this);
        llCustomer.setOnClickListener(this);
        llWho.setOnClickListener(this);
        // Starts with the current time without seconds, and the weekday is worked out from that
        // same kind of time string.
        tvTime.setText(TimeUtils.getSystemTimeNoSecond());
        tvWeek.setText(TimeUtils.dayForWeek(TimeUtils.getSystemTimeNoSecond()));

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.ll_add_task_time:
                // Each tap seeds a new picker with the time now shown, so reopening starts from
                // the last choice.
                inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                mPopwindow = new HourAndMinuteTime(inflater, this,
                        tvTime.getText().toString(), tvTime, tvWeek);
                mPopwindow.showPopwindow(mPopwindow.getDataPick());
                break;
            case R.id.ll_add_task_customer:
                // Request code 1001 is the one onActivityResult checks.
                FilesAct.action(1,-1,AddTaskActivity.this,1001);
                break;
            case R.id.ll_add_task_who:
                TaskAddWhoActivity.goActivity(this,idList);
                break;
            case R.id.tv_top_more:
                // Only the assignee text and the content are required; the customer may stay unset
                // and is then sent as "0".
                if (tvWho.getText().toString().equals("")||editContent.getText().toString().equals("")){
                    ToastUtil.showToast(this,getResources().getString(R.string.toast_content_is_null));
                }else {
                    submitData();
                }
                break;

        }
    }

    private void submitData() {
        // Guard so the server never gets an empty organisation id.
        if ("".equals(_orgaid)){
            _orgaid="0";
        }
        DialogUtil.showRoundProcessDialog(this,getResources().getString(R.string.toast_now_submit));
        String url=userBean.getHttpUrl()+ "/ywqwqtask/NewTask";
        // The time is sent as the displayed text, and customerId is the id that came with the
        // assignee event.
        Map<String,String> map= FiledAPI.addTask(userBean.getYdhid(),userBean.getResult(),tvTime.getText().toString(),_orgaid,customerId,editContent.getText().toString());
        Log.e("新增任务",url);
        OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<SuccessBean>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
                DialogUtil.closeRoundProcessDialog();
                ToastUtil.showToast(AddTaskActivity.this,"网络异常，任务未创建");
            }

            @Override
            public void onResponse(SuccessBean successBean) {
                // The progress dialog is closed on both branches and in onError, so it cannot stay
                // on screen after a reply.
                if (successBean.getSuccess().equals("1")){
                    DialogUtil.closeRoundProcessDialog();
                    //EventBus通知刷新
                    EventBus.getDefault().postSticky(new EventBusUtil(true));
                    AppManager.getAppManager().finishActivity();
                }else {
                    DialogUtil.closeRoundProcessDialog();
                    ToastUtil.showToast(AddTaskActivity.this,successBean.getMessage());
                }
            }
        },map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for every EventBusUtil post. The customer payload is
     * checked first, so an event carrying both payloads only updates the customer.
     */
    public void onEventMainThread(EventBusUtil eventBusUtil) {
        if (eventBusUtil.getResult()!=null){
            _orgaid=""+eventBusUtil.getResult().getFItemID();
            tvCustomer.setText(eventBusUtil.getResult().getFName());
        }else if (eventBusUtil.getTaskAddCustomerBean()!=null){
            idList=eventBusUtil.getTaskAddCustomerBean().getIdList();
            tvWho.setText(eventBusUtil.getTaskAddCustomerBean().getName());
            customerId=eventBusUtil.getTaskAddCustomerBean().getId();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
            // Only a confirmed return from the customer picker with request 1001 is handled; a
            // cancelled pick leaves the earlier customer in place.
            if (resultCode==RESULT_OK&&requestCode==1001){
                BaseFilesVo vo= (BaseFilesVo) data.getSerializableExtra("object");
                _orgaid=""+vo.getFItemID();
                tvCustomer.setText(vo.getFName());
            }
    }
}
