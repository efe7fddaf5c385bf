package com.belralia.oms.bean;

/**
 * Holds one goods detail row as seven strings, each null until set: image URL, name, quantity,
 * price, amount, memo and FPreSend.
 */
public class GoodDetailList {

    private String FImageUrl;
    private String FName;
    private String FQty;
    private String FPrice;
    /**
     * Quantity, price and amount are kept as text and never computed here, so FAmount holds
     * whatever was set, even if it does not equal FQty times FPrice. Callers must parse them
     * before any arithmetic.
     */
    private String FAmount;
    private String FMemo;
    private String FPreSend;

    public String getFImageUrl() {
        return FImageUrl;
    }

    public void setFImageUrl(String FImageUrl) {
        this.FImageUrl = FImageUrl;
    }

    public String getFName() {
        return this.FName;
    }

    public void setFName(String value) {
        this.FName = value;
    }

    public String getFQty() {
        return this.FQty;
    }

    public void setFQty(String value) {
        this.FQty = value;
    }

    public String getFPrice() {
        return this.FPrice;
    }

    public void setFPrice(String value) {
        this.FPrice = value;
    }

    public String getFAmount() {
        return this.FAmount;
    }

    public void setFAmount(String value) {
        this.FAmount = value;
    }

    public String getFMemo() {
        return FMemo;
    }

    public void setFMemo(String FMemo) {
        this.FMemo = FMemo;
    }

    public String getFPreSend() {
        return FPreSend;
    }

    public void setFPreSend(String FPreSend) {
        this.FPreSend = FPreSend;
    }
}
