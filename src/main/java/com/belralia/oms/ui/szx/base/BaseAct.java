/*
 * Base activity that fixes the startup order and the back behaviour for its subclasses. onCreate
 * stores the activity, inflates getContentView, binds ButterKnife fields, optionally registers
 * with the event bus and then builds the title bar from the overridable hooks. The system back
 * key, onBackPressed and the title bar's back button all go to onBack, which can ask before
 * leaving. Only RESULT_OK activity results reach onActResultOK, and each lifecycle callback is
 * logged with the class name.
 */
package com.belralia.oms.ui.szx.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belralia.oms.R;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.brodercast.server.ToastManager;
import com.belralia.oms.ui.szx.PLog;
import com.belralia.oms.ui.szx.utils.DimenUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.utils.TopUtil;
import com.belralia.oms.utils.yzfutils.eventbus.EventBusManager;

public abstract class BaseAct extends BaseActivity {

    protected Activity mActivity;

    protected boolean isTipBack() {
        return false;
    }

    /**
     * isShowHead gates initTopView, and the other int hooks go unchanged to
     * TopUtil.setViewVisiable. The defaults are 1 for head, back image and title text, and 0 for
     * the more image and more text.
     */
    protected int isShowHead() {
        return 1;
    }

    protected int isShowTitleText() {
        return 1;
    }

    protected abstract CharSequence getTitleStr();

    /**
     * Returns the title alone when subText is null or empty. Otherwise it joins the two with a
     * newline and shrinks everything after the title. For "Orders" and "Today", the span covers
     * indices 6 to 12, which is the newline plus the subtitle.
     */
    protected CharSequence getTitleSubStr(String title, String subText) {
        if (TextUtils.isEmpty(subText)) {
            return title;
        }
        String result = title + "\n" + subText;
        SpannableString spannableString = new SpannableString(result);
        // subtitle line drawn smaller than the title
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.55f);
        spannableString.setSpan(relativeSizeSpan, title.length(), result.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    protected int isShowBackImg() {
        return 1;
    }

    protected int isShowMoreImg() {
        return 0;
    }

    protected int isShowMoreText() {
        return 0;
    }

    protected String getBackTips() {
        return "数据未提交，是否现在退出？";
    }

    protected void onBack() {
        // finish() is called only from the dialog's confirm callback. isTipBack() and
        // getBackTips() are handed to ViewHelper along with that callback.
        ViewHelper.showWarnDialog(isTipBack(), getBackTips(), mActivity, new ViewHelper.SimpleConfirmListener() {
            @Override
            public void confirm(TextView dialog) {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so only onBack decides whether the activity
        // closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs after setContentView, so the title bar views must be in the inflated layout. When
     * isShowHead() is not 1, nothing is touched and no back listener is set.
     */
    protected void initTopView() {
        if (isShowHead() == 1) {
            TopUtil.setViewVisiable(this, isShowBackImg(), 0, 0, isShowTitleText(), isShowMoreImg(), isShowMoreText());
            TopUtil.setCenterText(this, getTitleStr());
            findViewById(R.id.ll_titlev_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBack();
                }
            });
        }
    }

    protected void setShowMoreImg(String front) {
        // Requires iv_top_more to be a TextView in the layout, or the assignment throws
        // ClassCastException.
        TextView textView = findViewById(R.id.iv_top_more);
        textView.setText(front);
    }

    protected void setShowMoreText(String text) {
        TextView textView = findViewById(R.id.tv_top_more);
        textView.setText(text);
    }

    /**
     * Sets the icon as the background and forces an 18 dp square, so any drawable size fills the
     * same slot.
     */
    protected void setShowMoreImg(int resId) {
        View view = findViewById(R.id.iv_top_more);
        view.setBackgroundResource(resId);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        float dpSide = 18.0f;
        layoutParams.width = DimenUtils.dp2px(dpSide);
        layoutParams.height = DimenUtils.dp2px(dpSide);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Gives tv_top_more the same 18 dp square icon treatment.
     */
    protected void setShowMoreText(int resId) {
        View view = findViewById(R.id.tv_top_more);
        view.setBackgroundResource(resId);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        float dpSide = 18.0f;
        layoutParams.width = DimenUtils.dp2px(dpSide);
        layoutParams.height = DimenUtils.dp2px(dpSide);
        view.setLayoutParams(layoutParams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // Content must be set before ButterKnife.bind, which looks up the annotated views in it,
        // and before initTopView.
        setContentView(getContentView());
        ButterKnife.bind(this);

        // isRegisterEventBus() must return the same value here and in onDestroy, or registration
        // and unregistration stop matching.
        if (isRegisterEventBus()) {
            EventBusManager.register(this);
        }

        initTopView();
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    protected abstract int getContentView();

    @Override
    public boolean isCloseActivity() {
        return false;
    }

    /**
     * Null or empty messages are dropped, and toastSuccess shows its message the same way.
     */
    public void toastFail(CharSequence msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        ToastManager.show(msg);
    }

    public void toastSuccess(CharSequence msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        ToastManager.show(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled and other results are ignored, so subclasses override onActResultOK instead of
        // this method.
        if (resultCode == RESULT_OK) {
            onActResultOK(requestCode, data);
        }
    }

    protected void onActResultOK(int requestCode, Intent data) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PLog.e(getLocalClassName(), "onNewIntent");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        PLog.e(getLocalClassName(), "onRestart");
    }

    @Override
    protected void onStart() {
        super.onStart();
        PLog.e(getLocalClassName(), "onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        PLog.e(getLocalClassName(), "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        PLog.e(getLocalClassName(), "onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        PLog.e(getLocalClassName(), "onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isRegisterEventBus()) {
            EventBusManager.unregister(this);
        }
        PLog.e(getLocalClassName(), "onDestroy");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        PLog.e(getLocalClassName(), "onSaveInstanceState");
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        PLog.e(getLocalClassName(), "onRestoreInstanceState");
    }
}
