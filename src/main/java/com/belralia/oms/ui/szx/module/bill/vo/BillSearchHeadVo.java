/*
 * Describes one table column by name, caption, width and alignment. Unlike SettingVo, width and
 * alignment are ints here, so absent values read as 0.
 */
package com.belralia.oms.ui.szx.module.bill.vo;

public class BillSearchHeadVo {
    private String FName;
    private String FCaption;
    private int FWidth;
    private int FAlign;

    public String getFName() {
        return FName;
    }

    public void setFName(String value) {
        this.FName = value;
    }

    public String getFCaption() {
        return FCaption;
    }

    public void setFCaption(String value) {
        this.FCaption = value;
    }

    public int getFWidth() {
        return FWidth;
    }

    public void setFWidth(int value) {
        this.FWidth = value;
    }

    public int getFAlign() {
        return FAlign;
    }

    public void setFAlign(int value) {
        this.FAlign = value;
    }
}
