/*
 * Edit screen variant that reuses DistributionEntryEditAct. It changes only the order-quantity
 * label and the URL the entry is submitted to. The static action starts it for a result and fills
 * in the extras the parent screen reads.
 */
package com.belralia.oms.ui.szx.module.distribution.simple;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belralia.oms.ui.szx.module.distribution.simple.vo.DistributionVo;
import com.belralia.oms.ui.szx.module.wms.vo.WmsModel;
import com.belralia.oms.ui.szx.module.wms.vo.WmsVo;
import com.belralia.oms.ui.szx.net.Api;

import java.util.List;

public class DistributionEntryEditThAct extends DistributionEntryEditAct {

    public static void action(int type, String lastPagePlaceId, String lastPagePlaceName, String lastPageProduceDate, String rowKey, int itemId, int billId, int produceDateMan, WmsVo.Order order, List<WmsVo.Goods> goodsList, DistributionVo.Config config, String code, String FQtyType, Activity activity, int requestCode) {

        Intent intent = new Intent(activity, DistributionEntryEditThAct.class);
        // This launch always uses the non-isDb mode.
        intent.putExtra("isDb", false);
        intent.putExtra("type", type);
        intent.putExtra("placeId", lastPagePlaceId);
        intent.putExtra("placeName", lastPagePlaceName);
        intent.putExtra("produceDate", lastPageProduceDate);
        intent.putExtra("rowKey", rowKey);
        intent.putExtra("produceDateMan", produceDateMan);
        intent.putExtra("itemId", itemId);
        intent.putExtra("billId", billId);
        intent.putExtra("order", order);
        // The goods list goes through WmsModel rather than the Intent, and it is set before the
        // activity starts so the new screen can read it there.
        WmsModel.setGoodsList(goodsList);
        intent.putExtra("config", config);
        intent.putExtra("code", code);
        intent.putExtra("FQtyType", FQtyType);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        // Runs after super.initData so this label replaces the one the parent set.
        tvAmountOrderTitle.setText("退货数量：");
    }

    @Override
    protected String getSubmitUrl() {
        // The sum is sent as toPlainString, so a value such as 1E+2 goes out as "100". A produce
        // date is added only when the goods' produce-date flag is 1, taken from the date picked in
        // produceDateAdapter; otherwise an empty string is sent.
        return Api.handleDeliveryBillEntry(goods.getFInterID(), order.getFTrantype(), getType(), goods.getFItemId(), getSum().toPlainString(), order.getFStockAreaIDOrStockId(), goods.getFBhKey(), lastPagePlaceId, goods.getFProduceDateMan() == 1 ? produceDateAdapter.getCurrentSelectItem().getFProduceDate() : "", rowKey);
    }
}
