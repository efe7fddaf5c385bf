/*
 * Builds the settings screen and reacts to its taps: opening other screens, logging out, clearing
 * the cache and storing two switch values. initView reads the local save-image flag and fills the
 * labels, then routes most clicks to onClick, which switches on the view id. The close-page switch
 * is set from a server request, and its change listener is attached only inside that request's
 * success callback. The save-image flag is kept locally through DataStorage as "1" or "0" and is
 * read back each time the screen is built.
 */
package com.belralia.oms.ui.data;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.belralia.oms.R;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.brodercast.server.ToastManager;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.szx.JPush;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.model.UserModel;
import com.belralia.oms.ui.szx.module.PermissionAct;
import com.belralia.oms.ui.szx.module.web.WebAct;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.AppUtils;
import com.belralia.oms.ui.szx.utils.CacheUtils;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.user.LoginActivity;
import com.belralia.oms.utils.TopUtil;
import com.belralia.oms.utils.yzfutils.appupdate.AppUpdateUtil;
import com.smart.library.manager.AppManager;
import com.smart.library.util.IntentUtil;

/*
 * 模块：系统设置
 * 功能描述：保存图片、版本更新、清除缓存、退出登录、查看我的消息
 * */
public class SettingActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /** 保存图片*/private CheckBox ivSaveImageLocal;
    /**
     * Mirrors an integer setting held on the server; a value of 1 shows as checked, and toggling
     * it sends the new value back.
     */
    private CheckBox cb_goods_save_close;
    /** 修改密码按钮、退出按钮、我的消息按钮  */private RelativeLayout rlChangePass, rlExit,rlMyMessage,rl_update,rl_wms;

    /** 本地数据  */private String isSaveImageLocal;
    /** 清除缓存  */private TextView tv_temp,tv_version_data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_set);
        //设置顶部
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 0);
        TopUtil.setCenterText(this, getResources().getString(R.string.set_title));
        // Has to run after setContentView, because every findViewById in initView needs the
        // inflated layout.
        initView();
    }

    public static void goActivity(Context context) {
        IntentUtil.mStartActivity(context, SettingActivity.class);
    }

    private void initView() {
        // Only the stored string "1" counts as on: the check below compares against it, so "0" or
        // any other value leaves the box unchecked.
        isSaveImageLocal = DataStorage.getData(this, "isSaveImageLocal");
        ivSaveImageLocal = (CheckBox) findViewById(R.id.iv_setting_saveimage);
        cb_goods_save_close=findViewById(R.id.cb_goods_save_close);
        rlMyMessage = (RelativeLayout) findViewById(R.id.rl_set_meesage);
        RelativeLayout rl_temp = (RelativeLayout) findViewById(R.id.rl_temp);
        RelativeLayout rl_permission = (RelativeLayout) findViewById(R.id.rl_permission);
        rlExit = (RelativeLayout) findViewById(R.id.rl_set_exit);
        rlChangePass = (RelativeLayout) findViewById(R.id.rl_set_change_pass);
        rl_update = (RelativeLayout) findViewById(R.id.rl_update);
        rl_wms = (RelativeLayout) findViewById(R.id.rl_wms);
        tv_version_data = findViewById(R.id.tv_version_data);
        TextViewUtils.setTextViewUnderLine(tv_version_data);
        tv_temp = (TextView) findViewById(R.id.tv_temp);
        TextView tv_version = findViewById(R.id.tv_version);
        tv_version.setText("V" + AppUtils.getAppVersionName());
        tv_temp.setText(CacheUtils.getTotalCacheSize());

        findViewById(R.id.tv_destroy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming only shows a message here; no request is made and nothing is deleted.
                ViewHelper.showConfirmDialog("确定要删除个人信息及注销用户账号？",
                        SettingActivity.this,
                        new ViewHelper.SimpleConfirmListener() {
                    @Override
                    public void confirm(TextView tv) {
                        ToastManager.show("该测试账套管理员不可删除！");
                    }
                });
            }
        });
        // Each of these views goes to onClick below, which picks the action by view id.
        findViewById(R.id.tv_privacy).setOnClickListener(this);
        tv_version_data.setOnClickListener(this);
        rl_temp.setOnClickListener(this);
        rl_permission.setOnClickListener(this);
        rl_wms.setOnClickListener(this);
        rl_update.setOnClickListener(this);
        rlMyMessage.setOnClickListener(this);
        rlExit.setOnClickListener(this);
        // A click listener is used rather than a checked-change listener, so the setChecked calls
        // just below do not write the flag back; only a user tap stores it.
        ivSaveImageLocal.setOnClickListener(this);
        rlChangePass.setOnClickListener(this);
        //是否保存图片
        if (isSaveImageLocal.equals("1")) {
            ivSaveImageLocal.setChecked(true);
        } else {
            ivSaveImageLocal.setChecked(false);
        }

        // The reply's data decides the switch: 1 checks it, while 0 or any other number leaves it
        // unchecked.
        OkHttpHelper.request(Api.getMyInfoClosePage(), new NetCallBack<ResponseVo<Integer>>() {
            @Override
            public void doSuccess(ResponseVo<Integer> vo) {
                cb_goods_save_close.setChecked(vo.getData() == 1);

                // Attached only after setChecked, so syncing the switch to the server value does
                // not fire a save request straight back to the server.
                cb_goods_save_close.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Checked sends 1 and unchecked sends 0. The reply is not read.
                        OkHttpHelper.request(Api.setMyInfoClosePage(isChecked?1:0), new NetCallBack<ResponseVo>() {
                            @Override
                            public void doSuccess(ResponseVo vo) {
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Bundle bundle;
        // The bundle declared above is used only by the logout branch.
        switch (v.getId()) {
            case R.id.rl_permission://权限
                startActivity(new Intent(this, PermissionAct.class));
                break;
            case R.id.rl_wms://下载管理
                startActivity(new Intent(this,DownLoadAct.class));
                break;
            case R.id.iv_setting_saveimage://保存图片到本地
                // By the time the click arrives, the CheckBox has already toggled, so isChecked is
                // the new state. For example, checking the box stores "1", which initView reads as
                // checked on the next visit.
                if (ivSaveImageLocal.isChecked()) {
                    DataStorage.setData(SettingActivity.this, "isSaveImageLocal", "1");
                } else {
                    DataStorage.setData(SettingActivity.this, "isSaveImageLocal", "0");
                }
                break;
            case R.id.rl_update://版本更新
                AppUpdateUtil.checkVersionUpdate(this, true);
                break;
            case R.id.rl_set_meesage://我的消息
                SettingMessageActivity.goActivity(this);
                break;
            case R.id.rl_set_exit://退出登录
                // Logout closes the app manager's activities, blanks the stored login data, calls
                // UserModel.logout and then opens LoginActivity with isGetData set to false.
                AppManager.getAppManager().finishAllActivity();
                DataStorage.setData(SettingActivity.this, "loginData", "");
                bundle = new Bundle();
                bundle.putBoolean("isGetData", false);
                UserModel.logout(this);
                IntentUtil.mStartActivityWithBundle(this, LoginActivity.class, bundle);
                break;
            case R.id.rl_temp:
                ViewHelper.showConfirmDialog("是否清空缓存？" ,this,
                        new ViewHelper.SimpleConfirmListener() {
                    @Override
                    public void confirm(TextView tv) {
                        // The size is read again after clearing, so the label shows what is left
                        // rather than the old total; the push tags are cleared as part of the same
                        // confirm.
                        CacheUtils.clearAllCache();
                        tv_temp.setText(CacheUtils.getTotalCacheSize());
                        JPush.clearTags();
                    }
                });
                break;
            case R.id.rl_set_change_pass://修改登录密码
                IntentUtil.mStartActivity(SettingActivity.this, ChangePasswordActivity.class);
                break;
            case R.id.tv_privacy:
                WebAct.action(getString(R.string.privacy_url),"隐私政策",this);
                break;
            case R.id.tv_version_data:
                // Opens the version change log page in the in-app web screen.
                WebAct.action("http://app.example/ver/ywqVer.html","版本升级日志",this);
                break;
        }
    }
}
