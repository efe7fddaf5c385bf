/*
 * Lets a logged-in user change their password through three fields (old, new and confirm), each
 * with a clear icon and a show/hide eye icon. Focus listeners set the isOldFocus, isPassFocus and
 * isConfirmFocus flags, and the text watchers read them, so a field's icons show only while it is
 * focused and holds text. onClick handles submit and all six icons. Submit first checks locally
 * that the new and confirm fields match, then changePass posts the old and new passwords with the
 * stored login data and closes the screen on success.
 */
package com.belralia.oms.ui.data;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.ChangePassBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.utils.DialogUtil;
import com.belralia.oms.utils.TopUtil;
import com.smart.library.manager.AppManager;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.ToastUtil;
import com.squareup.okhttp.Request;

/**
 * 改变密码
 */

public class ChangePasswordActivity extends BaseActivity {
    /**
     * Login record read in onCreate. changePass takes the server base URL, the _ydhid value and
     * the user id (getResult) from it, so it must be loaded before any submit.
     */
    private UserBean userBean;
    private EditText editOldPass, editPass, confirmEditPass;
    private ImageView ivDelete, ivSee, ivComfirmDelete, ivConfirmSee, ivOldDelete, ivOldSee;
    private TextView tvSubmit;
    private ChangePassBean changePassBean = new ChangePassBean();
    /**
     * Focus flags written only by the focus listeners and read by the text watchers, so a text
     * change in a field without focus hides that field's icons instead of showing them.
     */
    private boolean isOldFocus;
    private boolean isPassFocus;
    private boolean isConfirmFocus;
    /**
     * All three start false, matching the masked input type. onClick flips each one together with
     * its field's input type and eye drawable, so the flag and the icon stay in step.
     */
    private boolean isLook = false; //新密码输入框是否显示密码
    private boolean isConfirmLook = false; //确认密码输入框是否显示密码
    private boolean isOldLook = false; //原密码输入框是否显示密码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        /**
         * 设置Activity显示的界面
         */
        super.onCreate(savedInstanceState);
        // The layout must be set before initTopView and the findViewById calls, because they look
        // up views inside it.
        setContentView(R.layout.ac_set_change_password);
        initTopView();
        userBean = DataStorage.getLoginData(ChangePasswordActivity.this);

        editOldPass = (EditText) findViewById(R.id.edit_set_change_pass_old_pass);
        ivOldDelete = (ImageView) findViewById(R.id.iv_set_change_old_pass_delete);
        ivOldSee = (ImageView) findViewById(R.id.iv_set_change_pass_old_pass_see);

        editPass = (EditText) findViewById(R.id.edit_set_change_pass_new_pass);
        tvSubmit = (TextView) findViewById(R.id.tv_set_change_pass_new_sumit);
        ivDelete = (ImageView) findViewById(R.id.iv_set_change_pass_delete);
        ivSee = (ImageView) this.findViewById(R.id.iv_set_change_pass_new_pass_see);
        confirmEditPass = (EditText) findViewById(R.id.edit_set_change_pass_confirm_new_pass);
        ivComfirmDelete = (ImageView) this.findViewById(R.id.iv_set_change_confirm_pass_delete);
        ivConfirmSee = (ImageView) this.findViewById(R.id.iv_set_change_pass_confirm_new_pass_see);

        // The activity itself is the click listener for submit and all six icons; onClick tells
        // them apart by view id.
        tvSubmit.setOnClickListener(this);
        ivConfirmSee.setOnClickListener(this);
        ivComfirmDelete.setOnClickListener(this);
        ivSee.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        ivOldDelete.setOnClickListener(this);
        ivOldSee.setOnClickListener(this);

