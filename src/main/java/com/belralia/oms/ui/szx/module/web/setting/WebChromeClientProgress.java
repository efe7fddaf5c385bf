/*
 * Links WebView page events to a BaseWebAct: each page title received becomes the activity title
 * when isShowTitleFromHtml allows it, and load progress drives a progress bar.
 */
package com.belralia.oms.ui.szx.module.web.setting;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.belralia.oms.ui.szx.module.web.BaseWebAct;

public class WebChromeClientProgress extends WebChromeClient {

    private ProgressBar progress;
    private BaseWebAct activity;

    public WebChromeClientProgress(ProgressBar progress, BaseWebAct activity) {
        this.progress = progress;
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (activity.isShowTitleFromHtml()) {
            activity.setTitle(title);
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // The bar is hidden only at exactly 100; e.g. 40 shows it at 40 and a later 100 hides it.
        progress.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
        progress.setProgress(newProgress);
    }
}
