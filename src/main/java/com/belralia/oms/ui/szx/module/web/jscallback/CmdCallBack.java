/*
 * Exposes execute to page JavaScript through @JavascriptInterface; each call logs the JSON string
 * it receives and parses it with Gson into a list of strings. The WebView given to the constructor
 * is kept in a field.
 */
package com.belralia.oms.ui.szx.module.web.jscallback;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.reflect.TypeToken;
import com.belralia.oms.ui.szx.PLog;
import com.belralia.oms.ui.szx.utils.GsonUtils;

import java.util.List;

public class CmdCallBack {
    private WebView webView;

    public CmdCallBack(WebView webView) {
        this.webView = webView;
    }

    //H5回调
    @JavascriptInterface
    public void execute(String json) {
        PLog.e(json);
        List<String> list = GsonUtils.getInstance().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }
}
