/*
 * Stocking edit screen for one bill entry. It is opened through action, which passes the item,
 * bill, type, stock and key values as Intent extras plus a request code for the result. It gives
 * the parent edit screen type code 1 and the starting quantities to show.
 */
package com.belralia.oms.ui.szx.module.distribution.simple;

import android.app.Activity;
import android.content.Intent;

import com.belralia.oms.ui.szx.utils.BigDecimalUtils;

/**
 * 备货配货单明细修改
 */
public class DistributionEntryEditBhAct extends DistributionEntryEditAct {
    // 编辑备货上传单据对应明细的id
    public static void action(int itemId, int billId, int billType, int stockId, String billKey, Activity mContext, int requestCode) {
        Intent intent = new Intent(mContext, DistributionEntryEditBhAct.class);
        intent.putExtra("itemId", itemId);
        intent.putExtra("billId", billId);
        intent.putExtra("billType", billType);
        intent.putExtra("stockId", stockId);
        intent.putExtra("billKey", billKey);
        mContext.startActivityForResult(intent, requestCode);
    }

    @Override
    protected String getReceiveQty() {
        // When auto-fill is on and the stocked quantity parses as 0, the screen starts from the
        // ordered quantity instead. For example, FBhQtyV "0" gives FOrderQty, while "5" gives "5".
        // The V variant below uses FOrderQtyV in the same way.
        return (isAutoFill && BigDecimalUtils.string2BigDecimal0(entry.getFBhQtyV()).doubleValue() == 0) ? entry.getFOrderQty() : entry.getFBhQtyV();
    }

    @Override
    protected String getReceiveQtyV() {
        return (isAutoFill && BigDecimalUtils.string2BigDecimal0(entry.getFBhQtyV()).doubleValue() == 0) ? entry.getFOrderQtyV() : entry.getFBhQtyV();
    }

    @Override
    protected int getType() {
        return 1;
    }
}
