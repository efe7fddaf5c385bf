/*
 * Holds the values of one order line as mutable fields with matching get/set pairs and no logic.
 * Quantities and prices mix types: FQty is text, while FAuxQty, FExchange, FBzkPrice and FPrice
 * are doubles, so any arithmetic between them needs parsing by the caller.
 */
package com.belralia.oms.bean;

public class OrderSaveBean {
    /**
     * Unlike FUsrDef1 and FUsrDef2, this starts as null, and so does FUnitEntryID.
     */
    private String FMemo;
    private String FUsrDef1 = "";
    private String FUsrDef2 = "";
    private String FUnitEntryID;
    /**
     * Numeric fields start at 0 or 0.0 when never set.
     */
    private double FAuxQty;
    private String FQty;
    private double FExchange;
    private double FBzkPrice;
    private double FPrice;
    private int FSdyhBillID;
    /**
     * Public as well as having accessors, so it can be written directly without going through
     * setFCxTypeID.
     */
    public int FCxTypeID;

    public String getFMemo() {
        return FMemo;
    }

    public void setFMemo(String FMemo) {
        this.FMemo = FMemo;
    }

    public String getFUsrDef1() {
        return FUsrDef1;
    }

    public void setFUsrDef1(String FUsrDef1) {
        this.FUsrDef1 = FUsrDef1;
    }

    public String getFUsrDef2() {
        return FUsrDef2;
    }

    public void setFUsrDef2(String FUsrDef2) {
        this.FUsrDef2 = FUsrDef2;
    }

    public String getFUnitEntryID() {
        return FUnitEntryID;
    }

    public void setFUnitEntryID(String FUnitEntryID) {
        this.FUnitEntryID = FUnitEntryID;
    }

    public double getFAuxQty() {
        return FAuxQty;
    }

    public void setFAuxQty(double FAuxQty) {
        this.FAuxQty = FAuxQty;
    }

    public String getFQty() {
        return FQty;
    }

    public void setFQty(String FQty) {
        this.FQty = FQty;
    }

    public double getFExchange() {
        return FExchange;
    }

    public void setFExchange(double FExchange) {
        this.FExchange = FExchange;
    }

    public double getFBzkPrice() {
        return FBzkPrice;
    }

    public void setFBzkPrice(double FBzkPrice) {
        this.FBzkPrice = FBzkPrice;
    }

    public double getFPrice() {
        return FPrice;
    }

    public void setFPrice(double FPrice) {
        this.FPrice = FPrice;
    }

    public int getFSdyhBillID() {
        return FSdyhBillID;
    }

    /**
     * No this. is needed here because the parameter's lower-case f keeps it distinct from the
     * field.
     */
    public void setFSdyhBillID(int fSdyhBillID) {
        FSdyhBillID = fSdyhBillID;
    }

    public int getFCxTypeID() {
        return FCxTypeID;
    }

    public void setFCxTypeID(int FCxTypeID) {
        this.FCxTypeID = FCxTypeID;
    }
}
