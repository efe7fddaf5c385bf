/*
 * Lets the user edit the remark of one entry on the open-goods screen and save it to the server.
 * goActivity packs the remark and three ids into a Bundle, and initView reads them back under the
 * same keys and prefills the edit box. The submit button shows a progress dialog before
 * changeRemark sends a GET request with the edited text. On success it sets
 * OpenGoodsActivity.isChange so that screen reloads when resumed, then closes this page; on
 * failure the server's message is shown and the page stays open.
 */
package com.belralia.oms.ui.data;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.api.DataAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.SuccessBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.utils.DialogUtil;
import com.belralia.oms.utils.TopUtil;
import com.smart.library.manager.AppManager;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.ToastUtil;
import com.squareup.okhttp.Request;

/**
 * 开通云订货修改备注信息的页面
 */
public class EditRemarkActivity extends BaseActivity{

    //提交按钮
    private TextView tvSubmit;
    private EditText editRemark;

    private UserBean userBean;

    private String remark;

    private String orgaid;
    private String inuse;
    private String mainchid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_edit_remark);

        initTopView();
        initView();
    }

    //传值进来的方法
    public static void goActivity(Context from, String remark, String orgaid, String inuse, String mainchid){
        Bundle bundle = new Bundle();
        bundle.putString("remark", remark);
        bundle.putString("_orgaid", orgaid);
        bundle.putString("_inuse", inuse);
        bundle.putString("mainchid", mainchid);
        IntentUtil.mStartActivityWithBundle(from, EditRemarkActivity.class, bundle);
    }

    private void initTopView() {
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 0);
        TopUtil.setCenterText(this, getResources().getString(R.string.open_goods_devices_remark));
    }

    private void initView() {
        // The stored login data supplies the base address and ydhid that changeRemark needs to
        // build its request.
        userBean = DataStorage.getLoginData(this);

        //获取传值过来的备注信息和对应订货位置的id
        mainchid = getIntent().getExtras().getString("mainchid");
        remark = getIntent().getExtras().getString("remark");
        orgaid = getIntent().getExtras().getString("_orgaid");
        inuse = getIntent().getExtras().getString("_inuse");

        tvSubmit = findViewById(R.id.tv_edit_remark_submit); //提交按钮
        editRemark = findViewById(R.id.edit_edit_remark); //编辑框

        editRemark.setText(remark); //将传值过来的备注信息显示出来

        tvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_edit_remark_submit:
                // Both callbacks of changeRemark close the dialog opened here, whether the request
                // succeeds or fails.
                DialogUtil.showRoundProcessDialog(this,getResources().getString(R.string.toast_now_submit));
                changeRemark(); //网络请求修改备注信息
                break;
        }
    }

    //网络请求修改备注信息
    private void changeRemark() {
        // The URL is the user's base address plus the path DataAPI.changeRemark builds from the
        // ydhid, the three passed-in ids and the box's current text. The text sent is therefore
        // what the box holds at tap time, not the remark first passed in.
        String url = userBean.getHttpUrl() + DataAPI.changeRemark(userBean.getYdhid(), orgaid, inuse, editRemark.getText().toString(), mainchid);
        Log.e("开通云订货修改備注", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<SuccessBean>() {
            @Override
            public void onError(Request request, Exception e) {
                // On a network error only the dialog is closed, and the page stays open so the
                // user can tap submit again.
                DialogUtil.closeRoundProcessDialog();
                e.printStackTrace();
            }

            @Override
            public void onResponse(SuccessBean successBean) {
                DialogUtil.closeRoundProcessDialog();
                // The server signals success with the string "1"; any other value shows its
                // message and keeps the edited text in place.
                if (successBean.getSuccess().equals("1")){
                    ToastUtil.showToast(EditRemarkActivity.this, getResources().getString(R.string.toast_now_change_success));
                    //将上个界面设置一个可以刷新数据的标识
                    OpenGoodsActivity.isChange = true;
                    AppManager.getAppManager().finishActivity();
                }else {
                    ToastUtil.showToast(EditRemarkActivity.this, successBean.getMessage());
                }
            }
        });
    }
}
