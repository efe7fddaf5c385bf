/*
 * Camera screen that collects several stock-up orders in one session and hands them back to the
 * caller. action starts it with where set to "6" and with the bill numbers the caller already
 * holds. Each decoded text is checked against the bills string; if it is new, it is fetched with
 * Api.bhScanBill. A successful fetch adds the order to orderList and its number to bills, and
 * updates the counters. complete returns orderList as the "list" extra with RESULT_OK.
 */
package com.belralia.oms.ui.szx.module.distribution.simple;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.google.zxing.Result;
import com.belralia.oms.R;
import com.belralia.oms.brodercast.server.ToastManager;
import com.belralia.oms.ui.common.MipcaActivityCapture;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.wms.vo.WmsVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.SoundUtils;
import com.squareup.okhttp.Request;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 扫码获取订单
 */
public class DistributionOrderScanAct extends MipcaActivityCapture {

    /**
     * Holds only the orders found in this session, not the ones the caller already had.
     */
    private List<WmsVo.Order> orderList;
    /**
     * Bill numbers joined by commas, seeded from the caller's string and extended after each
     * successful fetch. It is the sole basis of the duplicate check.
     */
    private StringBuilder bills;

    private void addBills(String bill) {
        // A comma goes only between entries. For example, "" plus B gives "B", and "A" plus B
        // gives "A,B".
        if (bills.length() != 0) {
            bills.append(",");
        }
        bills.append(bill);
    }

    public static void action(String bills, Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, DistributionOrderScanAct.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        // handleDecode only processes a code when where equals "6".
        bundle.putString("where", "6");
        bundle.putString("bills", bills);
        intent.putExtras(bundle); // 注入参数
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run after super.onCreate so the intent extras are read before any decode arrives.
        bills = new StringBuilder(getIntent().getExtras().getString("bills"));
        orderList = new ArrayList<>();

    }


    @Override
    protected int getContentView() {
        return R.layout.activity_capture_1;
    }

    @Override
    protected void complete() {
        Intent data = new Intent();
        // The list is sent as a Serializable extra, which the caller reads under request code
        // 1001.
        data.putExtra("list", (Serializable) orderList);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void handleDecode(Result result, Bitmap barcode) {
        super.handleDecode(result, barcode);
        if (where.equals("6")) {//备货扫码
            add(result.getText());
        }
    }


    private void add(String bill) {
        //去重
        if (bills.toString().contains(bill)) {
            ToastManager.show("该单据 " + bill + " 已扫描");
            SoundUtils.playErrorTips();
            // Preview is resumed on every outcome, duplicate, failure or success, so the next code
            // can be read.
            continuePreview();
            return;
        }

        OkHttpHelper.request(Api.bhScanBill(bill), new NetCallBack<ResponseVo<WmsVo.Order>>(this) {
            @Override
            public void doFail(ResponseVo<WmsVo.Order> vo) {
                super.doFail(vo);
                SoundUtils.playErrorTips();
                continuePreview();
            }

            @Override
            public void doError(Exception e) {
                super.doError(e);
                SoundUtils.playErrorTips();
                continuePreview();
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                SoundUtils.playErrorTips();
                continuePreview();
            }

            @Override
            public void doSuccess(ResponseVo<WmsVo.Order> vo) {
                SoundUtils.playRightTips();
                qrResultView.setVisibility(View.VISIBLE);
                // The server's FBillNo is recorded rather than the raw scanned text, so later
                // duplicate checks use the returned number.
                addBills(vo.getData().getFBillNo());
                orderList.add(vo.getData());
                has_scan.setText(String.format("上次扫描：%s", vo.getData().getFBillNo()));
                // The count is taken from orderList, so it covers only this session's scans.
                all_accmount.setText(String.format("累计扫描：%s单", orderList.size()));
                last_bill.setVisibility(View.GONE);
                money.setVisibility(View.GONE);
                continuePreview();

            }
        });
    }


}
