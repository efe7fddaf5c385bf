/*
 * Barcode scanning screen that, in mode "6", posts each decoded text together with the
 * comma-separated ids already collected, and gathers the orders the server returns. The caller's
 * starting id string seeds the bills builder in onCreate. Each successful scan appends the
 * returned orders' FInterIDs, so later requests carry them too. When isComplete accepts a
 * response's size, complete sends the gathered orders back as the "list" extra; otherwise the
 * preview resumes for the next scan. Subclasses change when scanning ends by overriding
 * isComplete.
 */
package com.belralia.oms.ui.szx.module.distribution;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.google.zxing.Result;
import com.belralia.oms.R;
import com.belralia.oms.ui.common.MipcaActivityCapture;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.distribution.vo.DistributionVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetScanCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ScanAct extends MipcaActivityCapture {
    /**
     * Sent with every scan request; it starts as the caller's string and grows with each accepted
     * order.
     */
    private StringBuilder bills;
    private List<DistributionVo.Order> orderList;

    /**
     * A comma goes only between ids: with bills "12", adding 34 gives "12,34"; with an empty
     * builder it gives "34".
     */
    private void addBills(int id) {
        if (bills.length() != 0) {
            bills.append(",");
        }
        bills.append(id);
    }

    public static void action(String bills, Activity activity, int requestCode) {
        //扫描
        Intent intent = new Intent();
        intent.setClass(activity, ScanAct.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putString("where", "6");//6--单据扫描添加
        bundle.putString("bills", bills);//单号们
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The caller must supply a non-null "bills" string, since StringBuilder(String) rejects
        // null.
        bills = new StringBuilder(getIntent().getExtras().getString("bills"));
        orderList = new ArrayList<>();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_capture_1;
    }

    /**
     * A single response with more than one order ends scanning; for example size 2 completes,
     * while size 1 keeps scanning.
     */
    protected boolean isComplete(int size) {
        return size > 1;
    }

    @Override
    protected void complete() {
        Intent intent = new Intent();
        // ArrayList is Serializable, so the list can travel as an extra; the caller reads it under
        // "list".
        intent.putExtra("list", (Serializable) orderList);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void handleDecode(Result rawResult, Bitmap barcode) {
        super.handleDecode(rawResult, barcode);
        // Only mode "6" sends a request; decodes in any other mode get no handling here.
        if (where.equals("6")) {
            OkHttpHelper.requestPost(Api.taskScanAddBill(), Api.taskScanAddBill(rawResult.getText(), bills.toString()), new NetScanCallBack<ResponseVo<List<DistributionVo.Order>>>() {
                @Override
                public void doSuccess(ResponseVo<List<DistributionVo.Order>> response) {
                    super.doSuccess(response);
                    // An empty result changes no counts and does not end scanning; control falls
                    // through to resume the preview.
                    if (response.getData().size() > 0) {
                        qrResultView.setVisibility(View.VISIBLE);
                        for (int i = 0; i < response.getData().size(); i++) {
                            // Ids are added before the next scan, so the server receives the full
                            // set collected so far.
                            addBills(response.getData().get(i).getFInterID());
                        }
                        orderList.addAll(response.getData());
                        // Shows the first returned order's bill number and the running total of
                        // orders.
                        has_scan.setText(String.format("上次扫描：%s", response.getData().get(0).getFBillNo()));
                        all_accmount.setText(String.format("累计扫描：%s单", orderList.size()));
                        last_bill.setVisibility(View.GONE);
                        money.setVisibility(View.GONE);
                        // Returning after complete skips continuePreview, because the activity is
                        // finishing.
                        if (isComplete(response.getData().size())) {
                            complete();
                            return;
                        }
                    }
                    continuePreview();
                }

                @Override
                public void doFail(ResponseVo<List<DistributionVo.Order>> response) {
                    super.doFail(response);
                    playBeepErrorSoundAndVibrate();
                    continuePreview();
                }
            });
        }
    }
}
