package com.belralia.oms.ui.szx.module.web.setting;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belralia.oms.ui.szx.module.web.BaseWebAct;

/**
 * Keeps http and https links inside the screen's WebView; other schemes (tel:, mailto:, app
 * links) are handed to the app that handles them.
 */
public class WebViewClientHandle extends WebViewClient {

    private BaseWebAct activity;

    public WebViewClientHandle(BaseWebAct activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        return true;
    }
}
