package com.belralia.oms.ui.szx;

import com.belralia.oms.base.XiubaApplication;

import cn.jpush.android.api.JPushInterface;

/**
 * Push helper: the tags bound to the logged-in user are cleared when the user leaves.
 */
public class JPush {

    private static int sequence;

    public static void clearTags() {
        JPushInterface.cleanTags(XiubaApplication.getInstance(), ++sequence);
    }
}
