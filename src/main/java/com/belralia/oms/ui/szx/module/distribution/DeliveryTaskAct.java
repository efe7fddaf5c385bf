/*
 * Shows the "待送货" task list by reusing LoadingTaskAct with type 2.
 */
package com.belralia.oms.ui.szx.module.distribution;

public class DeliveryTaskAct extends LoadingTaskAct {
    @Override
    protected String getTitleStr() {
        return "待送货";
    }

    @Override
    protected int getType() {
        return 2;
    }
}
