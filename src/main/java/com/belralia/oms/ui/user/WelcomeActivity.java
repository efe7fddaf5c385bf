/*
 * Launch splash screen that clears any stored login and then opens LoginActivity. Until the user
 * agrees to the privacy dialog, it waits for that choice. Once the isAgree preference is true, a
 * background thread sleeps mMis seconds and posts READY to a main-thread Handler. Both paths end
 * in action(), which starts LoginActivity with a bundle and finishes this screen. If the activity
 * is not the root of its task, it finishes at once, so launching again returns to the existing
 * task instead of restarting it.
 */
package com.belralia.oms.ui.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.SupplierBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.szx.model.UserModel;
import com.belralia.oms.ui.szx.module.ApiRecordAct;
import com.belralia.oms.ui.szx.module.web.WebAct;
import com.belralia.oms.ui.szx.utils.ResUtils;
import com.belralia.oms.ui.szx.utils.SPManager;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.smart.library.manager.AppManager;
import com.smart.library.util.IntentUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseActivity {

    /**
     * Message code that the timer thread posts and handleMessage waits for.
     */
    private final int READY = 1;    //准备好了

    /**
     * Splash delay in seconds; with 2, the thread sleeps 2 * 1000 = 2000 ms.
     */
    private int mMis = 2;// 延迟秒数
    /**
     * Passed to LoginActivity together with isGetData, under the same key names.
     */
    private List<SupplierBean.SupplierData> accountList = new ArrayList<>();
    private boolean isGetData = false;
    /**
     * Set in onDestroy so that a READY message delivered late cannot start LoginActivity from a
     * destroyed screen.
     */
    private boolean mDestroyed = false;
    private Activity mContext;

    /**
     * 初始化数据
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_welcome);
        mContext = this;
        ApiRecordAct.showNotify(this);
        ((ImageView) findViewById(R.id.iv_bg)).setImageResource(ResUtils.getMetaDataResource("welcome"));

        // Clears the current user and resets the stored login data to an empty JSON object on
        // every launch, before the task-root check.
        UserModel.setUser(null);
        DataStorage.setData(this, "loginData", "{}");
        if (!isTaskRoot()) {   // 判断当前activity是不是所在任务栈的根
            finish();
            return;
        }
        // isAgree is written as true only by the agree button, so the dialog appears on every
        // launch until that button is tapped.
        if (!SPManager.getDefaultPre().getBoolean("isAgree", false)) {
            showDialog();
        } else {
            new Thread(mRun).start();
        }

    }

    private void showDialog() {
        View view = View.inflate(this, R.layout.dia_privacy, null);

        final Dialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCanceledOnTouchOutside(true);
        // Back and outside taps cannot dismiss the dialog, so the user must choose agree or
        // cancel; the later setCanceledOnTouchOutside(false) overrides the earlier true.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        Window window = dialog.getWindow();
        window.setContentView(view);

        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView agree = (TextView) view.findViewById(R.id.tv_agree);
        TextView privacy = (TextView) view.findViewById(R.id.tv_privacy);

        TextViewUtils.setTextViewUnderLine(privacy);
        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebAct.action(getString(R.string.privacy_url), "隐私政策", mContext);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel finishes the splash without saving agreement, so the dialog returns on
                // the next launch.
                finish();
            }
        });
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // commit writes synchronously, so the flag is stored before action() runs;
                // agreeing goes straight to LoginActivity without the timed delay.
                SPManager.getDefaultPreEditor().putBoolean("isAgree", true).commit();
                action();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDestroyed = true;
        // Drops a READY message still queued so that handleMessage does not run after destruction;
        // a thread still sleeping can post one later, and mDestroyed then blocks it.
        handler.removeCallbacks(mRun);
        handler.removeMessages(READY);
    }

    private void action() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isGetData", isGetData);
        // The ArrayList is cast to Serializable for the bundle, and the cast holds because
        // ArrayList implements it.
        bundle.putSerializable("accountList", (Serializable) accountList);
        IntentUtil.mStartActivityWithBundle(mContext, LoginActivity.class, bundle);
        overridePendingTransition(R.anim.fade, R.anim.hold);
        AppManager.getAppManager().finishActivity(mContext);
    }


    private Runnable mRun = new Runnable() {
        @Override
        public void run() {
            try {
                // Runs on its own thread so the sleep does not block the UI; the handler was
                // created with the activity on the main thread, so READY is handled there.
                Thread.sleep(mMis * 1000);
                handler.sendEmptyMessage(READY);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    };

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case READY:
                    if (!mDestroyed) action();
                    break;
            }
        }
    };
}
