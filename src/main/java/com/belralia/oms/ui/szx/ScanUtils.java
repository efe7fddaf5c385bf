/*
 * Connects hardware barcode scanners to the app through broadcasts. initScanner puts the device
 * scanner into broadcast output. register subscribes a receiver to four scan-result actions, and
 * getBroadcastReceiver builds that receiver: it pulls the code out of each action's own extra
 * format and hands it to a CallBack. A caller creates the receiver, registers it, and later
 * unregisters the same instance.
 */
package com.belralia.oms.ui.szx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.device.ScanManager;
import android.os.Build;
import android.util.Log;

import com.android.scanner.impl.ReaderManager;
import com.belralia.oms.base.XiubaApplication;

public class ScanUtils {
    /**
     * Action names for the four supported scanner broadcasts; each one carries its result in a
     * different extra layout, handled separately in getBroadcastReceiver.
     */
    private static final String SCN_CUST_ACTION_SCODE_XIAOBANG = "com.android.server.scannerservice.broadcast";//广播信号，晓邦的扫描信号
    private static final String SCN_CUST_ACTION_SCODE_XINDALU = "nlscan.action.SCANNER_RESULT";//广播信号，鑫大陆的扫描信号
    private static final String SCN_CUST_ACTION_SCODE_YOUBOXUN = "android.intent.ACTION_DECODE_DATA";//广播信号，大部分优博讯的扫描信号
    private static final String SCN_CUST_ACTION_SCODE_SHANGMI = "com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED";//广播信号，商米的扫描信号
    /**
     * Extra key read only for the first action's result string.
     */
    public static final String SCN_CUST_EX_SCODE = "scannerdata";//晓邦的扫描结果的消息字段

    public static void register(Context context, BroadcastReceiver broadcastReceiver) {
        IntentFilter filter = new IntentFilter(SCN_CUST_ACTION_SCODE_XIAOBANG);
        filter.addAction(SCN_CUST_ACTION_SCODE_XINDALU);
        filter.addAction(SCN_CUST_ACTION_SCODE_YOUBOXUN);
        filter.addAction(SCN_CUST_ACTION_SCODE_SHANGMI);
        // One receiver gets all four actions; the same receiver object has to be passed to
        // unregister later.
        context.registerReceiver(broadcastReceiver, filter);

    }

    public static interface CallBack {
        void success(String barcode);
    }

    public static void unregister(Context context, BroadcastReceiver broadcastReceiver) {
        // unregisterReceiver throws IllegalArgumentException if this receiver is not registered on
        // this context.
        context.unregisterReceiver(broadcastReceiver);
    }

    public static void release(ReaderManager readerManager) {
        readerManager.Release();

    }

    public static void initScanner() {
        // Devices whose brand matches get the ScanManager setup; all others get both of the
        // remaining setups, because the hardware is not detected any further.
        if ("Urovo".equals(Build.BRAND)) {
            initYouBoXun();
        } else {
            initXiaoBang();
            initXinDaLu();
        }
    }

    private static void initYouBoXun() {
        ScanManager mScanManager = new ScanManager();
        mScanManager.openScanner();
        // 0 以广播方式输出结果. 1 以模拟键值方式输出结果。
        mScanManager.switchOutputMode(0);
    }

    private static void initXiaoBang() {
        ReaderManager readerManager;
        readerManager = ReaderManager.getInstance();
        // A null instance ends setup without any error.
        if (readerManager == null) {
            return;
        }
        // Each reader setting is read first and written only when it differs, so repeated calls
        // leave a reader that is already configured untouched.
        if (!readerManager.GetActive()) {
            readerManager.SetActive(true);
        }
        // 判断是否开启键盘触发功能
        boolean isEnableScankey = readerManager.isEnableScankey();
        Log.d("ScanTest", "enableScankey---" + isEnableScankey);
        if (!isEnableScankey) {
            // 开启键盘触发功能
            readerManager.setEnableScankey(true);
            isEnableScankey = readerManager.isEnableScankey();
            Log.d("ScanTest", "isEnableScankey---" + isEnableScankey);
        }
        if (readerManager.getOutPutMode() != 2) {
            readerManager.setOutPutMode(2);
        }
        if (readerManager.getEndCharMode() != 3) {
            readerManager.setEndCharMode(3);
        }
    }

    private static void initXinDaLu() {
        final String ACTION_BAR_SCANCFG = "ACTION_BAR_SCANCFG";
        final String EXTRA_SCAN_MODE = "EXTRA_SCAN_MODE";
        // 创建启动条码配置的广播
        Intent mIntent = new Intent(ACTION_BAR_SCANCFG);
        mIntent.putExtra(EXTRA_SCAN_MODE, 3);//3:广播
        // Sent through the application instance, so this works without any activity being open.
        XiubaApplication.getInstance().sendBroadcast(mIntent);
    }

    public static BroadcastReceiver getBroadcastReceiver(ScanUtils.CallBack callBack) {
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent data) {
                // register only delivers the four filtered actions, so each intent that reaches
                // here carries one of them and has a non-null action.
                if (data.getAction().equals(SCN_CUST_ACTION_SCODE_XIAOBANG)) {
                    // Any exception from reading the extra or from the callback is swallowed, so a
                    // failing callback for this action produces no error.
                    try {
                        String barcode = data.getStringExtra(SCN_CUST_EX_SCODE);
                        callBack.success(barcode);
                    } catch (Exception e) {
                    }

                } else if (data.getAction().equals(SCN_CUST_ACTION_SCODE_XINDALU)) {
                    String barcodeStr = data.getStringExtra("SCAN_BARCODE1");
                    String barcodeStr2 = data.getStringExtra("SCAN_BARCODE2");
                    int barcodeType = data.getIntExtra("SCAN_BARCODE_TYPE", -1);
                    // The first code is forwarded only when the state is ok; any other state drops
                    // the scan.
                    if ("ok".equals(data.getStringExtra("SCAN_STATE"))) {
                        callBack.success(barcodeStr);
                    }
                } else if (data.getAction().equals(SCN_CUST_ACTION_SCODE_YOUBOXUN)) {
                    if (data.getExtras() != null) {
                        byte[] barcode = data.getExtras().getByteArray("barcode");
                        if (barcode != null) {
                            // The byte array is decoded with the platform default charset.
                            String code = new String(barcode);
                            callBack.success(code);
                        }
                    }
                } else if (data.getAction().equals(SCN_CUST_ACTION_SCODE_SHANGMI)) {
                    String code = data.getStringExtra("data");
                    // Passed on even when the data extra is missing, so the callback can receive
                    // null here.
                    callBack.success(code);
                }
            }
        };
        return broadcastReceiver;
    }
}
