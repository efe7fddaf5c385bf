/*
 * Base list-refresh screen that, on Urovo devices, starts the RFID reader through USDKManager,
 * collects tag EPCs reported during inventory and forwards new ones in batches to the subclass's
 * scan method. onCreate shows a loading dialog and starts reader initialization; initRfidAfter
 * then closes the dialog whether or not initialization succeeded. Inventory reports are handled on
 * the UI thread, where mapData removes repeats and unSubmitList buffers unsent EPCs. On back, any
 * EPCs still buffered are flushed before the normal back handling runs.
 */
package com.belralia.oms.ui.szx.module.rfid.base;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.ui.szx.PLog;
import com.belralia.oms.ui.szx.ScanUtils;
import com.belralia.oms.ui.szx.base.ListRefreshAct;
import com.belralia.oms.ui.szx.utils.ListUtils;
import com.belralia.oms.utils.LoadDialog;
import com.smart.library.util.DeviceUtils;
import com.obrovik.usdk.USDKManager;
import com.obrovik.usdk.rfid.RfidManager;
import com.obrovik.usdk.rfid.aidl.IRfidCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BaseRfidListRefreshAct<T extends BaseQuickAdapter> extends ListRefreshAct<T> {

    //RIFD管理器
    private RfidManager mRfidManager;
    /**
     * Keyed by EPC, so an EPC already present is neither counted nor queued again and each tag is
     * forwarded at most once per screen instance.
     */
    protected HashMap<String, TagScan> mapData;
    /**
     * count counts distinct EPCs, while tagTotal counts every inventory report, including repeats.
     */
    private int count = 0, tagTotal = 0;
    /**
     * Time in milliseconds of the last batch sent from the callback; because it starts at 0, the
     * first tag is sent at once.
     */
    private long time = 0;
    /**
     * EPCs seen but not yet passed to scan; it is cleared right after each call to scan.
     */
    protected List<String> unSubmitList;

    /**
     * Flushes the buffer: pending EPCs are joined by ListUtils.list2String and passed to scan with
     * the caller's callback; with nothing pending, success("") is called directly so the caller
     * always continues.
     */
    protected void scanCompleted(ScanUtils.CallBack back) {
        if (unSubmitList.size() > 0) {
            scan(ListUtils.list2String(unSubmitList), back);
            unSubmitList.clear();
        } else {
            back.success("");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initRfid();
        mapData = new HashMap<>();
        unSubmitList = new ArrayList<>();
    }

    private void initRfid() {
        PLog.e(DeviceUtils.getDeviceBrand());
        initRfidBefore();
        //是优博讯设备执行
        if ("Urovo".equals(DeviceUtils.getDeviceBrand())) {
            USDKManager.getInstance().init(mActivity, new USDKManager.InitListener() {
                @Override
                public void onStatus(USDKManager.STATUS status) {
                    if (status == USDKManager.STATUS.SUCCESS) {
                        mRfidManager = USDKManager.getInstance().getRfidManager();
                        // 注册回调
                        mRfidManager.registerCallback(new ScanCallback());
                        //设置输出功率(dbm)
                        mRfidManager.setOutputPower((byte) 30);
                        initRfidAfterSuccess();
                    }
                    // Runs whatever the status, so the loading dialog is closed even when
                    // initialization fails.
                    initRfidAfter();
                }
            });
        } else {
            initRfidAfter();
        }

    }

    /**
     * 成功打开 RFID 客户端后调用
     */
    protected void initRfidAfterSuccess() {

    }

    /**
     * 扫码异步执行
     *
     * @param epcCodeList 需要提交的epc code和
     * @param callBack    扫码结果
     */
    protected abstract void scan(String epcCodeList, ScanUtils.CallBack callBack);

    protected void initRfidAfter() {
        LoadDialog.close();
    }

    protected void initRfidBefore() {
        LoadDialog.show(mActivity);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the device is not Urovo or initialization did not succeed.
        if (mRfidManager != null) {
            //关闭UHF模块
            mRfidManager.disConnect();
            mRfidManager.release();
        }
    }

    /**
     * UHF扫描回调
     */
    class ScanCallback implements IRfidCallback {
        //标签盘点的回调函数
        @Override
        public void onInventoryTag(String EPC, String tid, String userData) {
            // Posting to the UI thread keeps the map, buffer and counters on the same thread as
            // scanCompleted, which runs from onBack.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!mapData.containsKey(EPC)) {
                        count++;
                        addMapData(EPC);
                        unSubmitList.add(EPC);
                    }
                    tagTotal++;
                    long time2 = System.currentTimeMillis();
                    //每1秒提交一次
                    if (time2 - time > 1000 && unSubmitList.size() > 0 ) {
                        time = time2;
                        // The result of these periodic submissions is not used.
                        scan(ListUtils.list2String(unSubmitList), new ScanUtils.CallBack() {
                            @Override
                            public void success(String result) {
                            }
                        });
                        unSubmitList.clear();
                    }
                }
            });
        }

        //盘点结束的回调
        @Override
        public void onInventoryTagEnd() {
            PLog.e("onInventoryTagEnd");
        }
    }

    protected void setScanStatus(boolean b) {
        // Does nothing while no reader is available.
        if (null == mRfidManager) {
            return;
        }
        if (b) {
            //开始盘点
            mRfidManager.startInventory((byte) 0);
        } else {
            //停止盘点
            mRfidManager.stopInventory();
        }
    }

    protected void addMapData(String epc) {
        TagScan scan = new TagScan(epc, "", "", 1);
        mapData.put(epc, scan);
    }

    @Override
    protected void onBack() {

        // super.onBack runs only when the flush calls success, which happens immediately when
        // nothing is buffered.
        scanCompleted(new ScanUtils.CallBack() {
            @Override
            public void success(String result) {
                BaseRfidListRefreshAct.super.onBack();
            }
        });
    }
}
