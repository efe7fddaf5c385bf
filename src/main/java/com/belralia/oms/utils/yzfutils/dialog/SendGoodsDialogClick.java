/*
 * Callbacks for the delivery action menu, chosen by the tapped entry's label.
 */
package com.belralia.oms.utils.yzfutils.dialog;

public interface SendGoodsDialogClick {
    //扫一扫
    void clickScan();
    //确认送货
    void clickMakeSure();
    //切换送货定位
    void clickLocation();
    //查看配送明细列表
    void clickDetail();
}
