/*
 * Plain mutable holder of six String fields, each read and written only through a getter and
 * setter of the same name. Nothing is validated, converted or defaulted, so an unset field stays
 * null.
 */
package com.belralia.oms.ui.szx.vo;

/**
 * Every value is kept as text, including the ones whose names end in ID, so callers must compare
 * or parse them as strings.
 */
public class GoodsVo {
    private String FRowID;
    private String FGroupID;
    private String FItemID;
    private String FItemName;
    private String FExchange;
    private String FUnitName;

    public String getFRowID() {
        return FRowID;
    }

    public void setFRowID(String FRowID) {
        this.FRowID = FRowID;
    }

    public String getFGroupID() {
        return FGroupID;
    }

    public void setFGroupID(String FGroupID) {
        this.FGroupID = FGroupID;
    }

    public String getFItemID() {
        return FItemID;
    }

    public void setFItemID(String FItemID) {
        this.FItemID = FItemID;
    }

    public String getFItemName() {
        return FItemName;
    }

    public void setFItemName(String FItemName) {
        this.FItemName = FItemName;
    }

    public String getFExchange() {
        return FExchange;
    }

    public void setFExchange(String FExchange) {
        this.FExchange = FExchange;
    }

    public String getFUnitName() {
        return FUnitName;
    }

    public void setFUnitName(String FUnitName) {
        this.FUnitName = FUnitName;
    }
}
