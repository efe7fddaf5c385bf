package com.belralia.oms.ui.szx.module.web.setting;

import android.webkit.WebSettings;

public class WebUtils {

    /**
     * Settings for the app's web pages: scripts and DOM storage on, pages fitted to the screen,
     * zoom without the on-screen buttons, mixed content allowed.
     */
    public static void setting(WebSettings settings) {
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }
}
