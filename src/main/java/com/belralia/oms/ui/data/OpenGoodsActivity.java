/*
 * Shows and edits whether cloud ordering is enabled for one organization, together with its login
 * account, password and an optional device list. initView reads orgaid and name from the intent,
 * wires the views and listeners, and calls getOpenYdhData to load the current settings. Pulling
 * down repeats that load, and onResume repeats it once when the remark editor has set the static
 * isChange flag. The checkbox row toggles inUse between "0" and "1" and enables or greys the two
 * edit boxes to match. The submit button posts inUse together with the boxes' contents.
 */
package com.belralia.oms.ui.data;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.adapter.OpenGoodsAdapter;
import com.belralia.oms.api.DataAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.OpenYdhBean;
import com.belralia.oms.bean.SuccessBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.brodercast.server.ToastManager;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.utils.TopUtil;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.prt.PullToRefreshBase;
import com.smart.library.prt.PullToRefreshScrollView;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.EmptyLayout;
import com.smart.library.view.ScrowListView;
import com.squareup.okhttp.Request;

/**
 * 开通云订货页面
 */
public class OpenGoodsActivity extends BaseActivity {

    //全局变量用于返回刷新
    public static boolean isChange = false;

    private PullToRefreshScrollView svOpenGoods;
    private EmptyLayout emptyLayout;

    //用于图片的切换
    private LinearLayout llSelect;
    //是否选中
    private boolean isSelect = false;
    //图片
    private ImageView ivSelect;
    //提交按钮
    private TextView tvOpen;

    //用于获取焦点会显示橙色下划线
    private View vAccount, vPass;
    //编辑框
    private EditText editAccount, editPass;

    //设备列表
    private LinearLayout llDevices;
    private ScrowListView lvDevice;
    private OpenGoodsAdapter openGoodsAdapter;

    //用户
    private UserBean userBean;
    /**
     * initView replaces this default with the intent's "orgaid" extra. inUse is rewritten by every
     * successful load and every toggle.
     */
    private String orgaid = "273";
    private String inUse = "0";
    /**
     * Starts as an empty object and is replaced only when a successful response carries a non-null
     * result.
     */
    private OpenYdhBean.OpenYdhData openYdhData = new OpenYdhBean.OpenYdhData();
    /**
     * These two focus flags mirror the focus listeners so that turning the switch back on can
     * restore the orange underline of whichever box holds focus.
     */
    private boolean isAccountFocus;

