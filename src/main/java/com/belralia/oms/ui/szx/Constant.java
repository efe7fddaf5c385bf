/*
 * Holds app-wide constants: fully qualified service class names, a notification channel ID built
 * at class-load time from the app package name, fixed request and notification IDs, shared Intent
 * extra key names and a search delay value.
 */
package com.belralia.oms.ui.szx;

import com.belralia.oms.ui.szx.utils.AppUtils;

public class Constant {
    public static final float SCALE = 0.006f;

    public static final String SERVICE_WMS = "com.belralia.oms.brodercast.server.WmsService";//Wms服务
    public static final String SERVICE_LOCATION = "com.belralia.oms.brodercast.server.LocationService";//定位服务
    /**
     * Computed once, when Constant is first loaded, from whatever AppUtils returns at that moment;
     * the result is that package name followed by a fixed suffix.
     */
    public static final String BROADCAST_CHANNEL_ID = AppUtils.getAppPackageName() + ".importance";//通知最高优先级ID

    public static final int REQUEST_CODE_COMMON = 1000;
    public static final int NOTIFICATION_ID_API = 111;
    public static final int NOTIFICATION_ID_MWS = 222;
    public static final int NOTIFICATION_ID_LOCATION = 333;
    public static final int NOTIFICATION_ID_MWS_MSG = 444;
    public static String WECHAT_MIN_ID = "";

    //通用跳转参数
    public static final String TRANSMIT_URI = "uri";
    public static final String TRANSMIT_LIST = "list";
    public static final String TRANSMIT_OBJECT = "object";
    public static final String TRANSMIT_TITLE = "title";
    public static final String TRANSMIT_VALUE = "value";
    public static final String TRANSMIT_FLAG = "flag";

    public static final int SEARCH_DELAY = 600;
}
