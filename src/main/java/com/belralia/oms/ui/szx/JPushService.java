/*
 * Empty subclass of the JPush JCommonService that adds no behavior of its own.
 */
package com.belralia.oms.ui.szx;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}
