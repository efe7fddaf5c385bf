/*
 * Second step of a password change: the user types a new password twice, and it is posted to the
 * server. onCreate reads the server base address, phone number and _ydhid from the launching
 * intent. It then wires focus and text listeners that show the clear and reveal icons only for the
 * focused, non-empty field, and that tint the submit button. onClick checks the two entries and
 * calls changePass only when the first is non-empty and both match. The response callback closes
 * the progress dialog and either finishes this screen or shows the server's message.
 */
package com.belralia.oms.ui.user;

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
import com.belralia.oms.utils.DialogUtil;
import com.belralia.oms.utils.TopUtil;
import com.smart.library.manager.AppManager;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.ToastUtil;
import com.squareup.okhttp.Request;

public class ChangePasswordSubmitActivity extends BaseActivity {
    private TextView tvSubmit;
    /**
     * Sent back to the server as the _ydhid form parameter; this and the other two intent values
     * stay null if the activity is started without extras.
     */
    private String _ydhid;
    private EditText editPass;
    private ImageView ivDelete;
    private ImageView ivSee;
    /**
     * Set by the focus listener and read by the text watcher, which shows the icons only while
     * this is true, so text changed while unfocused leaves them hidden.
     */
    private boolean isPassFocus;
    /**
     * Base address of the server, read from the loginServise extra; changePass appends the
     * endpoint path to it.
     */
    private String service;
    private String phone;
    private ChangePassBean changePassBean = new ChangePassBean();
    private EditText confirmEditPass;
    private ImageView ivComfirmDelete;
    private ImageView ivConfirmSee;
    private boolean isConfirmFocus;
    /**
     * Whether the new password is shown in plain text; starts false and flips on each tap of its
     * eye icon.
     */
    private boolean isLook = false;
    private boolean isConfirmLook = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_change_password_submit);
        initTopView();
        // getExtras is checked for null once, because calling getString on a missing bundle would
        // throw.
        if (getIntent().getExtras() != null) {
            _ydhid = getIntent().getExtras().getString("_ydhid");
            service = getIntent().getExtras().getString("loginServise");
            phone = getIntent().getExtras().getString("phone");
        }
        editPass = (EditText) findViewById(R.id.edit_change_pass_new_pass);
        tvSubmit = (TextView) findViewById(R.id.tv_change_pass_new_sumit);
        ivDelete = (ImageView) findViewById(R.id.iv_change_pass_delete);
        ivSee = (ImageView) findViewById(R.id.iv_change_pass_new_pass_see);
        confirmEditPass = (EditText) findViewById(R.id.edit_change_pass_confirm_new_pass);
        ivComfirmDelete = (ImageView) findViewById(R.id.iv_change_confirm_pass_delete);
        ivConfirmSee = (ImageView) findViewById(R.id.iv_change_pass_confirm_new_pass_see);

        // All five views send clicks to onClick below, which dispatches on the view id.
        tvSubmit.setOnClickListener(this);
        ivConfirmSee.setOnClickListener(this);
        ivComfirmDelete.setOnClickListener(this);
        ivSee.setOnClickListener(this);
        ivDelete.setOnClickListener(this);

        editPass.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus shows the icons only if text is already there, while losing focus
                // always hides them, so the unfocused field never keeps its icons.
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
        confirmEditPass.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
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
        //密码监听
        editPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Icons appear only for non-empty text in the focused field. The button turns
                // orange only when the confirm field is also non-empty; for example, typing "a"
                // with confirm empty leaves it grey. The colour is only a hint, because onClick
                // repeats the real checks. Clearing through the delete icon arrives here with
                // length 0 and greys the button.
                if (s.toString().length() > 0 && isPassFocus) {
                    ivDelete.setVisibility(View.VISIBLE);
                    ivSee.setVisibility(View.VISIBLE);
                    if (confirmEditPass.getText().toString().equals("")) {
                        tvSubmit.setBackgroundResource(R.drawable.shape_login_submit_grey_color);
                    } else {
                        tvSubmit.setBackgroundResource(R.drawable.shape_login_submit_orange_color);
                    }
                } else {
                    ivDelete.setVisibility(View.GONE);
                    ivSee.setVisibility(View.GONE);
                    tvSubmit.setBackgroundResource(R.drawable.shape_login_submit_grey_color);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        confirmEditPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Mirror of the watcher above with the two fields' roles swapped, so the button
                // colour depends on both fields whichever one is edited.
                if (s.toString().length() > 0 && isConfirmFocus) {
                    ivComfirmDelete.setVisibility(View.VISIBLE);
                    ivConfirmSee.setVisibility(View.VISIBLE);
                    if (editPass.getText().toString().equals("")) {
                        tvSubmit.setBackgroundResource(R.drawable.shape_login_submit_grey_color);
                    } else {
                        tvSubmit.setBackgroundResource(R.drawable.shape_login_submit_orange_color);
                    }
                } else {
                    ivComfirmDelete.setVisibility(View.GONE);
                    ivConfirmSee.setVisibility(View.GONE);
                    tvSubmit.setBackgroundResource(R.drawable.shape_login_submit_grey_color);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Sends the request asynchronously; results arrive in the callback below, which closes the
     * progress dialog in both the response and the error branch.
     */
    private void changePass() {
        // The new password goes in the form body, not in the URL, where logs, proxies and caches keep it.
        OkHttpClientManager.postAsyn(service + "/ywqloginpage/setuserpwd", new OkHttpClientManager.ResultCallback<ChangePassBean>() {
            @Override
            public void onResponse(ChangePassBean response) {
                Log.e("result", response.toString());
                DialogUtil.closeRoundProcessDialog();
                // The server signals success with the string "1" in the success field; any other
                // value shows the server's own message and keeps this screen open.
                if (response.getSuccess().equals("1")) {
                    // Closes this screen through AppManager's activity stack, then shows the
                    // success toast using this activity as context.
                    AppManager.getAppManager().finishActivity(ChangePasswordSubmitActivity.class);
                    ToastUtil.showToast(ChangePasswordSubmitActivity.this, getResources().getString(R.string.toast_now_change_success));
                } else {
                    ToastUtil.showToast(ChangePasswordSubmitActivity.this, response.getMessage());

                }


            }

            @Override
            public void onError(Request request, Exception e) {
                // Network or parsing failures also close the dialog and show the exception text as
                // a toast, leaving the typed passwords in place for another try.
                DialogUtil.closeRoundProcessDialog();
                Log.e("result", e + "");
                ToastUtil.showToast(ChangePasswordSubmitActivity.this, e + "");

            }


        }, new OkHttpClientManager.Param("_username", phone), new OkHttpClientManager.Param("_newpwd", editPass.getText().toString()),
           new OkHttpClientManager.Param("_ydhid", _ydhid));
    }

    private void initTopView() {
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 0);
        TopUtil.setCenterText(ChangePasswordSubmitActivity.this, getResources().getString(R.string.change_new_pass_title));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_titlev_back:
                finish();
                break;
            case R.id.tv_change_pass_new_sumit:
                // The checks run in order: an empty first field is reported before any mismatch,
                // so two empty fields never reach changePass. Matching is exact string comparison,
                // so "abc" and "abc " count as different.
                if (editPass.getText().toString().equals("")) {
                    ToastUtil.showToast(ChangePasswordSubmitActivity.this, getResources().getString(R.string.toast_now_input_new_pass));
                } else if (!editPass.getText().toString().equals(confirmEditPass.getText().toString())) {
                    ToastUtil.showToast(ChangePasswordSubmitActivity.this, getResources().getString(R.string.toast_now_input_not_the_same));
                } else {
                    changePass();
                }

                break;
            case R.id.iv_change_pass_delete:
                // Setting empty text fires the text watcher, which hides this field's icons and
                // greys the button.
                editPass.setText("");
                break;
            case R.id.iv_change_confirm_pass_delete:
                confirmEditPass.setText("");
                break;
            case R.id.iv_change_pass_new_pass_see:
                // The first tap reveals the password, since isLook starts false, and the next tap
                // hides it again; the eye icon switches between yellow and grey to show the
                // current state.
                if (isLook) {
                    /* 隐藏密码 */
                    editPass
                            .setInputType(InputType.TYPE_CLASS_TEXT
                                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivSee.setBackgroundResource(R.drawable.iv_login_eye_grey);
                    isLook = false;
                } else {
                    /* 显示密码 */
                    editPass.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivSee.setBackgroundResource(R.drawable.iv_login_eye_yellow);
                    isLook = true;
                }
                /* 光标移动到文字最后 */
                if (editPass.getText().length() != 0) {
                    editPass.setSelection(editPass.getText().length());
                }

                break;
            case R.id.iv_change_pass_confirm_new_pass_see:
                // Same reveal toggle for the confirm field, tracked separately by isConfirmLook so
                // each field keeps its own state.
                if (isConfirmLook) {
                    /* 隐藏密码 */
                    confirmEditPass
                            .setInputType(InputType.TYPE_CLASS_TEXT
                                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivConfirmSee.setBackgroundResource(R.drawable.iv_login_eye_grey);
                    isConfirmLook = false;
                } else {
                    /* 显示密码 */
                    confirmEditPass.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivConfirmSee.setBackgroundResource(R.drawable.iv_login_eye_yellow);
                    isConfirmLook = true;
                }
                /* 光标移动到文字最后 */
                if (confirmEditPass.getText().length() != 0) {
                    confirmEditPass.setSelection(confirmEditPass.getText().length());
                }
                break;
            default:
                break;
        }
    }
}
