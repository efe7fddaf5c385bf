/*
 * Configures the shared order screen as a product warehouse-in bill. It hides the footer, the
 * price and amount headers, the customer field and the add row. Each scanned code or tapped row
 * opens the goods details screen with the current bill type and stock id. Goods rows load only
 * once a stock id above zero is set. The top "more" text works as a clear button that asks for
 * confirmation first.
 */
package com.belralia.oms.ui.szx.module.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.module.order.vo.BillPageDataVo;
import com.belralia.oms.ui.szx.module.order.vo.OrderVo;
import com.belralia.oms.ui.szx.utils.ViewHelper;

public class OrderGoodsInAct extends OrderAct {
    /**
     * Starts the screen with bill type 3316 and the bill title as extras, which the base order
     * screen reads as billType and title.
     */
    public static void action(Context act) {
        Intent intent = new Intent(act, OrderGoodsInAct.class);
        intent.putExtra("billType", 3316);
        intent.putExtra("title", "产品入库单");
        act.startActivity(intent);
    }

    @Override
    protected int getItemView() {
        return R.layout.item_order_1;
    }

    @Override
    protected int isShowMoreImg() {
        return 0;
    }

    @Override
    protected int isShowMoreText() {
        // Sets the top label to the clear text as a side effect, then returns 1 so the base screen
        // shows it.
        tvTopMore.setText("清空");
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        llFoot1.setVisibility(View.GONE);
        tvHeadPrice.setVisibility(View.INVISIBLE);
        tvHeadAmount.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initPageData(boolean isClear) {
        super.initPageData(isClear);
        tvCustomer.setVisibility(View.GONE);
    }

    @Override
    protected void initViewByAllowEdit(BillPageDataVo.Status status) {
        super.initViewByAllowEdit(status);
        llAdd.setVisibility(View.GONE);
    }

    @Override
    public void getGoodsForCode(String code) {
        // A scanned barcode is sent with an empty row key, and a tapped row sends its row key with
        // an empty code, so the details screen gets only one lookup key.
        OrderGoodsDetailsAct.action(code, "", billType, stockId, mActivity);
    }

    @Override
    protected void actionGoodsDetails(OrderVo.Data goods, int pos) {
        OrderGoodsDetailsAct.action("", goods.getFRowKey(), billType, stockId, mActivity);
    }

    @Override
    protected void initPage() {
        // With no stock chosen (stockId 0 or below), no goods are requested.
        if (stockId > 0) initPageGoodsData();
    }

    @Override
    protected void clickTvTopMore() {
        // With no rows there is nothing to lose, so no warning dialog is shown.
        if (listAdapter.getData().size() == 0) return;
        ViewHelper.showWarnDialog("数据未保存，是否现在清空？", mActivity, new ViewHelper.SimpleConfirmListener() {
            @Override
            public void confirm(TextView view) {
                clearOrder(0);
            }
        });
    }
}
