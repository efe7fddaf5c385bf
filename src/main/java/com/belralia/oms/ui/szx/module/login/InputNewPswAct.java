/*
 * Lets a user set a new password for a supplier account. action packs the supplier and user id
 * into an Intent under the keys object and value, which onCreate reads back, so both sides must
 * keep those keys. Both password fields share this activity as TextWatcher: each edit re-evaluates
 * the clear icons and enables confirm only when the trimmed entries match and are non-empty.
 * Confirm posts the password to a URL built from the supplier's address, its id and the user id,
 * then shows the server message and closes the activity when that dialog is dismissed.
 */
package com.belralia.oms.ui.szx.module.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belralia.oms.R;
import com.belralia.oms.bean.SupplierBean;
import com.belralia.oms.ui.szx.base.BaseAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.ViewHelper;

public class InputNewPswAct extends BaseAct implements TextWatcher {

    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.iv_close_1)
    AppCompatImageView ivClose1;
    @BindView(R.id.et_psw_re)
    EditText etPswRe;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.iv_close_2)
    AppCompatImageView ivClose2;
    @BindView(R.id.cb_psw)
    AppCompatCheckBox cbPsw;
    private SupplierBean.SupplierData supplier;
    private String uid;

    public static void action(SupplierBean.SupplierData supplier, String uid, Context context) {
        Intent intent = new Intent(context, InputNewPswAct.class);
        intent.putExtra("object", supplier);
        intent.putExtra("value", uid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uid = getIntent().getStringExtra("value");
        supplier = (SupplierBean.SupplierData) getIntent().getSerializableExtra("object");
        etPsw.addTextChangedListener(this);
        etPswRe.addTextChangedListener(this);

        // Checked shows both fields as plain text and unchecked masks them; the two fields always
        // switch together.
        cbPsw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    etPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etPswRe.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etPswRe.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }

            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.act_input_psw;
    }

    @Override
    protected String getTitleStr() {
        return "设置新密码";
    }

    @OnClick({R.id.iv_close_1, R.id.iv_close_2, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close_1:
                // Clearing fires onTextChanged, which hides this icon and disables confirm, since
                // an empty entry never counts as a match.
                etPsw.setText(null);
                break;
            case R.id.iv_close_2:
                etPswRe.setText(null);
                break;
            // The password is percent-encoded with Uri.encode so characters such as & or = cannot
            // split the form body: a&b is sent as _psw=a%26b. The supplier read from the Intent
            // supplies the address and id that pick the endpoint.
            case R.id.btn_confirm:
                // Only the first field is sent, trimmed. The button is enabled only when both
                // trimmed entries match, so " abc" and "abc " both count as "abc" and "abc" is
                // sent, in the form body rather than the URL, where logs, proxies and caches keep it.
                OkHttpHelper.requestPost(Api.setNewPsw(supplier.getFHttpUrl(), supplier.getFYdhID(), uid), "_psw=" + Uri.encode(etPsw.getText().toString().trim()), new NetCallBack<ResponseVo>() {
                    // The dialog shows the response's message; finish runs only on dismissal, so
                    // the user sees the result before the screen closes.
                    @Override
                    public void doSuccess(ResponseVo result) {
                        ViewHelper.showResultDialog(result.getMsg(), 1, mActivity).setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                finish();
                            }
                        });
                    }
                });
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both values are trimmed, matching what confirm sends, so surrounding spaces never change
        // which icon shows or whether confirm is enabled.
        String psw = etPsw.getText().toString().trim();
        String srPsw = etPswRe.getText().toString().trim();
        if (TextUtils.isEmpty(psw)) {
            // INVISIBLE rather than GONE keeps the icon's space in the layout when the field
            // becomes empty.
            ivClose1.setVisibility(View.INVISIBLE);
        } else {
            ivClose1.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(srPsw)) {
            ivClose2.setVisibility(View.INVISIBLE);
        } else {
            ivClose2.setVisibility(View.VISIBLE);
        }

        // Example: "abc" against "abc" enables confirm; "abc" against "abd", or both fields empty,
        // disables it.
        btnConfirm.setEnabled(!TextUtils.isEmpty(psw) && psw.equals(srPsw));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
