/*
 * Adds check-box selection to the order list. Tapping iv_select toggles an order's checked state
 * only after check() passes and the maxBillCount limit allows it; other child clicks go to the
 * parent handler.
 */
package com.belralia.oms.ui.szx.module.distribution.simple;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseSelectAdapter;
import com.belralia.oms.ui.szx.module.wms.vo.WmsVo;

public class DistributionBhAct<T extends WmsVo.Order> extends DistributionBhYhAct<T> {
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        WmsVo.Order item = (WmsVo.Order) listAdapter.getData().get(position);
        int index = 0;
        for (; index < orderList.size(); index++) {
            if (item == orderList.get(index)) {
                break;
            }
        }
        switch (view.getId()) {
            case R.id.iv_select:
                // On a failed check(), the error is shown and canStart and canNotStartErrorMsg are
                // reset, so the next check starts clean.
                if (!check(position, item, true)) {
                    toastFail(canNotStartErrorMsg);
                    canStart = true;
                    canNotStartErrorMsg = "";
                    return;
                } else {
                    // The limit applies only when checking an item and only when maxBillCount is
                    // positive. For example, max 5 with 2 started and 3 selected gives 0, so the
                    // tap is refused.
                    if (!item.isCheck() && maxBillCount > 0) {
                        int selectCount = getSelectList().size();
                        if (maxBillCount - cplBillQty - selectCount <= 0) {
                            toastFail("最多允许勾选" + maxBillCount + "张单，当前已经有勾选" + selectCount + "张单，当前已经开始" + cplBillQty + "张单");
                            return;
                        }
                    }
                    // Selects the row, flips its check state and redraws the whole list.
                    listAdapter.setSelect(position);
                    item.setCheck(!item.isCheck());
                    listAdapter.notifyDataSetChanged();
                }
                break;
            default:
                super.onItemChildClick(adapter, view, position);
                break;
        }
    }
}
