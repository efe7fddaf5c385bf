/*
 * Base fragment that inflates getContentView, binds ButterKnife fields to that view and releases
 * the binding when the view is destroyed. Show and hide changes are routed to onShow and onHide.
 * Only RESULT_OK activity results reach onActResultOK, and every lifecycle callback is logged with
 * the class name.
 */
package com.belralia.oms.ui.szx.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belralia.oms.brodercast.server.ToastManager;
import com.belralia.oms.ui.szx.PLog;

public abstract class BaseFra extends Fragment {

    protected Fragment mFragment;
    /**
     * Set in onCreateView and released in onDestroyView, so it lives exactly as long as the
     * fragment's view.
     */
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        PLog.e(getClass().toString(), "onAttach");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mFragment is this fragment itself, available to subclasses from onCreate on.
        mFragment = this;
        PLog.e(getClass().toString(), "onCreate");
    }

    /**
     * 创建视图
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the fragment's context without attaching to container, because the
        // fragment manager adds the returned view itself.
        View view = LayoutInflater.from(getContext()).inflate(getContentView(), container, false);
        unbinder = ButterKnife.bind(this, view);
        PLog.e(getClass().toString(), "onCreateView");
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PLog.e(getClass().toString(), "onViewCreated");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        PLog.e(getClass().toString(), "onActivityCreated");
    }

    @Override
    public void onStart() {
        super.onStart();
        PLog.e(getClass().toString(), "onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        PLog.e(getClass().toString(), "onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        PLog.e(getClass().toString(), "onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        PLog.e(getClass().toString(), "onStop");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        PLog.e(getClass().toString(), "onDestroyView");
        // Unbinding nulls the bound view fields, so subclasses must not touch them after this
        // point.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PLog.e(getClass().toString(), "onDestroy");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        PLog.e(getClass().toString(), "onDetach");
    }

    /**
     * Only logged: visibility hints do not reach onShow or onHide.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        PLog.e(getClass().toString(), "setUserVisibleHint");
    }

    /**
     * Fires for show and hide transactions, not for ordinary lifecycle changes, so onShow is not
     * called on the first display.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        PLog.e(getClass().toString(), "onHiddenChanged：" + hidden);
        if (hidden) {
            onHide();
        } else {
            onShow();
        }
    }

    protected abstract int getContentView();

    /**
     * Null or empty messages are skipped, and success and failure toasts look the same.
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

    protected void onHide() {

    }

    protected void onShow() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other result codes are dropped, so subclasses override onActResultOK.
        if (resultCode == Activity.RESULT_OK) {
            onActResultOK(requestCode, data);
        }
    }

    protected void onActResultOK(int requestCode, Intent data) {

    }
}
