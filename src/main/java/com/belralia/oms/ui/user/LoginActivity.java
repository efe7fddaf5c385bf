/*
 * Login screen that gathers the account sets, lets the user pick one and logs in on that set's
 * server. The list comes either from the intent or from two directory requests made one after
 * another, and the temporary sets stored in preferences are then added. showSupplier picks the set
 * and fills the form. login posts the form to the chosen set's server, stores the returned user
 * and the set's id, and opens MainActivity. accountList and supplier are shared by all of these
 * steps and by the picker dialog and the add-set result.
 */
package com.belralia.oms.ui.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.belralia.oms.BuildConfig;
import com.belralia.oms.R;
import com.belralia.oms.api.UserAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.SupplierBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.main.MainActivity;
import com.belralia.oms.ui.szx.model.UserModel;
import com.belralia.oms.ui.szx.module.AddSupplierAct;
import com.belralia.oms.ui.szx.module.login.ExperienceAct;
import com.belralia.oms.ui.szx.module.login.ResetPswAct;
import com.belralia.oms.ui.szx.utils.GsonUtils;
import com.belralia.oms.ui.szx.utils.SPManager;
import com.google.gson.reflect.TypeToken;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.DeviceUtils;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.ToastUtil;
import com.squareup.okhttp.Request;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Login: lists the account sets of this device (and the temporary ones kept by AddSupplierAct),
 * logs in on the chosen set's server and opens the home screen.
 */
public class LoginActivity extends BaseActivity {

    private static final int REQUEST_SUPPLIER = 1;

