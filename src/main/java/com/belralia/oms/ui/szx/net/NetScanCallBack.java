/*
 * Adds sound cues to NetCallBack: a success tone for code "1", and an error tone for failed codes,
 * exceptions and transport failures. Loading-state handling is inherited unchanged.
 */
package com.belralia.oms.ui.szx.net;

import android.content.Context;

import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.utils.SoundUtils;
import com.smart.library.view.EmptyLayout;
import com.squareup.okhttp.Request;

import java.io.IOException;

/**
 * 扫描跟数量相关的网络请求返回调用此类 主要是声音提示
 *
 * @param <T>
 */
public class NetScanCallBack<T extends ResponseVo> extends NetCallBack<T> {

    /**
     * The implicit super() call shows no loading indicator.
     */
    public NetScanCallBack() {
    }

    public NetScanCallBack(EmptyLayout loadLayout) {
        super(loadLayout);
    }

    public NetScanCallBack(boolean isShowDialog, EmptyLayout loadLayout) {
        super(isShowDialog, loadLayout);
    }

    public NetScanCallBack(Context context) {
        super(context);
    }

    public NetScanCallBack(boolean isShowDialog, Context context) {
        super(isShowDialog, context);
    }

    /**
     * A subclass that overrides doSuccess has to call super to keep the success tone.
     */
    @Override
    public void doSuccess(T data) {
        SoundUtils.playRightTips();
    }

    @Override
    public void doFail(T data) {
        super.doFail(data);
        SoundUtils.playErrorTips();
    }

    @Override
    public void doError(Exception e) {
        super.doError(e);
        SoundUtils.playErrorTips();
    }

    @Override
    public void onFailure(Request request, IOException e) {
        // super only posts its UI work, so this tone plays at once on the OkHttp thread, and the
        // posted doError override then plays the error tone again.
        super.onFailure(request, e);
        SoundUtils.playErrorTips();
    }
}
