/*
 * Sends the approval or refusal of one cost application, with the remark typed by the user, and
 * tells the list screen the result. The bill ID, the decision code and the row position come from
 * the bundle built by goActivity. Tapping submit opens a progress dialog and sends the request,
 * and both callbacks close the dialog. On success code "1" it posts the row result and then a
 * refresh event, and closes the screen; any other code shows the server message.
 */
package com.belralia.oms.ui.field;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.SuccessBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.utils.DialogUtil;
import com.belralia.oms.utils.EventBusUtil;
import com.smart.library.manager.AppManager;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.DeviceUtils;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.ToastUtil;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

/**
 * 文件描述：费用申请审批（同意或拒绝）界面
 */
public class ToastAgreeOrRefuseActivity extends BaseActivity {
    private UserBean userBean;
    /**
     * The row index in the list screen, sent back unchanged in the result event.
     */
    private int position;//第几条
    /**
     * An isAgree value of "2" means refuse; any other value is handled as agree.
     */
    private String billid, isAgree;
    private TextView tvSubmit;//提交
    private EditText editRemark;//审批备注

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_toast_agree_or_refuse);
        userBean = DataStorage.getLoginData(this);
        position = getIntent().getExtras().getInt("position");
        billid = getIntent().getExtras().getString("billid");
        isAgree = getIntent().getExtras().getString("isAgree");
        editRemark = (EditText) findViewById(R.id.edit_toast_agree_or_refuse_reson);
        // The remark box spans the screen width minus 40dp.
        editRemark.setWidth((int) (DeviceUtils.getScreenWidth() - DeviceUtils.dipToPx(40)));
        tvSubmit = (TextView) findViewById(R.id.tv_toast_agree_or_refuse_submit);
        tvSubmit.setOnClickListener(this);
        // A view keeps one click listener, so this one replaces the listener set on the line
        // before.
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showRoundProcessDialog(ToastAgreeOrRefuseActivity.this, getResources().getString(R.string.get_data_wait));
                audit();
            }
        });
    }

    /**
     * 启动当前Activity
     */
    public static void goActivity(Context context, String billid, String isAgree, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("billid", billid);
        bundle.putString("isAgree", isAgree);
        IntentUtil.mStartActivityWithBundle(context, ToastAgreeOrRefuseActivity.class, bundle);
    }

    /**
     * 审批费用申请，isAgree为"2"时表示拒绝，editRemark为审批备注
     */
    private void audit() {
        // The remark is read when submit is tapped and sent with the bill ID and the decision.
        String url = userBean.getHttpUrl() + FiledAPI.auditCostApply(userBean.getYdhid(), userBean.getResult(), billid,
                isAgree, editRemark.getText().toString());
        Log.e("审批费用申请", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<SuccessBean>() {
            @Override
            public void onError(Request request, Exception e) {
                DialogUtil.closeRoundProcessDialog();
                e.printStackTrace();
            }

            @Override
            public void onResponse(SuccessBean successBean) {
                DialogUtil.closeRoundProcessDialog();
                if (successBean.getSuccess().equals("1")) {
                    if (isAgree.equals("2")) {
                        ToastUtil.showToast(ToastAgreeOrRefuseActivity.this, getResources().getString(R.string.toast_refuse_success));
                        // The event carries the position and 2 for a refusal, or 1 for an
                        // approval.
                        EventBus.getDefault().post(new EventBusUtil(position, 2));
                    } else {
                        ToastUtil.showToast(ToastAgreeOrRefuseActivity.this, getResources().getString(R.string.toast_agree_success));
                        EventBus.getDefault().post(new EventBusUtil(position, 1));
                    }
                    //刷新列表
                    EventBus.getDefault().post(new EventBusUtil(true));
                    AppManager.getAppManager().finishActivity();
                } else {
                    ToastUtil.showToast(ToastAgreeOrRefuseActivity.this, successBean.getMessage());
                }
            }
        });
    }
}
