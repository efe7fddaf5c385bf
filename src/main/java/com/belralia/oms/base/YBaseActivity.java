/*
 * Base activity that fixes the startup order for its subclasses and registers each instance with
 * the app's activity stack. onCreate sets the layout, binds the views and loads the saved login
 * data. It then calls initLogic, initView, initViewListener and requestData in that order, so each
 * step can rely on bound views and userBean.
 */
package com.belralia.oms.base;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.utils.yzfutils.eventbus.EventBusManager;
import com.smart.library.manager.AppManager;

public abstract class YBaseActivity extends FragmentActivity {

    public UserBean userBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置布局内容
        setContentView(getLayoutId());
        AppManager.getAppManager().addActivity(this);
        // This must follow setContentView, because ButterKnife looks up the annotated views in the
        // layout that was just set.
        ButterKnife.bind(this);// 绑定到butterknife
        userBean = DataStorage.getLoginData(this);
        initLogic();
        initView(savedInstanceState);
        initViewListener();
        requestData();
        // Registration is the last step, so events are received only after the setup steps have
        // finished.
        if (isRegisterEventBus()) {
            EventBusManager.register(this);
        }
    }

    /**
     * 设置布局的id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化逻辑
     */
    protected abstract void initLogic();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initViewListener();

    /**
     * 请求服务器
     */
    protected abstract void requestData();

    public void BackSharingClick(View view) {
        AppManager.getAppManager().finishActivity();
    }

    public boolean isCloseActivity() {
        return true;
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same flag as onCreate, so only activities that registered are unregistered.
        if (isRegisterEventBus()) {
            EventBusManager.unregister(this);
        }
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (isCloseActivity()) {
            // The back key is still passed to super below, so the default back handling also runs.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                AppManager.getAppManager().finishActivity(this);
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