    private boolean isPassFocus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_open_goods);

        initTopView();
        initView();
    }

    private void initTopView() {
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 0);
        TopUtil.setCenterText(this, "开通云订货");
    }

    private void initView() {

        orgaid = getIntent().getExtras().getString("orgaid");
        String name = getIntent().getExtras().getString("name");
        TextView tvName = findViewById(R.id.tv_name);
        tvName.setText(name);

        userBean = DataStorage.getLoginData(this);

        svOpenGoods = findViewById(R.id.sv_open_goods);
        emptyLayout = findViewById(R.id.empty_open_goods);
        // The empty layout stays visible until a response with success "1" hides it.
        emptyLayout.setVisibility(View.VISIBLE);
        ivSelect = findViewById(R.id.iv_open_goods_select); //选框
        llSelect = findViewById(R.id.ll_open_goods_set_select); //选框按钮
        tvOpen = findViewById(R.id.tv_open_goods_submit); //提交按钮

        vAccount = findViewById(R.id.v_open_goods_account); //账号下划线
        vPass = findViewById(R.id.v_open_goods_pass); //密码下划线

        //帐号密码编辑框
        editAccount = findViewById(R.id.edit_open_goods_account);
        editPass = findViewById(R.id.edit_open_goods_pass);

        llDevices = findViewById(R.id.ll_open_goods_devices);
        lvDevice = findViewById(R.id.lv_open_goods);
        lvDevice.setFocusable(false); //不允许聚焦

        //网络请求获取列表数据
        getOpenYdhData();

        llSelect.setOnClickListener(this);
        tvOpen.setOnClickListener(this);

        //账号编辑框
        editAccount.setOnFocusChangeListener(new View.OnFocusChangeListener(){
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                // Record the focus state before recolouring, so onClick can use it later when the
                // switch is turned on.
                isAccountFocus = isFocus;

                //isFocus true 为获得焦点，false为失去焦点
                if (isFocus){
                    vAccount.setBackgroundResource(R.color.orange);
                }else {
                    vAccount.setBackgroundResource(R.color.default_shape_line_color);
                }
            }
        });

        //密码编辑框
        editPass.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                isPassFocus = isFocus;

                if (isFocus){
                    vPass.setBackgroundResource(R.color.orange);
                }else {
                    vPass.setBackgroundResource(R.color.default_shape_line_color);
                }
            }
        });

        // 设置监听
        svOpenGoods.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                // A pull-down simply reloads. Each outcome of getOpenYdhData calls
                // onRefreshComplete, which ends the refresh indicator.
                getOpenYdhData();
                Log.e("下拉", "下拉");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            }
        });
    }

    //网络请求获取列表数据
    private void getOpenYdhData() {
        // The URL is the base address plus the path DataAPI.getOpenYdh builds from the user's
        // ydhid and this page's orgaid.
        String url = userBean.getHttpUrl() + DataAPI.getOpenYdh(userBean.getYdhid(), orgaid);
        Log.e("开通云订货", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<OpenYdhBean>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
                svOpenGoods.onRefreshComplete();
                // A failed request leaves the current widgets and inUse as they were, and only
                // shows a toast.
                ToastUtil.showToast(OpenGoodsActivity.this, "网络请求失败");
            }

            @Override
            public void onResponse(OpenYdhBean openYdhBean) {
                if (openYdhBean.getSuccess().equals("1")) {
                    emptyLayout.setVisibility(View.GONE);
                    svOpenGoods.onRefreshComplete();

                    // A successful response without a result hides the empty layout but leaves the
                    // previous data and widget states untouched.
                    if (openYdhBean.getResult() != null){
                        openYdhData = openYdhBean.getResult();

                        // Only the exact string "1" counts as enabled; any other value sets the
                        // unchecked state, "0", and disables the boxes. This keeps isSelect and
                        // inUse in step with the server after each load.
                        if (openYdhData.getFInUse().equals("1")) {
                            ivSelect.setBackgroundResource(R.drawable.iv_login_remember);
                            isSelect = true;
                            inUse = "1";

                            //设置编辑框可点击
                            editAccount.setEnabled(true);
                            editPass.setEnabled(true);

                            //设置字体颜色
                            editAccount.setTextColor(getResources().getColor(R.color.dark_grey));
                            editPass.setTextColor(getResources().getColor(R.color.dark_grey));

                        }else {
                            ivSelect.setBackgroundResource(R.drawable.iv_login_not_remember);
                            isSelect = false;
                            inUse = "0";

                            //设置编辑框不可点击
                            editAccount.setEnabled(false);
                            editPass.setEnabled(false);

                            //设置字体颜色
                            editAccount.setTextColor(getResources().getColor(R.color.default_shape_line_color));
                            editPass.setTextColor(getResources().getColor(R.color.default_shape_line_color));
                        }

                        // The account and password are filled in even when the boxes are disabled,
                        // so the stored values show up greyed.
                        editAccount.setText(openYdhData.getFLoginName());
                        editPass.setText(openYdhData.getFLoginPwd());

                        // The device list appears only when FMachineVisble is "1". A new adapter
                        // is built on each load with orgaid and the server's FInUse value, so it
                        // reflects the loaded state rather than any later local toggle.
                        if (openYdhData.getFMachineVisble().equals("1")) {
                            llDevices.setVisibility(View.VISIBLE);

                            openGoodsAdapter = new OpenGoodsAdapter(openYdhData.getFMachineList(), OpenGoodsActivity.this, OpenGoodsActivity.this, orgaid, openYdhData.getFInUse());
                            lvDevice.setAdapter(openGoodsAdapter);
                        } else {
                            llDevices.setVisibility(View.GONE);
                        }
                    }

                } else {
                    svOpenGoods.onRefreshComplete();
                    ToastUtil.showToast(OpenGoodsActivity.this, openYdhBean.getMessage());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_open_goods_set_select: //开关是否启用
                // isSelect decides the direction of the toggle. Each branch sets inUse, the
                // checkbox image, the enabled state and the text colour together, so these stay
                // consistent.
                if (isSelect) {
                    //如果选中就将其改为不选中状态
                    inUse = "0";

                    ivSelect.setBackgroundResource(R.drawable.iv_login_not_remember);

                    editAccount.setEnabled(false);
                    editPass.setEnabled(false);

                    isSelect = false;

                    //将字体颜色变灰
                    editAccount.setTextColor(getResources().getColor(R.color.default_shape_line_color));
                    editPass.setTextColor(getResources().getColor(R.color.default_shape_line_color));

                    // Both underlines turn grey because the disabled boxes can no longer show an
                    // active focus colour.
                    vAccount.setBackgroundResource(R.color.default_shape_line_color);
                    vPass.setBackgroundResource(R.color.default_shape_line_color);

                } else {
                    //如果没选就将其改为选中
                    inUse = "1";

                    ivSelect.setBackgroundResource(R.drawable.iv_login_remember);
                    isSelect = true;

                    //设置字体颜色
                    editAccount.setTextColor(getResources().getColor(R.color.dark_grey));
                    editPass.setTextColor(getResources().getColor(R.color.dark_grey));

                    editPass.setEnabled(true);
                    editAccount.setEnabled(true);

                    // Only one underline turns orange; if both flags were somehow true, the
                    // account box wins.
                    if (isAccountFocus) {
                        vAccount.setBackgroundResource(R.color.orange);
                    } else if (isPassFocus) {
                        vPass.setBackgroundResource(R.color.orange);
                    }
                }
                break;
            case R.id.tv_open_goods_submit: //确认按钮
                submit(); //网络请求确认启用状态等数据
                break;

        }
    }

    @Override
    protected void onResume() {
        // On the first resume after onCreate, isChange is normally false, so only initView's load
        // runs. A return from a successful remark edit triggers exactly one reload.
        super.onResume();
        //判断修改备注数据成功与否，刷新当前页面
        if (isChange) {
            //网络请求获取列表数据
            getOpenYdhData();
            // The flag is cleared right after the request starts, so later resumes do not reload
            // again.
            isChange = false;
        }
    }

    //网络请求确认修改数据
    private void submit() {
        // The settings are posted to a fixed path appended to the user's base address.
        String url = userBean.getHttpUrl() + "/ywqitemdata/setydhusestatus";
        // the account and password go in the form body, not in the url; only the base address is logged
        Log.e("\u5f00\u901a\u4e91\u8ba2\u8d27\u4e0a\ufffd\u97af\u537f\ufffd\u540d\u5bc6\ufffda", userBean.getHttpUrl());
        // The form sends the ydhid, orgaid, the current inUse and the boxes' current text. The
        // text is sent even when inUse is "0" and the boxes are disabled.
        OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<SuccessBean>() {
            @Override
            public void onError(Request request, Exception e) {
                // A network failure only prints the stack trace; the user sees no message.
                e.printStackTrace();
            }

            @Override
            public void onResponse(SuccessBean successBean) {
                // "1" means the settings were saved. Any other value shows the server's message,
                // and the local state is left as the user set it.
                if (successBean.getSuccess().equals("1")) {
                    ToastManager.show("设置成功！");
                } else {
                    ToastManager.show(successBean.getMessage());
                }
            }
        }, new OkHttpClientManager.Param("_ydhid", userBean.getYdhid()), new OkHttpClientManager.Param("_orgaid", orgaid),
           new OkHttpClientManager.Param("_inuse", inUse), new OkHttpClientManager.Param("_username", editAccount.getText().toString()),
           new OkHttpClientManager.Param("_pwd", editPass.getText().toString()));
    }
}
