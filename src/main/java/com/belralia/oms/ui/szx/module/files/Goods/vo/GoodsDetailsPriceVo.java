/*
 * Holds one price record as plain text fields: a date, a price, a quantity, a memo and a price per
 * minimum unit.
 */
package com.belralia.oms.ui.szx.module.files.Goods.vo;

public class GoodsDetailsPriceVo {
    /**
     * Every field is a String stored exactly as set, so callers must parse or format numbers
     * themselves.
     */
    private String FDate;
    private String FPrice;
    private String FQty;
    private String FMemo;
    private String FPriceMinUnit;

    public String getFPriceMinUnit() {
        return FPriceMinUnit;
    }

    public void setFPriceMinUnit(String FPriceMinUnit) {
        this.FPriceMinUnit = FPriceMinUnit;
    }

    public String getFDate() {
        return FDate;
    }

    public void setFDate(String FDate) {
        this.FDate = FDate;
    }

    public String getFPrice() {
        return FPrice;
    }

    public void setFPrice(String FPrice) {
        this.FPrice = FPrice;
    }

    public String getFQty() {
        return FQty;
    }

    public void setFQty(String FQty) {
        this.FQty = FQty;
    }

    public String getFMemo() {
        return FMemo;
    }

    public void setFMemo(String FMemo) {
        this.FMemo = FMemo;
    }
}
