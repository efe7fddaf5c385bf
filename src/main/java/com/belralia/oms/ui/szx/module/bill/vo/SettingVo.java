/*
 * One column setting edited in SettingAct: caption, name, width and alignment as text, plus a
 * visible flag where 1 means shown. Width and alignment are stored exactly as the user entered or
 * chose them.
 */
package com.belralia.oms.ui.szx.module.bill.vo;

import com.google.gson.annotations.Expose;

public class SettingVo {
    @Expose(deserialize = true, serialize = false)
    private String FCaption;
    private String FName;
    private String FWidth;
    private String FAlign;
    /**
     * SettingAct treats 1 as visible and toggles it to 0; any other value shows the icon
     * unselected.
     */
    private int FVisible;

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

    public String getFWidth() {
        return FWidth;
    }

    public void setFWidth(String value) {
        this.FWidth = value;
    }

    public String getFAlign() {
        return FAlign;
    }

    public void setFAlign(String value) {
        this.FAlign = value;
    }

    public int getFVisible() {
        return FVisible;
    }

    public void setFVisible(int value) {
        this.FVisible = value;
    }
}
