/*
 * Adds to the base crash handling by uploading crash details when the stored "isAgree" preference
 * is true. The preference is read on the first crash and cached in the field.
 */
package com.belralia.oms.ui.szx.utils;

import com.smart.library.okhttp.OkHttpClientManager;

/**
 * 处理APP异常崩溃信息
 */
public class AppCrashHandler extends CrashHandler {


    private Boolean isAgree;

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // The base handling runs first; the upload happens only if that call returns.
        super.uncaughtException(thread, ex);
        if (isAgree == null) {
            isAgree = SPManager.getDefaultPre().getBoolean("isAgree", false);
        }
        if (isAgree) {
            OkHttpClientManager.submitErrorLog(CrashHandler.getCrashInfo(ex), "");
        }
    }
}
