/*
 * Same scan flow as ScanAct, but this screen finishes after the first scan that returns any
 * orders, because isComplete always accepts.
 */
package com.belralia.oms.ui.szx.module.distribution;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ScanLoadingAct extends ScanAct {
    public static void action(String bills, Activity activity, int requestCode) {
        //扫描
        Intent intent = new Intent();
        intent.setClass(activity, ScanLoadingAct.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putString("where", "6");//6--单据扫描添加
        bundle.putString("bills", bills);//单号们
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected boolean isComplete(int size) {
        return true;
    }
}
