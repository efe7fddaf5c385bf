/*
 * Drives the entry screen for a transfer order. Starting calls Api.dbStart with the selected ids,
 * and closing calls Api.dbClose while never asking for an amount.
 */
package com.belralia.oms.ui.szx.module.distribution.transfer;

import com.belralia.oms.ui.szx.module.distribution.simple.DistributionEntryBhYhAct;
import com.belralia.oms.ui.szx.module.wms.vo.WmsVo;
import com.belralia.oms.ui.szx.net.Api;

public class DistributionTransferEntryAct<T extends WmsVo.Goods> extends DistributionEntryBhYhAct<T> {
    @Override
    protected CharSequence getTitleStr() {
        String title = order.getFBillNo();
        // A checked order appends the number of selected orders, so 3 selections give the bill
        // number followed by （共3单）.
        return order.isCheck() ? title + "（共" + selectList.size() + "单）" : title;
    }

    @Override
    protected String getStartUrl() {
        return Api.dbStart(getType(), getIds());
    }

    @Override
    protected String getEndUrl(int remainAmount, String msg, String username, int reason) {
        // Closing ignores remainAmount, username and reason, and sends only the order's area or
        // stock id, the type, the key and the message.
        return Api.dbClose(order.getFStockAreaIDOrStockId(), getType(), order.getFbhKey(), msg);
    }

    @Override
    protected boolean endIsShowEtAmount() {
        return false;
    }
}
