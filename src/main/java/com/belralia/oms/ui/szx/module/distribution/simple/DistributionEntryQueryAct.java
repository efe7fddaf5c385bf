/*
 * Read-only list of a bill's entries. The static action builds a WmsVo.Order from the given
 * identifiers and opens the screen. The screen hides the start button, shows the item count, and
 * leaves item taps, stock taps and scanning unhandled.
 */
package com.belralia.oms.ui.szx.module.distribution.simple;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.ui.szx.ScanUtils;
import com.belralia.oms.ui.szx.module.wms.vo.WmsGoodsStockVo;
import com.belralia.oms.ui.szx.module.wms.vo.WmsVo;

public class DistributionEntryQueryAct extends DistributionEntryAct<WmsVo.Goods> {
    @Override
    protected CharSequence getTitleStr() {
        // The title is built from the bill number and organization name that action put into the
        // order.
        return getTitleSubStr(order.getFBillNo(), order.getFOrgaName());
    }

    @Override
    protected void initCount() {
        tvCount.setVisibility(View.VISIBLE);
        // The count comes from the adapter's data size, so 12 loaded rows give "共12个品项".
        tvCount.setText(String.format("共%s个品项", listAdapter.getData().size()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The start button is hidden after super.onCreate, because the views are only ready once
        // the parent has set up the layout.
        tvStart.setVisibility(View.GONE);
    }

    public static void action(String FBillIdList, int FInterID, int FStockAreaID, String FBillno, String FOrgaName, int type, int trantype, Context context) {
        WmsVo.Order order = new WmsVo.Order();
        order.setFBillIdList(FBillIdList);
        order.setFInterID(FInterID);
        order.setFStockAreaID(FStockAreaID);
        // Every order built here gets status value 2 and an empty key, whatever the caller passes.
        order.setFStatusValue(2);
        order.setFbhKey("");
        order.setFOrgaName(FOrgaName);
        order.setFBillNo(FBillno);
        order.setFTrantype(trantype);

        Intent intent = new Intent(context, DistributionEntryQueryAct.class);
        intent.putExtra("order", order);
        intent.putExtra("type", type);
        // isDb is false only when trantype is 2221; for example, 2221 gives false and any other
        // value gives true.
        intent.putExtra("isDb", !(order.getFTrantype() == 2221));
        context.startActivity(intent);
    }

    /**
     * Left empty, so tapping a row does nothing on this screen.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void clickGoodsStockQty(WmsGoodsStockVo.Qty qty, WmsVo.Goods item) {

    }

    @Override
    protected ScanUtils.CallBack getCallBack() {
        // No scan callback is provided for this screen.
        return null;
    }
}
