/*
 * Camera scan screen that checks scanned barcodes against a bill's goods. action starts it for a
 * result, passing the bill id, page type, goods list and a "where" value of "6". Each decode with
 * that value is sent to the server, which returns candidate items; a single result is taken
 * directly, while several produce a menu for the user to pick from. handleEntry updates the
 * on-screen tally for matching items, and complete returns the goods list it received as the
 * result.
 */
package com.belralia.oms.ui.szx.module.distribution.simple;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.Result;
import com.belralia.oms.R;
import com.belralia.oms.ui.common.MipcaActivityCapture;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.wms.vo.WmsVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.vo.ValueVo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ScanConfirmAct extends MipcaActivityCapture {

    private Activity mActivity;
    private int billId;
    private int pageType;
    private List<WmsVo.Goods> list;
    private List<Integer> itemIdList;

    public static void action(List<WmsVo.Goods> list, int billId, int pageType, Activity act, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(act, ScanConfirmAct.class);
        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance in the task instead of stacking a
        // second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Bundle bundle = new Bundle();
        // handleDecode only queries the server when "where" equals this value.
        bundle.putString("where", "6");
        bundle.putInt("billId", billId);
        bundle.putInt("pageType", pageType);
        // The cast needs a Serializable list implementation such as ArrayList; other lists throw
        // ClassCastException here.
        bundle.putSerializable("list", (Serializable) list);

        intent.putExtras(bundle);

        act.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivity = this;
        itemIdList = new ArrayList<>();
        // Missing ids default to 0; a missing list leaves list null, which handleEntry would fail
        // on.
        billId = getIntent().getExtras().getInt("billId", 0);
        pageType = getIntent().getExtras().getInt("pageType", 0);
        list = (List<WmsVo.Goods>) getIntent().getExtras().getSerializable("list");
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_capture_1;
    }

    @Override
    protected void complete() {
        Intent data = new Intent();
        // The result carries the same list that came in, since nothing here changes it.
        data.putExtra("list", (Serializable) list);

        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void handleDecode(final Result rawResult, Bitmap barcode) {
        super.handleDecode(rawResult, barcode);
        // Only launches through action set "where" to "6"; any other value skips the lookup.
        if (where.equals("6")) {
            OkHttpHelper.request(Api.bhYhScanBarCode(billId, rawResult.getText(), pageType), new NetCallBack<ResponseVo<List<ValueVo>>>() {
                @Override
                public void doFail(ResponseVo<List<ValueVo>> data) {
                    super.doFail(data);
                    // A failed lookup beeps and vibrates, then resumes the preview so the next
                    // code can be scanned.
                    playBeepErrorSoundAndVibrate();
                    continuePreview();
                }

                @Override
                public void doSuccess(final ResponseVo<List<ValueVo>> data) {
                    // FValue1 is parsed as the item id, so a non-numeric value throws
                    // NumberFormatException; an empty result goes to the menu branch with no
                    // entries.
                    if (data.getData().size() == 1) {
                        handleEntry(Integer.parseInt(data.getData().get(0).getFValue1()), rawResult.getText());
                    } else {
                        List<String> itemNameList = new ArrayList<>();
                        for (int i = 0; i < data.getData().size(); i++) {
                            itemNameList.add(data.getData().get(i).getFValue2());
                        }
                        // The menu shows FValue2 names, and the picked position selects the
                        // matching FValue1.
                        ViewHelper.showMenuDialog(itemNameList, mActivity, new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                handleEntry(Integer.parseInt(data.getData().get(position).getFValue1()), rawResult.getText());
                            }
                        });
                    }
                    // The preview resumes at once, even while the menu is still open.
                    continuePreview();
                }
            });
        }
    }

    /**
     * itemIdList stores item ids and counts each one once. Scanning A, B, A shows 2. Ids absent
     * from list, or already counted, change nothing on screen.
     */
    private void handleEntry(int itemId, String code) {
        for (int i = 0; i < list.size(); i++) {
            WmsVo.Goods goods = list.get(i);
            // Only the first goods row with this id is used; the id is counted only if it is in
            // neither list nor itemIdList.
            if (itemId == goods.getFItemId() && !itemIdList.contains(itemId)) {
                // Shows the result panel with the last code and running count, and hides the
                // last-bill and amount views.
                qrResultView.setVisibility(View.VISIBLE);
                itemIdList.add(itemId);
                has_scan.setText(String.format("上次扫描：%s", code));
                all_accmount.setText(String.format("累计扫描：%s个", itemIdList.size()));
                last_bill.setVisibility(View.GONE);
                money.setVisibility(View.GONE);
                return;
            }
        }
    }
}
