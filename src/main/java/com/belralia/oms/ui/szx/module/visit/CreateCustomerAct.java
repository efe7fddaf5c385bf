/*
 * Opens the shared customer-entry screen set up for a brand-new customer with edit on and GPS off.
 * It returns the tag from a successful save to the caller as the "value" result.
 */
package com.belralia.oms.ui.szx.module.visit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belralia.oms.ui.data.AddCustomerListActivity;

public class CreateCustomerAct extends AddCustomerListActivity {

    public static void action(Activity context, int requestCode) {
        Bundle bundle = new Bundle();
        // Every setting except position is passed as a string, including the numeric and flag
        // values.
        bundle.putInt("position", 0);
        bundle.putString("titleStr", "客户");
        bundle.putString("type", "1");
        bundle.putString("itemId", "0");
        bundle.putString("groupId", "0");
        bundle.putString("copyId", "0");
        bundle.putString("action", "1");
        bundle.putString("goodName", "goodName");
        bundle.putString("isEdit", "1");
        bundle.putString("isNew", "1");
        bundle.putString("hasGps", "0");

        Intent intent = new Intent();
        intent.setClass(context, CreateCustomerAct.class);
        intent.putExtras(bundle);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * 保存成功后，带回结果并关闭页面
     */
    @Override
    protected void saveSuccess(int tag) {
        Intent data = new Intent();
        // The tag is stored as an int under "value", with RESULT_OK.
        data.putExtra("value", tag);
        setResult(RESULT_OK, data);
        finish();
    }
}
