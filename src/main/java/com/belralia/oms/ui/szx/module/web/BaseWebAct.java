/*
 * Shows a web page inside an activity: onCreate configures the WebView, attaches a
 * progress-and-title client and a page client, then loads the URL and title from the launching
 * intent. A new intent sent to a running instance replaces URL and title and reloads through the
 * same init step. The back key walks the WebView history before leaving, and onDestroy tears the
 * WebView down.
 */
package com.belralia.oms.ui.szx.module.web;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.BaseAct;
import com.belralia.oms.ui.szx.module.web.setting.WebChromeClientProgress;
import com.belralia.oms.ui.szx.module.web.setting.WebUtils;
import com.belralia.oms.ui.szx.module.web.setting.WebViewClientHandle;

/**
 * Subclasses must be launched with WEB_URL and WEB_TITLE extras; both are read in onCreate and onNewIntent.
 */
public abstract class BaseWebAct extends BaseAct {
    protected static final String WEB_URL = "web_url";
    protected static final String WEB_TITLE = "web_title";
    protected String title;
    protected String url;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.web)
    protected WebView web;

    @Override
    protected int getContentView() {
        return R.layout.act_web;
    }

    //定制
    public boolean isShowTitleFromHtml(){
        return true;
    }

    /**
     * The intent title is set first; when isShowTitleFromHtml is true it is overwritten once the
     * page reports its title.
     */
    private void init() {
        setTitle(title);
        web.loadUrl(url);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The data URI is copied and url and title are taken from the new intent, so init() loads
        // the requested page.
        getIntent().setData(intent.getData());
        url = intent.getStringExtra(WEB_URL);
        title = intent.getStringExtra(WEB_TITLE);
        init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The WebView is configured and both clients are attached before init() loads, so the
        // first load already drives the progress bar and the title.
        web.requestFocusFromTouch();
        WebUtils.setting(web.getSettings());
        web.clearCache(true);//不要缓存

        web.setWebChromeClient(new WebChromeClientProgress(progress,this));
        web.setWebViewClient(new WebViewClientHandle(this));

        url = getIntent().getStringExtra(WEB_URL);
        title = getIntent().getStringExtra(WEB_TITLE);
        init();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back navigates inside the WebView only while it has history; on the first page the key
        // falls through to the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && web.canGoBack()) {
            web.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        if (web != null) {
            // 清除WebView
            ViewGroup parent = (ViewGroup) getWindow().getDecorView();
            parent.removeAllViews();
            web.destroy();
        }
        super.onDestroy();
    }

}
