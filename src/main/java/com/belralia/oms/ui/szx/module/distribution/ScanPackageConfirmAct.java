/*
 * Package scanning screen tied to one organization branch and task. action passes the three ids as
 * extras, onCreate reads them (0 when absent), and each decoded code in mode "6" is sent along
 * with them to a package scan request. The server's integer reply is kept as text in
 * packageIdList; a repeat is skipped with an error beep, and the preview resumes after every
 * reply. complete returns the collected ids under "list" and closes the screen.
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

public class ScanPackageConfirmAct extends MipcaActivityCapture {
    private List<String> packageIdList;
    /**
     * The 0 defaults are replaced in onCreate, and every scan request is built from these values.
     */
    private int orgaId = 0, orgaBranchId = 0, taskId = 0;

    public static void action(int orgaId, int orgaBranchId, int taskId, Activity activity, int requestCode) {
        //扫描
        Intent intent = new Intent();
        intent.setClass(activity, ScanPackageConfirmAct.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putString("where", "6");
        bundle.putInt("orgaId", orgaId);
        bundle.putInt("orgaBranchId", orgaBranchId);
        bundle.putInt("taskId", taskId);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        packageIdList = new ArrayList<>();
        // Relies on the bundle that action attaches; getExtras() returns null if the screen is
        // started without one.
        orgaId = getIntent().getExtras().getInt("orgaId", 0);
        orgaBranchId = getIntent().getExtras().getInt("orgaBranchId", 0);
        taskId = getIntent().getExtras().getInt("taskId", 0);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_capture_1;
    }

    @Override
    protected void complete() {
        Intent intent = new Intent();
        intent.putExtra("list", (Serializable) packageIdList);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void handleDecode(Result rawResult, Bitmap barcode) {
        super.handleDecode(rawResult, barcode);
        if (where.equals("6")) {
            // The leading 0 and 2 are the same for every scan; the task, organization and branch
            // ids follow, then the decoded text.
            OkHttpHelper.request(Api.wmsJmsPackageScan(0, 2, taskId, orgaId, orgaBranchId, rawResult.getText()), new NetScanCallBack<ResponseVo<Integer>>() {
                @Override
                public void doSuccess(ResponseVo<Integer> response) {
                    super.doSuccess(response);
                    // A repeated id is not added again; it signals an error and scanning resumes.
                    if (!packageIdList.contains(response.getData() + "")) {
                        qrResultView.setVisibility(View.VISIBLE);
                        // Stored as text, so a reply of 57 becomes "57", and that text is what the
                        // duplicate check compares.
                        packageIdList.add(response.getData() + "");
                        // The label shows the scanned code, while the count tracks distinct ids.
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
                    // A failure leaves the list unchanged and keeps the camera running.
                    playBeepErrorSoundAndVibrate();
                    continuePreview();
                }
            });
        }
    }

}
