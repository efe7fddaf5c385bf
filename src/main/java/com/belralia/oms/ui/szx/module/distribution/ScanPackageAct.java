/*
 * Scanning screen that collects package ids. In mode "6", each decoded text is sent to a package
 * lookup, and the integer id the server returns is stored as text unless it is already present.
 * After each new id the last scanned code and the running count are shown, and the camera preview
 * resumes after every outcome. complete hands the collected ids back to the caller as the "list"
 * extra and closes the screen.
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
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetScanCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ScanPackageAct extends MipcaActivityCapture {
    /**
     * Holds each returned id once, as decimal text, in scan order; a null reply would be stored as
     * "null".
     */
    private List<String> packageIdList;

    public static void action(Activity activity, int requestCode) {
        //扫描
        Intent intent = new Intent();
        intent.setClass(activity, ScanPackageAct.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        // Unlike the order scanners, no bills extra is passed; only the mode is set.
        bundle.putString("where", "6");
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        packageIdList = new ArrayList<>();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_capture_1;
    }

    @Override
    protected void complete() {
        Intent intent = new Intent();
        // ArrayList is Serializable, so the list can be sent as an extra.
        intent.putExtra("list", (Serializable) packageIdList);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void handleDecode(Result rawResult, Bitmap barcode) {
        super.handleDecode(rawResult, barcode);
        if (where.equals("6")) {
            // The request carries only the raw decoded text.
            OkHttpHelper.request(Api.wmsJmsPackageCkScan(rawResult.getText()), new NetScanCallBack<ResponseVo<Integer>>() {
                @Override
                public void doSuccess(ResponseVo<Integer> response) {
                    super.doSuccess(response);
                    // Ids are kept as strings, so the check compares their text. A repeated id is
                    // not added; it signals an error and scanning resumes.
                    if (!packageIdList.contains(response.getData() + "")) {
                        qrResultView.setVisibility(View.VISIBLE);
                        packageIdList.add(response.getData() + "");
                        // Shows the raw scanned code, not the id the server returned.
                        has_scan.setText(String.format("上次扫描：%s", rawResult.getText()));
                        all_accmount.setText(String.format("累计扫描：%s单", packageIdList.size()));
                        last_bill.setVisibility(View.GONE);
                        money.setVisibility(View.GONE);
                        continuePreview();
                    } else {
                        playBeepErrorSoundAndVibrate();
                        continuePreview();
                    }
                }

                @Override
                public void doFail(ResponseVo<Integer> response) {
                    super.doFail(response);
                    // A failed lookup adds nothing and keeps the camera running.
                    playBeepErrorSoundAndVibrate();
                    continuePreview();
                }
            });
        }
    }
}
