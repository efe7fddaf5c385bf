/*
 * Describes one selectable unit of a goods item: its historical, minimum-sale and purchase prices,
 * display text, unit entry id, unit name, exchange value, a selection flag and a packages value.
 * All prices, the exchange and the packages value are kept as strings, and the id and the flag as
 * ints.
 */
package com.belralia.oms.ui.szx.module.files.Goods.vo;

public class GoodsUnitVo {
    private String FHisPrice;
    private String FMinSalePrice;
    private String FPurPrice;
    private String FText;
    /**
     * Defaults to 0 when the field is never set.
     */
    private int FUnitEntryID;
    private String FUnitName;
    private String FExchange;
    /**
     * An int flag, 0 unless set, not a boolean.
     */
    private int FSel;
    /**
     * Held as text, the same form GoodsInputVo's package-based minimum order quantity methods take
     * as their divisor.
     */
    private String FPackages;

    public String getFHisPrice() {
        return FHisPrice;
    }

    public void setFHisPrice(String FHisPrice) {
        this.FHisPrice = FHisPrice;
    }

    public String getFMinSalePrice() {
        return FMinSalePrice;
    }

    public void setFMinSalePrice(String FMinSalePrice) {
        this.FMinSalePrice = FMinSalePrice;
    }

    public String getFPurPrice() {
        return FPurPrice;
    }

    public void setFPurPrice(String FPurPrice) {
        this.FPurPrice = FPurPrice;
    }

    public String getFText() {
        return FText;
    }

    public void setFText(String FText) {
        this.FText = FText;
    }

    public int getFUnitEntryID() {
        return FUnitEntryID;
    }

    public void setFUnitEntryID(int FUnitEntryID) {
        this.FUnitEntryID = FUnitEntryID;
    }

    public String getFUnitName() {
        return FUnitName;
    }

    public void setFUnitName(String FUnitName) {
        this.FUnitName = FUnitName;
    }

    public String getFExchange() {
        return FExchange;
    }

    public void setFExchange(String FExchange) {
        this.FExchange = FExchange;
    }

    public int getFSel() {
        return FSel;
    }

    public void setFSel(int FSel) {
        this.FSel = FSel;
    }

    public String getFPackages() {
        return FPackages;
    }

    public void setFPackages(String FPackages) {
        this.FPackages = FPackages;
    }
}
