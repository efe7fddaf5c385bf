/*
 * Carries one reminder entry for RemindAct: a type code that picks the row's icon, texts and
 * target screen, plus a pending count.
 */
package com.belralia.oms.ui.szx.module.main.remind;

public class RemindVo {

    private int FTrantype;
    private int FCount;

    public int getFTrantype() {
        return FTrantype;
    }

    public void setFTrantype(int FTrantype) {
        this.FTrantype = FTrantype;
    }

    public int getFCount() {
        return FCount;
    }

    public void setFCount(int FCount) {
        this.FCount = FCount;
    }

}
