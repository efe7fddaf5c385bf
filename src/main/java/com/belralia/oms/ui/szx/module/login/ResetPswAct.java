/*
 * Runs a screen that checks a phone number with a verification code before the user sets a new
 * password. It is opened through action(), which passes the supplier record whose base URL and
 * FYdhID go into both requests. The send button checks the number's format, asks the server for a
 * code, and then locks itself behind a 60-second countdown. The next button is enabled only while
 * both fields hold text. A successful check hands the returned data string to InputNewPswAct and
 * closes this screen.
 */
package com.belralia.oms.ui.szx.module.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.belralia.oms.R;
import com.belralia.oms.bean.SupplierBean;
import com.belralia.oms.ui.szx.base.BaseAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.RegexUtils;
import com.belralia.oms.ui.szx.view.XEditText;

public class ResetPswAct extends BaseAct implements TextWatcher {


    @BindView(R.id.et_tel)
    XEditText etTel;
    @BindView(R.id.et_code)
    XEditText etCode;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.btn_send)
    Button btnSend;
    /**
     * Set in onCreate from the "object" extra, so the screen must be started through action() for
     * the click handlers to have it.
     */
    private SupplierBean.SupplierData supplier;

    /**
     * Counts down 60 s in 1 s ticks and shows the whole seconds left, so 45500 ms left shows
     * "45秒后重试". onFinish restores the label and re-enables sending.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {

        public void onTick(long millisUntilFinished) {
            btnSend.setText(String.format("%s秒后重试", millisUntilFinished / 1000));
        }

        public void onFinish() {
            btnSend.setText("获取验证码");
            btnSend.setEnabled(true);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supplier = (SupplierBean.SupplierData) getIntent().getSerializableExtra("object");
        // Both fields share this watcher, so an edit to either one re-checks whether next can be
        // pressed.
        etTel.addTextChangedListener(this);
        etCode.addTextChangedListener(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_reset_psw;
    }

    /**
     * The only place the "object" extra that onCreate reads is filled.
     */
    public static void action(SupplierBean.SupplierData supplier, Context mActivity) {
        Intent intent = new Intent(mActivity, ResetPswAct.class);
        intent.putExtra("object", supplier);
        mActivity.startActivity(intent);
    }


    @OnClick({R.id.btn_next, R.id.btn_send})
    public void onViewClicked(View view) {
        // Read once here because both branches send it.
        final String phoneNumber = etTel.getTrimmedString();
        switch (view.getId()) {
            case R.id.btn_next:
                // No format check is made here; the button is only gated by onTextChanged
                // requiring two non-empty fields. On success, the response data is forwarded and
                // finish() drops this screen from the back stack.
                OkHttpHelper.request(Api.checkCode(supplier.getFHttpUrl(), supplier.getFYdhID(), phoneNumber, etCode.getTrimmedString()),
                        new NetCallBack<ResponseVo<String>>(mActivity) {
                            @Override
                            public void doSuccess(ResponseVo<String> o) {
                                InputNewPswAct.action(supplier, o.getData(), mActivity);
                                finish();
                            }
                        });
                break;
            case R.id.btn_send:
                // An invalid number only shows a toast and sends no request.
                if (RegexUtils.isPhoneNum(phoneNumber)) {
                    OkHttpHelper.request(Api.sendCode(supplier.getFHttpUrl(), supplier.getFYdhID(), phoneNumber), new NetCallBack<ResponseVo>(mActivity) {
                        @Override
                        public void doSuccess(ResponseVo o) {
                            // The countdown starts and the button is disabled only once the server
                            // accepts the request, so a failed request leaves the button usable
                            // for a retry.
                            timer.start();
                            toastSuccess(o.getMsg());
                            btnSend.setEnabled(false);
                        }
                    });
                } else {
                    toastFail("请输入正确的手机号");
                }
                break;
        }
    }

    @Override
    protected String getTitleStr() {
        return "验证";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ticks so they no longer update the button after the screen is gone.
        timer.cancel();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both fields are read rather than s, because one watcher serves both fields and s is only
        // the one being edited.
        String tel = etTel.getTrimmedString();
        String code = etCode.getTrimmedString();
        if (TextUtils.isEmpty(tel) || TextUtils.isEmpty(code)) {
            btnNext.setEnabled(false);
        } else {
            btnNext.setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
