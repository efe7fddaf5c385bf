/*
 * Holds one item row as serializable, mutable state. The F-prefixed fields take the item's own
 * data. position, isOpen, selectNum and isFirst carry extra state, each with a default, and a new
 * instance starts with isOpen false, selectNum 0 and isFirst true.
 */
package com.belralia.oms.bean;

import java.io.Serializable;

public class ShopingCarChildZpListBean implements Serializable {

    private int FGroupID;
    private String FImageUrl;//图片url
    private int  FItemID;//商品ID
    private String  FName;//商品名称
    private String  FUnit;//单位
    /**
     * The price is a string, while FQty next to it is an int, so the price must be parsed before
     * it can be multiplied by the quantity.
     */
    private String  FPrice;//售价
    private int  FQty;//数量
    private int position;
    /**
     * An int flag, not a boolean, so checks against it must compare numbers.
     */
    private int FUseAuxUnitCacu;// 1>支持辅单位，0=不支持
    /**
     * Kept as a string, separate from FQty; no code here keeps the two in step.
     */
    private String FZsQty;//转数数量
    /**
     * Starts false. The accessors are isOpen() and setOpen(boolean).
     */
    private boolean isOpen=false;
    private int selectNum=0;
    /**
     * The only field that starts true. Its accessors are isFirst() and setFirst(boolean).
     */
    private boolean isFirst=true;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getFUseAuxUnitCacu() {
        return FUseAuxUnitCacu;
    }

    public void setFUseAuxUnitCacu(int FUseAuxUnitCacu) {
        this.FUseAuxUnitCacu = FUseAuxUnitCacu;
    }

    public String getFZsQty() {
        return FZsQty;
    }

    public void setFZsQty(String FZsQty) {
        this.FZsQty = FZsQty;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public int getSelectNum() {
        return selectNum;
    }

    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public int getFGroupID() {
        return FGroupID;
    }

    public void setFGroupID(int FGroupID) {
        this.FGroupID = FGroupID;
    }

    public String getFImageUrl() {
        return FImageUrl;
    }

    public void setFImageUrl(String FImageUrl) {
        this.FImageUrl = FImageUrl;
    }

    public int getFItemID() {
        return FItemID;
    }

    public void setFItemID(int FItemID) {
        this.FItemID = FItemID;
    }

    public String getFName() {
        return FName;
    }

    public void setFName(String FName) {
        this.FName = FName;
    }

    public String getFUnit() {
        return FUnit;
    }

    public void setFUnit(String FUnit) {
        this.FUnit = FUnit;
    }

    public String getFPrice() {
        return FPrice;
    }

    public void setFPrice(String FPrice) {
        this.FPrice = FPrice;
    }

    public int getFQty() {
        return FQty;
    }

    public void setFQty(int FQty) {
        this.FQty = FQty;
    }

}
