package com.belralia.oms.ui.szx.base;

import android.content.BroadcastReceiver;
import android.os.Bundle;

import com.belralia.oms.ui.szx.ScanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * List screen that takes barcodes from the device scanner: each scan goes to getCallBack()
 * while the screen is visible (the receiver is registered between onStart and onStop).
 */
public abstract class ScanListAct<T extends BaseQuickAdapter> extends ListAct<T> {

    /**
     * Busy flag of the screen's scan handling: set while a scan is being handled.
     */
    protected boolean isNoScan;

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
