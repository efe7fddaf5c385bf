/*
 * Bluetooth print screen that loads its notes from the server for a given stock id and key. action
 * passes both as extras, and onCreate reads them before the parent's creation runs. initPage
 * requests the notes, stores them in dataList and then calls initData.
 */
package com.belralia.oms.ui.szx.module.distribution.simple;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.print.PrintBluetoothAct;
import com.belralia.oms.ui.szx.module.print.PrintVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;

import java.util.List;

public class PrintBluetoothBhAct extends PrintBluetoothAct {

    private int stockId;
    private String bhKey;

    public static void action(int stockId, String bhKey, Context context) {
        Intent intent = new Intent(context, PrintBluetoothBhAct.class);
        intent.putExtra("stockId", stockId);
        intent.putExtra("bhKey", bhKey);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both values are set before super.onCreate so they are ready for any setup the parent
        // does; a missing stockId defaults to 0.
        stockId = getIntent().getIntExtra("stockId", 0);
        bhKey = getIntent().getStringExtra("bhKey");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initPage() {
        // The response is a list of lists of notes, assigned as is to dataList before initData
        // renders them; elView is handed to the callback.
        OkHttpHelper.request(Api.zxdPrintDataUnClose(stockId, bhKey), new NetCallBack<ResponseVo<List<List<PrintVo.Note>>>>(elView){
            @Override
            public void doSuccess(ResponseVo<List<List<PrintVo.Note>>> data) {
                dataList = data.getData();
                initData();
            }
        });
    }
}
