/*
 * Holds one row of rank-setting page data: a report id, a name, a selection value and an order
 * string, each reached through a plain getter and setter.
 */
package com.belralia.oms.ui.szx.module.main.rank.vo;

import com.google.gson.annotations.Expose;

public class RankSettingPageDataVo {

    @Expose(serialize = true, deserialize = true)
    private int FReportID;
    private String FName;
    @Expose(serialize = true, deserialize = true)
    private int FSel;

    private String FOrder;
    public int getFReportID() {
        return FReportID;
    }

    public void setFReportID(int FReportID) {
        this.FReportID = FReportID;
    }

    public String getFName() {
        return FName;
    }

    public void setFName(String FName) {
        this.FName = FName;
    }

    public int getFSel() {
        return FSel;
    }

    public void setFSel(int FSel) {
        this.FSel = FSel;
    }

    public String getFOrder() {
        return FOrder;
    }

    public void setFOrder(String FOrder) {
        this.FOrder = FOrder;
    }
}
