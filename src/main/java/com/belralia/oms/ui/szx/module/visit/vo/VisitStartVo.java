/*
 * Carries the data sent while a visit is in progress: a memo, the visit entry id, a result text
 * and a linked order bill id, each with a plain getter and setter. Unset ids stay 0 and unset
 * strings stay null.
 */
package com.belralia.oms.ui.szx.module.visit.vo;

/**
 * 拜访中请求数据
 */
public class VisitStartVo {
    private String FMemo;
    private int FVisitEntryID;
    private String FResult;
    private int FOrderBillID;

    public String getFMemo() {
        return FMemo;
    }

    public void setFMemo(String FMemo) {
        this.FMemo = FMemo;
    }

    public int getFVisitEntryID() {
        return FVisitEntryID;
    }

    public void setFVisitEntryID(int FVisitEntryID) {
        this.FVisitEntryID = FVisitEntryID;
    }

    public String getFResult() {
        return FResult;
    }

    public void setFResult(String FResult) {
        this.FResult = FResult;
    }

    public int getFOrderBillID() {
        return FOrderBillID;
    }

    public void setFOrderBillID(int FOrderBillID) {
        this.FOrderBillID = FOrderBillID;
    }
}
