/*
 * Holds one goods line of item ID, FUseAuxUnit, FExchange, quantity, FJf and price. These are the
 * same names and types as IntegralExchange2's numeric fields, with FQty in place of selectNum.
 */
package com.belralia.oms.bean;

/**
 * @Description 积分兑换 商品实体
 */
public class JfExGoodsDataModel {
    /**
     * The fields are public as well as having getters and setters; both routes reach the same
     * field, and all fields start at 0.
     */
    public int FItemID;
    public int FUseAuxUnit;
    public double FExchange;
    public int FQty;
    public int FJf;
    public double FPrice;

    public int getFItemID() {
        return FItemID;
    }

    public void setFItemID(int FItemID) {
        this.FItemID = FItemID;
    }

    public int getFUseAuxUnit() {
        return FUseAuxUnit;
    }

    public void setFUseAuxUnit(int FUseAuxUnit) {
        this.FUseAuxUnit = FUseAuxUnit;
    }

    public double getFExchange() {
        return FExchange;
    }

    public void setFExchange(double FExchange) {
        this.FExchange = FExchange;
    }

    public int getFQty() {
        return FQty;
    }

    public void setFQty(int FQty) {
        this.FQty = FQty;
    }

    public int getFJf() {
        return FJf;
    }

    public void setFJf(int FJf) {
        this.FJf = FJf;
    }

    public double getFPrice() {
        return FPrice;
    }

    public void setFPrice(double FPrice) {
        this.FPrice = FPrice;
    }
}
