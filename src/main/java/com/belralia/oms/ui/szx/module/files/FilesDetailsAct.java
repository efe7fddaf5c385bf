/*
 * Opens the customer-record editor for an existing record and, after a save, returns the saved
 * item id to the caller.
 */
package com.belralia.oms.ui.szx.module.files;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belralia.oms.ui.data.AddCustomerListActivity;

public class FilesDetailsAct extends AddCustomerListActivity {

    /**
     * Every value except position is passed as a string, so filesType and id are turned into text
     * by concatenation; action is "2" and the edit and new flags are fixed.
     */
    public static void actionEdit(int filesType, int id, String titleStr, Activity context, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", 0);
        bundle.putString("titleStr", titleStr);//标题
        bundle.putString("type", filesType + "");
        bundle.putString("itemId", id + "");
        bundle.putString("groupId", "0");
        bundle.putString("copyId", "0");
        bundle.putString("action", "2");
        bundle.putString("goodName", "goodName");
        bundle.putString("isEdit", "1");   //  是从修改信息过来的吗
        bundle.putString("isNew", "0");   //  是新建客户
        bundle.putString("hasGps", "0");

        Intent intent = new Intent();
        intent.setClass(context, FilesDetailsAct.class);
        intent.putExtras(bundle);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Returns the saved id as the int extra value with RESULT_OK and closes the editor.
     */
    @Override
    protected void saveSuccess(int itemId) {
        Intent intent = new Intent();
        intent.putExtra("value", itemId);
        setResult(RESULT_OK, intent);
        finish();
    }
}