    private TextView tvCompany;
    private EditText etUserName;
    private EditText etPassword;
    /**
     * Sets are appended in load order (first host, second host, then the temporary ones), and
     * duplicates between those sources are kept; onActivityResult only adds a set whose FYdhID is
     * not already present.
     */
    private final List<SupplierBean.SupplierData> accountList = new ArrayList<>();
    /**
     * The set the form is bound to; null until showSupplier or the user picks one.
     */
    private SupplierBean.SupplierData supplier;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_login);
        tvCompany = (TextView) findViewById(R.id.tv_login_company);
        etUserName = (EditText) findViewById(R.id.et_login_username);
        etPassword = (EditText) findViewById(R.id.et_login_password);
        Button btnLogin = (Button) findViewById(R.id.btn_login);
        tvCompany.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        findViewById(R.id.tv_login_add_supplier).setOnClickListener(this);
        findViewById(R.id.tv_login_experience).setOnClickListener(this);
        findViewById(R.id.tv_login_forget).setOnClickListener(this);
        findViewById(R.id.tv_login_register).setOnClickListener(this);
        findViewById(R.id.tv_login_change_pass).setOnClickListener(this);

        Bundle extras = getIntent().getExtras();
        // When the caller passes a list with isGetData set, both network requests are skipped.
        if (extras != null && extras.getBoolean("isGetData") && extras.getSerializable("accountList") != null) {
            accountList.addAll((List<SupplierBean.SupplierData>) extras.getSerializable("accountList"));
            addTempSuppliers();
            showSupplier();
        } else {
            loadSuppliers(UserAPI.getSupplierOne(DeviceUtils.getImei(this)), true);
        }
    }

    /**
     * Reads the account sets from the first directory host, then the second.
     */
    private void loadSuppliers(String url, final boolean first) {
        // Each call makes one request. Whatever happens with the first host, failure included, the
        // second host is asked next, and only after the second one answers does the list get its
        // temporary sets and get shown.
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<SupplierBean>() {
            @Override
            public void onError(Request request, Exception e) {
                next();
            }

            @Override
            public void onResponse(SupplierBean response) {
                // Results are only added when success is "1"; any other answer adds nothing but
                // still moves on to the next step.
                if ("1".equals(response.getSuccess()) && response.getResult() != null) {
                    accountList.addAll(response.getResult());
                }
                next();
            }

            private void next() {
                if (first) {
                    loadSuppliers(UserAPI.getSupplierTwo(DeviceUtils.getImei(LoginActivity.this)), false);
                } else {
                    addTempSuppliers();
                    showSupplier();
                }
            }
        });
    }

    private void addTempSuppliers() {
        // The list is kept as JSON under SupplierTempList; with no stored value, "[]" parses to an
        // empty list.
        List<SupplierBean.SupplierData> temp = GsonUtils.getInstance().fromJson(
                SPManager.getDefaultPre().getString("SupplierTempList", "[]"),
                new TypeToken<List<SupplierBean.SupplierData>>() {
                }.getType());
        accountList.addAll(temp);
    }

    private void showSupplier() {
        // A set is only chosen here when none is selected yet. The one whose FYdhID matches the
        // last successful login wins, and the first in the list is used when none matches.
        if (supplier == null && !accountList.isEmpty()) {
            String last = SPManager.getDefaultPre().getString("loginYdhid", "");
            supplier = accountList.get(0);
            for (SupplierBean.SupplierData data : accountList) {
                if (data.getFYdhID().equals(last)) {
                    // There is no break, so when several entries share the id, the last one is
                    // chosen.
                    supplier = data;
                }
            }
        }
        if (supplier == null) {
            tvCompany.setText(R.string.login_no_company);
            return;
        }
        tvCompany.setText(supplier.getFCompanyName());
        // Only empty fields are filled, so text the user typed is kept; chooseSupplier and
        // onActivityResult clear both fields first so a new set's saved login is shown.
        if (TextUtils.isEmpty(etUserName.getText())) {
            etUserName.setText(supplier.getFLoginName());
        }
        if (TextUtils.isEmpty(etPassword.getText())) {
            etPassword.setText(supplier.getFLoginPwd());
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_login_company:
                chooseSupplier();
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_login_add_supplier:
                startActivityForResult(new Intent(this, AddSupplierAct.class), REQUEST_SUPPLIER);
                break;
            case R.id.tv_login_experience:
                IntentUtil.mStartActivity(this, ExperienceAct.class);
                break;
            case R.id.tv_login_forget:
                // With no set chosen, this click and the change-password one do nothing.
                if (supplier != null) {
                    ResetPswAct.action(supplier, this);
                }
                break;
            case R.id.tv_login_register:
                IntentUtil.mStartActivity(this, RegisterActivity.class);
                break;
            case R.id.tv_login_change_pass:
                if (supplier != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("_ydhid", supplier.getFYdhID());
                    bundle.putString("loginServise", supplier.getFHttpUrl());
                    bundle.putString("phone", etUserName.getText().toString().trim());
                    IntentUtil.mStartActivityWithBundle(this, ChangePasswordSubmitActivity.class, bundle);
                }
                break;
        }
    }

    private void chooseSupplier() {
        if (accountList.isEmpty()) {
            ToastUtil.showToast(this, getString(R.string.login_no_company));
            return;
        }
        // The names follow accountList's order, so the index the dialog returns picks the matching
        // entry.
        String[] names = new String[accountList.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = accountList.get(i).getFCompanyName();
        }
        new AlertDialog.Builder(this).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                supplier = accountList.get(which);
                etUserName.setText("");
                etPassword.setText("");
                showSupplier();
            }
        }).show();
    }

    /**
     * An account set whose FOverTime date (yyyy-MM-dd or yyyy/MM/dd, a time after it aside) has passed
     * can no longer be logged in to; "0" or empty means it has none.
     */
    private boolean isOverTime(SupplierBean.SupplierData data) {
        try {
            Date end = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(data.getFOverTime().replace('/', '-'));
            // The end date parses to the start of that day, and a day is added, so the date itself
            // still counts as valid and the set expires only from the next day on. A null date
            // ends in the NullPointerException catch and counts as not expired.
            return end != null && end.getTime() + 24L * 3600 * 1000 <= System.currentTimeMillis();
        } catch (ParseException | NullPointerException e) {
            return false;
        }
    }

    private void login() {
        // The checks run in order: a chosen set, then non-empty name and password, then expiry.
        // The first one that fails shows its toast and stops the login.
        final String userName = etUserName.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (supplier == null) {
            ToastUtil.showToast(this, getString(R.string.login_no_company));
            return;
        }
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            ToastUtil.showToast(this, getString(R.string.login_input_user));
            return;
        }
        if (isOverTime(supplier)) {
            ToastUtil.showToast(this, getString(R.string.login_over_time));
            return;
        }
        // The server URL is kept in a final local so the callback posts and stores the URL the
        // request was sent to.
        final String httpUrl = supplier.getFHttpUrl();
        // A missing stored push id is sent as an empty string.
        String jpushId = DataStorage.getData(this, "yregId");
        // The account and password go in the form body, not in the URL, where logs, proxies and caches keep them.
        OkHttpClientManager.postAsyn(httpUrl + "/ywqloginpage/DoLogin", new OkHttpClientManager.ResultCallback<UserBean>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtil.showToast(LoginActivity.this, getString(R.string.login_fail));
            }

            @Override
            public void onResponse(UserBean user) {
                // Any success value other than "1" shows the server's message and leaves the
                // screen as it is.
                if (!"1".equals(user.getSuccess())) {
                    ToastUtil.showToast(LoginActivity.this, user.getMessage());
                    return;
                }
                // Empty fields in the reply are filled from the chosen set and the typed name, so
                // the stored user always has a server URL, set id, company and user name.
                if (TextUtils.isEmpty(user.getHttpUrl())) {
                    user.setHttpUrl(httpUrl);
                }
                if (TextUtils.isEmpty(user.getYdhid())) {
                    user.setYdhid(supplier.getFYdhID());
                }
                if (TextUtils.isEmpty(user.getCompanyName())) {
                    user.setCompanyName(supplier.getFCompanyName());
                }
                if (TextUtils.isEmpty(user.getUserName())) {
                    user.setUserName(userName);
                }
                DataStorage.setData(LoginActivity.this, "loginData", GsonUtils.getInstance().toJson(user));
                // commit writes synchronously, so the id is stored before MainActivity starts;
                // showSupplier uses it to preselect this set next time.
                SPManager.getDefaultPreEditor().putString("loginYdhid", supplier.getFYdhID()).commit();
                UserModel.setUser(user);
                UserAPI.setBaseUrl(httpUrl);
                IntentUtil.mStartActivity(LoginActivity.this, MainActivity.class);
                // The login screen is closed so going back from the home screen does not return to
                // it.
                finish();
            }
        }, new OkHttpClientManager.Param("_machineid", DeviceUtils.getImei(this)), new OkHttpClientManager.Param("_username", userName),
           new OkHttpClientManager.Param("_ydhid", supplier.getFYdhID()), new OkHttpClientManager.Param("_pwd", password),
           new OkHttpClientManager.Param("_httpurl", httpUrl), new OkHttpClientManager.Param("_jpushid", jpushId == null ? "" : jpushId),
           new OkHttpClientManager.Param("_appver", BuildConfig.VERSION_NAME));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SUPPLIER && resultCode == RESULT_OK && data != null) {
            SupplierBean.SupplierData chosen = (SupplierBean.SupplierData) data.getSerializableExtra("supplier");
            if (chosen != null) {
                boolean known = false;
                for (SupplierBean.SupplierData item : accountList) {
                    // The whole list is checked for the id; a known set is not added again but
                    // still becomes the selection.
                    known |= item.getFYdhID().equals(chosen.getFYdhID());
                }
                if (!known) {
                    accountList.add(chosen);
                }
                supplier = chosen;
                etUserName.setText("");
                etPassword.setText("");
                showSupplier();
            }
        }
    }
}
