/*
 * Return-order screen built on OrderAct. It launches with its own bill type, hides the stock view,
 * requires a customer and a branch only when their pickers are shown, and sends the add-goods
 * button to the return product picker.
 */
package com.belralia.oms.ui.szx.module.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.module.order.vo.OrderVo;

/**
 * 类描述：退货页面
 */
public class OrderThAct extends OrderAct {

    public static void action(String title, Context mContext) {
        Intent intent = new Intent(mContext, OrderThAct.class);
        intent.putExtra("billType", 3308);
        intent.putExtra("title", title);
        mContext.startActivity(intent);
    }

    @Override
    protected void initPageData(boolean isClear) {
        super.initPageData(isClear);
        tvStock.setVisibility(View.GONE);
    }

    @Override
    protected boolean check() {
        // A zero id fails only while its picker is visible, so a hidden row never fails the check.
        // For example, customerId 0 with tvCustomer shown toasts the organisation tip and returns
        // false.
        if (customerId == 0 && tvCustomer.getVisibility() == View.VISIBLE) {
            toastFail("请" + pageDataVo.getFOrgaTip());
            return false;
        }
        if (customerBranchId == 0 && tvCustomerBranch.getVisibility() == View.VISIBLE) {
            toastFail("请" + pageDataVo.getFOrgaBranchTip());
            return false;
        }
        return true;
    }

    @Override
    protected int isShowMoreImg() {
        return 0;
    }

    @Override
    protected int getFromRefSale() {
        return 1;
    }

    @Override
    protected void clickLlAdd() {
        // The customer and branch ids go in as the orderId and orderBranchId extras, with request
        // code 2342.
        OrderThGoodsAct.action(customerId, customerBranchId, mActivity, 2342);
    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        super.onActResultOK(requestCode, data);

    }

    @Override
    protected void actionGoodsDetails(OrderVo.Data itemGoods, int position) {

    }

    @Override
    protected int getContentView() {
        return R.layout.act_order_th;
    }

}