        //原密码输入框焦点事件处理
        editOldPass.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Regaining focus restores the icons only when the field already has text. An
                // empty field keeps them hidden until typing starts, and then the text watcher
                // shows them.
                if (hasFocus) {
                    isOldFocus = true;
                    if (editOldPass.getText().toString().length() > 0) {
                        ivOldDelete.setVisibility(View.VISIBLE);
                        ivOldSee.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Losing focus always hides both icons, so a field the user has left never
                    // keeps its clear or eye icon.
                    isOldFocus = false;
                    ivOldDelete.setVisibility(View.GONE);
                    ivOldSee.setVisibility(View.GONE);
                }
            }
        });

        //新密码输入框焦点事件处理
        editPass.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Same focus rule as the old-password field, for the new-password icons.
                if (hasFocus) {
                    isPassFocus = true;
                    if (editPass.getText().toString().length() > 0) {
                        ivDelete.setVisibility(View.VISIBLE);
                        ivSee.setVisibility(View.VISIBLE);
                    }
                } else {
                    isPassFocus = false;
                    ivDelete.setVisibility(View.GONE);
                    ivSee.setVisibility(View.GONE);
                }
            }
        });

        //确认密码输入框焦点事件处理
        confirmEditPass.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Same focus rule again, for the confirm-password icons.
                if (hasFocus) {
                    isConfirmFocus = true;
                    if (confirmEditPass.getText().toString().length() > 0) {
                        ivComfirmDelete.setVisibility(View.VISIBLE);
                        ivConfirmSee.setVisibility(View.VISIBLE);
                    }
                } else {
                    isConfirmFocus = false;
                    ivComfirmDelete.setVisibility(View.GONE);
                    ivConfirmSee.setVisibility(View.GONE);
                }
            }
        });

        //原密码输入框内容改变事件处理
        editOldPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Icons appear only when the text is non-empty and this field holds focus.
                // Clearing the field to empty, for example with the clear icon, takes the else
                // branch and hides them.
                if (s.toString().length() > 0 && isOldFocus) {
                    ivOldDelete.setVisibility(View.VISIBLE);
                    ivOldSee.setVisibility(View.VISIBLE);
                    if (!confirmEditPass.getText().toString().equals("") && !editPass.getText().toString().equals("")) {
                        tvSubmit.setBackgroundResource(R.drawable.shape_login_submit_orange_color);
                    } else {
                        tvSubmit.setBackgroundResource(R.drawable.shape_login_submit_orange_color);
                    }
                } else {
                    ivOldDelete.setVisibility(View.GONE);
                    ivOldSee.setVisibility(View.GONE);
                    tvSubmit.setBackgroundResource(R.drawable.shape_login_submit_orange_color);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //新密码输入框内容改变事件处理
        editPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same show/hide rule as the old-password watcher, using isPassFocus.
                if (s.toString().length() > 0 && isPassFocus) {
                    ivDelete.setVisibility(View.VISIBLE);
                    ivSee.setVisibility(View.VISIBLE);
                    if (!confirmEditPass.getText().toString().equals("") && !editOldPass.getText().toString().equals("")) {
                        tvSubmit.setBackgroundResource(R.drawable.shape_login_submit_orange_color);
                    } else {
                        tvSubmit.setBackgroundResource(R.drawable.shape_login_submit_orange_color);
                    }
                } else {
                    ivDelete.setVisibility(View.GONE);
                    ivSee.setVisibility(View.GONE);
                    tvSubmit.setBackgroundResource(R.drawable.shape_login_submit_orange_color);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //确认密码输入框内容改变事件处理
        confirmEditPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same show/hide rule, using isConfirmFocus.
                if (s.toString().length() > 0 && isConfirmFocus) {
                    ivComfirmDelete.setVisibility(View.VISIBLE);
                    ivConfirmSee.setVisibility(View.VISIBLE);
                    if (!editPass.getText().toString().equals("") && !editOldPass.getText().toString().equals("")) {
                        tvSubmit.setBackgroundResource(R.drawable.shape_login_submit_orange_color);
                    } else {
                        tvSubmit.setBackgroundResource(R.drawable.shape_login_submit_orange_color);
                    }
                } else {
                    ivComfirmDelete.setVisibility(View.GONE);
                    ivConfirmSee.setVisibility(View.GONE);
                    tvSubmit.setBackgroundResource(R.drawable.shape_login_submit_orange_color);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    // 修改密码
    private void changePass() {
        // A modal progress dialog is shown before the request. Both onError and onResponse close
        // it, so any new callback path must close it too.
        DialogUtil.showRoundProcessDialog(ChangePasswordActivity.this, this.getResources().getString(R.string.toast_now_wait));
        // The passwords go in the form body, not in the URL, where logs, proxies and caches keep them.
        String setUrl = userBean.getHttpUrl() + "/ywqloginpage/modifypwd";
        // postAsyn sends a form POST and passes the parsed ChangePassBean to onResponse, or the
        // failure to onError. The Param values after the callback become the form fields.
        OkHttpClientManager.postAsyn(setUrl, new OkHttpClientManager.ResultCallback<ChangePassBean>() {
            @Override
            public void onError(Request request, Exception e) {
                DialogUtil.closeRoundProcessDialog();
                Log.e("result", "" + e);
                // The raw exception text is both logged and shown to the user as a toast.
                ToastUtil.showToast(ChangePasswordActivity.this, "" + e);
            }

            @Override
            public void onResponse(ChangePassBean response) {
                Log.e("result", "" + response.toString());
                DialogUtil.closeRoundProcessDialog();
                // The server reports success as the string "1". Any other value toasts the
                // server's message and leaves the screen open, so the user can correct the input
                // and submit again.
                if (response.getSuccess().equals("1")) {
                    ToastUtil.showToast(ChangePasswordActivity.this, ChangePasswordActivity.this.getResources().getString(R.string.toast_now_change_success));
                    // Closes this screen through AppManager by its class, after the success toast
                    // is queued.
                    AppManager.getAppManager().finishActivity(ChangePasswordActivity.class);
                } else {
                    ToastUtil.showToast(ChangePasswordActivity.this, response.getMessage());
                }
            }
        }, new OkHttpClientManager.Param("_ydhid", userBean.getYdhid()), new OkHttpClientManager.Param("_userid", userBean.getResult()),
           new OkHttpClientManager.Param("_newpwd", editPass.getText().toString()), new OkHttpClientManager.Param("_oldpwd", editOldPass.getText().toString()));
    }

    /**
     * Sets which parts of the shared title bar are visible and puts the screen title in its
     * centre.
     */
    private void initTopView() {
        TopUtil.setViewVisiable(ChangePasswordActivity.this, 1, 0, 0, 1, 0, 0);
        TopUtil.setCenterText(ChangePasswordActivity.this, ChangePasswordActivity.this.getResources().getString(R.string.change_new_pass_title));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_titlev_back://返回按钮
                finish();
                break;
            case R.id.tv_set_change_pass_new_sumit://提交按钮
                // Only the new and confirm fields are compared, as exact strings. Two empty fields
                // are equal and still reach changePass, and the old password gets no local check.
                if (!editPass.getText().toString().equals(confirmEditPass.getText().toString())) {
                    ToastUtil.showToast(ChangePasswordActivity.this, this.getResources().getString(R.string.toast_now_input_not_the_same));
                } else {
                    changePass();
                }
                break;

            case R.id.iv_set_change_pass_delete://新密码输入框清空按钮
                // setText("") fires the text watcher with empty text, which hides this field's
                // clear and eye icons.
                editPass.setText("");
                break;

            case R.id.iv_set_change_pass_new_pass_see://新密码输入框显示隐藏密码按钮
                // When isLook is true the text is visible, so this switches back to masked text
                // (text class plus password variation) with a grey eye. Otherwise it switches to
                // the visible-password variation with a yellow eye.
                if (isLook) {
                    editPass.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivSee.setBackgroundResource(R.drawable.iv_login_eye_grey);
                    isLook = false;
                } else {
                    editPass.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivSee.setBackgroundResource(R.drawable.iv_login_eye_yellow);
                    isLook = true;
                }
                // Changing the input type can move the cursor, so it is placed after the last
                // character. An empty field has no end to move to, so this step is skipped.
                if (editPass.getText().length() != 0) {
                    editPass.setSelection(editPass.getText().length());
                }
                break;
            case R.id.iv_set_change_confirm_pass_delete://确认密码输入框清空按钮
                confirmEditPass.setText("");
                break;
            case R.id.iv_set_change_pass_confirm_new_pass_see://确认密码输入框显示隐藏密码按钮
                // Same toggle as the new-password eye, driven by isConfirmLook.
                if (isConfirmLook) {
                    confirmEditPass.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivConfirmSee.setBackgroundResource(R.drawable.iv_login_eye_grey);
                    isConfirmLook = false;
                } else {
                    confirmEditPass.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivConfirmSee.setBackgroundResource(R.drawable.iv_login_eye_yellow);
                    isConfirmLook = true;
                }
                if (confirmEditPass.getText().length() != 0) {
                    confirmEditPass.setSelection(confirmEditPass.getText().length());
                }
                break;
            case R.id.iv_set_change_old_pass_delete://原密码输入框清空按钮
                editOldPass.setText("");
                break;
            case R.id.iv_set_change_pass_old_pass_see://原密码输入框显示隐藏密码按钮
                // Same toggle again, driven by isOldLook.
                if (isOldLook) {
                    editOldPass.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivOldSee.setBackgroundResource(R.drawable.iv_login_eye_grey);
                    isOldLook = false;
                } else {
                    editOldPass.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivOldSee.setBackgroundResource(R.drawable.iv_login_eye_yellow);
                    isOldLook = true;
                }
                if (editOldPass.getText().length() != 0) {
                    editOldPass.setSelection(editOldPass.getText().length());
                }
                break;
        }
    }

}
