/*
 * Scans bill barcodes one after another and builds a comma-separated list of bill ids to return to
 * the caller. action starts the screen for a result, passing the running bills, currId and
 * scanCustomerId, and onCreate reads them back. In mode "6", each decoded code is sent to the
 * server with the list so far; the reply's totals are shown, its id is appended and its currId and
 * scanCustomerId replace the current ones. complete hands all three values back with RESULT_OK.
 */
package com.belralia.oms.ui.szx.module.pay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.google.zxing.Result;
import com.belralia.oms.R;
import com.belralia.oms.ui.common.MipcaActivityCapture;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.pay.vo.ScanResultVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;

public class ScanAct extends MipcaActivityCapture {

    /**
     * currId and scanCustomerId go out with every scan request, and each successful reply
     * overwrites them with the ids it returns.
     */
    private int currId;
    private int scanCustomerId;
    private StringBuilder bills;

    /**
     * Puts a comma only between entries: an empty list plus 12 gives "12", then adding 15 gives
     * "12,15".
     */
    private void addBills(int id) {
        if (bills.length() != 0) bills.append(",");
        bills.append(id);
    }

    public static void action(int currId,int scanCustomerId,String bills,Activity mActivity, int requestCode) {
        Intent i = new Intent();
        i.setClass(mActivity, ScanAct.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle b = new Bundle();
        // The value "6" under "where" is the one handleDecode checks before it asks the server.
        b.putString("where", "6");
        b.putString("bills", bills);
        b.putInt("currId", currId);
        b.putInt("scanCustomerId", scanCustomerId);
        i.putExtras(b);
        mActivity.startActivityForResult(i, requestCode);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_capture_1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The builder is created from the bills extra, so callers must pass a non-null string; an
        // empty string starts an empty list.
        bills = new StringBuilder(getIntent().getExtras().getString("bills"));
        currId = getIntent().getExtras().getInt("currId");
        scanCustomerId = getIntent().getExtras().getInt("scanCustomerId");
    }

    @Override
    protected void complete() {
        // Returns the list and the latest ids, so a later call to action can pick up from them.
        Intent i = new Intent();
        i.putExtra("bills", bills.toString());
        i.putExtra("currId", currId);
        i.putExtra("scanCustomerId", scanCustomerId);
        setResult(RESULT_OK, i);
        finish();
    }

    @Override
    public void handleDecode(final Result result, Bitmap barcode) {
        super.handleDecode(result, barcode);
        if (where.equals("6")) {
            // The request carries both ids and the list so far along with the decoded text.
            OkHttpHelper.request(Api.scanBillInfo(scanCustomerId,currId,result.getText(),bills.toString()), new NetCallBack<ResponseVo<ScanResultVo>>() {
                @Override
                public void doSuccess(ResponseVo<ScanResultVo> responseVo) {
                    qrResultView.setVisibility(View.VISIBLE);
                    has_scan.setText(String.format("已扫描：%s单", responseVo.getData().getFCount()));
                    all_accmount.setText(String.format("总计：¥%s", responseVo.getData().getFSumAmount()));
                    last_bill.setText(String.format("上单：%s", responseVo.getData().getFBillNo()));
                    money.setText(String.format("金额：¥%s", responseVo.getData().getFAmount()));
                    // The list only grows on success. A failed scan beeps and vibrates and leaves
                    // bills and the ids unchanged, and both paths resume the preview for the next
                    // code.
                    addBills(responseVo.getData().getFInterID());
                    currId = responseVo.getData().getFCurrID();
                    scanCustomerId = responseVo.getData().getFOrgaID();
                    continuePreview();
                }

                @Override
                public void doFail(ResponseVo<ScanResultVo> responseVo) {
                    playBeepErrorSoundAndVibrate();
                    continuePreview();
                    super.doFail(responseVo);
                }
            });
        }
    }
}
