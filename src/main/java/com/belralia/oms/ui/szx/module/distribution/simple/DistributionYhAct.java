/*
 * Adds barcode lookup to a shared bill-list screen of orders. A barcode from the hardware scanner
 * callback or from the camera capture screen goes to scan(). scan() enforces the limit on tasks
 * started at once, then asks the server which bills match the code in the current stock area.
 * After the page data reloads, matching orders move to the top, become checked and the first one
 * is opened. Checking an order, through actionEntry or the select icon, leaves only orders that
 * isSame reports as matching sharing its check state, and refreshes each visible row.
 */
package com.belralia.oms.ui.szx.module.distribution.simple;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.common.MipcaActivityCapture;
import com.belralia.oms.ui.szx.ScanUtils;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.wms.vo.WmsVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetScanCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.ListUtils;
import com.belralia.oms.ui.szx.utils.SoundUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DistributionYhAct extends DistributionBhYhAct<WmsVo.Order> {

    /**
     * Labels the top action as scan and returns 1 to show it only when the bill type is 2221 and
     * _fromTms is 0; otherwise it returns 0.
     */
    @Override
    protected int isShowMoreImg() {
        setShowMoreImg("扫描");
        return (getBillType() == 2221 && _fromTms == 0) ? 1 : 0;
    }

    /**
     * The item is checked only when check(position, item, false) passes, but super.actionEntry
     * runs either way.
     */
    @Override
    protected void actionEntry(int position, WmsVo.Order item) {
        if (check(position, item, false)) {
            item.setCheck(true);
            listAdapter.notifyItemChanged(position);
            // orderList positions need not match adapter rows, because scan reorders the adapter
            // data, so each order's row is found by reference before it is notified.
            for (int i = 0; i < orderList.size(); i++) {//刷新界面
                WmsVo.Order order = orderList.get(i);
                if (order != item) {
                    order.setCheck(false);
                    // Orders that isSame reports as matching the item take its check state; all
                    // others end unchecked.
                    order.setCheck(order.isSame(item) ? item.isCheck() : false);
                }
                for (int j = 0; j < listAdapter.getData().size(); j++)  {
                    WmsVo.Order listedOrder = listAdapter.getData().get(j);
                    if (order == listedOrder) {
                        listAdapter.notifyItemChanged(j);
                        break;
                    }
                }
            }
        }
        super.actionEntry(position, item);
    }

    @OnClick({
            R.id.iv_top_more,
    })
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_top_more:
                // Blocks new work when sameDoingQty is positive and the started count has reached
                // a positive maxBillCount, e.g. max 3 with 3 started gives 3 - 3 = 0 and shows the
                // toast; a maxBillCount of 0 skips the limit.
                if (sameDoingQty > 0 && maxBillCount > 0 && maxBillCount - cplBillQty <= 0) {
                    toastFail("最多允许" + maxBillCount + "个任务同时开始，当前已经开始" + cplBillQty + "个任务");
                    return;
                }
                // The decoded result comes back through onActResultOK under request code 5132.
                MipcaActivityCapture.action(mActivity, 5132);
                break;
        }
    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        super.onActResultOK(requestCode, data);
        switch (requestCode) {
            case 5132:{
                // The camera result arrives in the "value" extra and takes the same path as a
                // hardware scan.
                scan(data.getStringExtra("value"));
                break;
            }
        }
    }

    @Override
    protected ScanUtils.CallBack getCallBack() {
        // Hardware scanner reads are routed to scan() so both input paths share the limit check
        // and lookup.
        return new ScanUtils.CallBack() {
            @Override
            public void success(String barCode) {
                scan(barCode);
            }
        };
    }

    /**
     * Repeats the toolbar's task-limit check because hardware scans reach this method without
     * going through onClick.
     */
    private void scan(String barCode) {
        if (sameDoingQty > 0 && maxBillCount > 0 && maxBillCount - cplBillQty <= 0) {
            toastFail("最多允许" + maxBillCount + "个任务同时开始，当前已经开始" + cplBillQty + "个任务");
            return;
        }
        // The server answers with the FInterID values of the bills that match the barcode in the
        // current stock area.
        OkHttpHelper.request(Api.yhScanBarCodeGetBill(currentStockArea.getFAreaID(), barCode), new NetScanCallBack<ResponseVo<List<Integer>>>(mActivity) {
            @Override
            public void doSuccess(final ResponseVo<List<Integer>> data) {
                super.doSuccess(data);
                // The page is reloaded using the id list joined by ListUtils, and the Runnable
                // runs on the refreshed adapter data.
                initPageData(new Runnable() {
                    @Override
                    public void run() {

                        List<WmsVo.Order> outBillList = new ArrayList<>();
                        // An iterator lets matching rows be removed during the pass; every row is
                        // first reset to unchecked and unselected, so marks from earlier scans are
                        // cleared.
                        Iterator<WmsVo.Order> iterator = listAdapter.getData().iterator();
                        while (iterator.hasNext()) {
                            WmsVo.Order outBill = iterator.next();
                            outBill.setCheck(false);
                            outBill.setSelect(false);
                            if (data.getData().contains(outBill.getFInterID())) {
                                outBill.setCheck(true);
                                outBillList.add(outBill);
                                iterator.remove();
                            }
                        }
                        // Matches return at the front in their previous relative order, e.g. ids
                        // {7, 9} with rows [5, 7, 8, 9] give [7, 9, 5, 8].
                        listAdapter.getData().addAll(0, outBillList);
                        listAdapter.notifyDataSetChanged();
                        // No match plays the error sound; otherwise row 0 is selected and opened
                        // through actionEntry, which checks it again and syncs the same-order
                        // marks.
                        if (outBillList.size() == 0) {
                            SoundUtils.playErrorTips();
                        } else {
                            SoundUtils.playRightTips();
                            listAdapter.setSelect(0);
                            actionEntry(0, listAdapter.getData().get(0));//展现第一单
                        }
                    }
                }, ListUtils.list2String(data.getData()));
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        WmsVo.Order item = listAdapter.getData().get(position);
        int index = 0;
        for (; index < orderList.size(); index++)  {
            WmsVo.Order order = orderList.get(index);
            if (item == order) {
                break;
            }
        }

        switch (view.getId()) {
            case R.id.iv_select:
                // check is called with true here; on failure the stored message is shown, then
                // canStart and canNotStartErrorMsg are reset so the next attempt starts clean.
                if (!check(position, item, true)) {
                    toastFail(canNotStartErrorMsg);
                    canStart = true;
                    canNotStartErrorMsg = "";
                    return;
                }
                // Unlike actionEntry, this toggles, so a second tap unchecks the item and, through
                // isSame, its matching orders.
                item.setCheck(!item.isCheck());
                listAdapter.setSelect(position);
                for (int i = 0; i < orderList.size(); i++) {//刷新界面
                    WmsVo.Order order = orderList.get(i);
                    if (order != item) {
                        order.setCheck(false);
                        order.setCheck(order.isSame(item) ? item.isCheck() : false);
                    }
                    for (int j = 0; j < listAdapter.getData().size(); j++)  {
                        WmsVo.Order listedOrder = listAdapter.getData().get(j);
                        if (order == listedOrder) {
                            listAdapter.notifyItemChanged(j);
                            break;
                        }
                    }
                }
                break;
            // Any other child view falls through to the parent screen's handling.
            default:
                super.onItemChildClick(adapter, view, position);
                break;
        }
    }
}
