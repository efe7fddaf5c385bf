/*
 * Lets the user write or edit a supplementary remark for an abnormal sign-in or sign-out record
 * and send it to the server. Callers open it through goActivity, which packs the list position,
 * record id and any existing remark into extras that onCreate reads back. On submit a GET request
 * carries the record id and the current text. A success flag of "1" posts the position and new
 * remark back as a sticky event and finishes the screen; any other flag toasts the server message.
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
import com.belralia.oms.bean.AttendanceBean;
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
 * 说明:填写异常签到签离补充说明
 **/
public class ToastAttendenceRemarkActivity extends BaseActivity {

    private EditText editRemark;
    /**
     * Login data read in onCreate; supplies the base HTTP URL and the ydhid and result values that
     * go into the request URL.
     */
    private UserBean userBean;
    private TextView tvSubmit;
    private String entryId;
    private String remark;
    /**
     * Row position passed in by the caller; it is never sent to the server, only echoed back in
     * the event so the caller knows which row changed.
     */
    private int postion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_toast_attendence_remark);

        //UserBean取值
        userBean = DataStorage.getLoginData(this);
        //ID值取值
        entryId = getIntent().getExtras().getString("entryId");
        // These keys must match the ones written in goActivity, including the "postion" spelling.
        remark = getIntent().getExtras().getString("remark");
        postion = getIntent().getExtras().getInt("postion");

        //异常签离备注
        editRemark = (EditText) findViewById(R.id.edit_toast_attendece_remark);
        //设置Edittext的宽度为屏幕的宽度-40Dp
        editRemark.setWidth((int) (DeviceUtils.getScreenWidth() - DeviceUtils.dipToPx(40.0F)));
        // An existing remark is shown for editing with the cursor after its last character; a null
        // or empty remark leaves the field blank.
        if (remark != null && !remark.equals("")) {
            editRemark.setText(remark);
            editRemark.setSelection(remark.length());
        }

        tvSubmit = (TextView) findViewById(R.id.tv_toast_attendence_remark);
        tvSubmit.setOnClickListener(this);

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //提交数据
                submitData();
            }
        });
    }

    /**
     * 方法描述：跳转传值
     *
     * @param context
     * @param postion 上个界面点击的位置
     * @param entryId 签到签离ID值
     * @param remark  签到签离备注内容
     */
    public static void goActivity(Context context, int postion, String entryId, String remark) {
        Bundle bundle = new Bundle();
        bundle.putInt("postion", postion);
        bundle.putString("entryId", entryId);
        bundle.putString("remark", remark);
        IntentUtil.mStartActivityWithBundle(context, ToastAttendenceRemarkActivity.class, bundle);
    }

    private void submitData() {
        //动画展示
        DialogUtil.showRoundProcessDialog(this, getResources().getString(R.string.toast_now_submit));
        // The remark is read when submit is tapped, so the server gets whatever is in the field at
        // that moment.
        String url = userBean.getHttpUrl() + FiledAPI.setAttendanceRemark(userBean.getYdhid(), userBean.getResult(), entryId, editRemark.getText().toString());
        Log.e("填写补充说明", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<SuccessBean>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
                // On failure only the progress dialog is closed; no message is shown and the
                // screen stays open so the user can press submit again.
                DialogUtil.closeRoundProcessDialog();
            }

            @Override
            public void onResponse(SuccessBean response) {
                if (response.getSuccess().equals("1")) {
                    DialogUtil.closeRoundProcessDialog();
                    //实体类Bean
                    AttendanceBean.Attendance attendance = new AttendanceBean.Attendance();
                    //获取上个界面点击的位置并封装到实体类Bean中
                    attendance.setPosition(postion);
                    //获取数据并封装到实体类的Bean中
                    attendance.setFUserMemo(editRemark.getText().toString());
                    //发送对象到上个界面
                    EventBus.getDefault().postSticky(new EventBusUtil(attendance));

                    AppManager.getAppManager().finishActivity();
                } else {
                    DialogUtil.closeRoundProcessDialog();
                    ToastUtil.showToast(ToastAttendenceRemarkActivity.this, response.getMessage());
                }
            }
        });
    }

}
