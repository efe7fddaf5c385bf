/*
 * Starts a details variant of the bill search condition screen for a result, using the same title,
 * bill type and query type extras as ConditionAct, with all page behaviour inherited unchanged.
 */
package com.belralia.oms.ui.szx.module.search;

import android.app.Activity;
import android.content.Intent;

import com.belralia.oms.ui.szx.module.bill.BillSearchConditionAct;

public class ConditionDetailsAct extends BillSearchConditionAct {
    public static void action(String title, String status, int billType, Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ConditionDetailsAct.class);
        intent.putExtra("title", title);
        intent.putExtra("billType", billType);
        intent.putExtra("queryType", status);
        activity.startActivityForResult(intent, requestCode);
    }


}
