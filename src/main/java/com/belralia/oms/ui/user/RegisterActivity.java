/*
 * Shows this device's IMEI so the user can pass it on for registration. The IMEI from DeviceUtils
 * is placed in a text view. One button copies that text to the clipboard, and the other sends it
 * through AndroidShare's share action. Layout and title come from BaseAct's getContentView and
 * getTitleStr hooks, and leaving through onBack reports RESULT_OK to the caller.
 */
package com.belralia.oms.ui.user;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.BaseAct;
import com.belralia.oms.utils.AndroidShare;
import com.smart.library.util.DeviceUtils;
import com.smart.library.util.ToastUtil;

public class RegisterActivity extends BaseAct {
    private TextView tvCopy;
    private TextView tvSubmit;
    private TextView tvContent;
    AndroidShare androidShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTopView();
        initView();
    }

    private void initView() {
        androidShare = new AndroidShare(this);

        tvCopy = (TextView) findViewById(R.id.tv_register_copy);
        tvSubmit = (TextView) findViewById(R.id.tv_register_submit);
        tvContent = (TextView) findViewById(R.id.tv_register_content);
        tvContent.setText(DeviceUtils.getImei(this));
        tvCopy.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_register_copy:
                ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); // 获取剪贴板管理器
                // Copies the displayed text, which initView filled with the IMEI.
                clip.setText(tvContent.getText().toString()); // 复制
                ToastUtil.showToast(this, getResources().getString(R.string.toast_now_copy));
                break;
            case R.id.tv_register_submit:
                // The IMEI is fetched again rather than read from the view, and it is passed as
                // the share text with the register_content_submit string as the first argument and
                // no extra data.
                String mImei = DeviceUtils.getImei(this);
                androidShare.shareOthers(getResources().getString(R.string.register_content_submit), mImei, AndroidShare.TEXT, null);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onBack() {
        // The result is set before the base class handles the back action, so the caller receives
        // RESULT_OK when the user leaves this way.
        setResult(Activity.RESULT_OK);
        super.onBack();
    }

    @Override
    protected int getContentView() {
        return R.layout.ac_register;
    }

    @Override
    protected CharSequence getTitleStr() {
        return "使用注册";
    }

}
