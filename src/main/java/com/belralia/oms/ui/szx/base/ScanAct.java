package com.belralia.oms.ui.szx.base;

import android.content.BroadcastReceiver;
import android.os.Bundle;

import com.belralia.oms.ui.szx.ScanUtils;

/**
 * Screen that takes barcodes from the device scanner: each scan goes to getCallBack() while the
 * screen is visible (the receiver is registered between onStart and onStop).
 */
public abstract class ScanAct extends BaseAct {

    private BroadcastReceiver scanBroadcast;

    protected abstract ScanUtils.CallBack getCallBack();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScanUtils.initScanner();
        scanBroadcast = ScanUtils.getBroadcastReceiver(getCallBack());
    }

    @Override
    protected void onStart() {
        super.onStart();
        ScanUtils.register(this, scanBroadcast);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ScanUtils.unregister(this, scanBroadcast);
    }
}
