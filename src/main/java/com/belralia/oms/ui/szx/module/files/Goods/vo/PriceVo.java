/*
 * Holds one unit's pricing row for a goods record: the old and new unit names, an exchange value,
 * a barcode and a list of Data entries. Each Data entry pairs a field name and caption with an old
 * and new price. Selection is stored as the int FSel, and isSelect and setSelect convert it to and
 * from a boolean, so list code can toggle it without handling the raw value. Data has two copy
 * constructors: one copies every field, and the other keeps the field's identity and editability
 * but leaves the prices at their defaults.
 */
package com.belralia.oms.ui.szx.module.files.Goods.vo;

import java.io.Serializable;
import java.util.List;

public class PriceVo implements Serializable{
    private static final long serialVersionUID = 102128815867597384L;
    /**
     * Selection flag as an int; isSelect treats exactly 1 as selected, so 0, 2 or -1 all read as
     * unselected.
     */
    private int FSel;
    private String FOldUnit="";
    private String FNewUnit="";
    /**
     * The exchange value is kept as text, so any arithmetic on it must parse it first.
     */
    private String FExchange="";
    private int FIsAuxUnit;
    private int FYOrderDisUse;
    private String FBarCode="";
    /**
     * Not given a default, so it holds whatever list the constructor or setter receives, including
     * null.
     */
    private List<Data> FPriceList;

    /**
     * The instance keeps the caller's list reference rather than a copy, so later changes to that
     * list show through getFPriceList.
     */
    public PriceVo(List<Data> FPriceList) {
        this.FPriceList = FPriceList;
    }

    public int getFSel() {
        return FSel;
    }

    public void setFSel(int FSel) {
        this.FSel = FSel;
    }

    public boolean isSelect(){
        return FSel==1;
    }

    /**
     * Writes only 1 or 0, which keeps FSel in the range that isSelect reads back correctly.
     */
    public void setSelect(boolean select){
        if(select)
            FSel=1;
        else
            FSel=0;
    }

    public String getFOldUnit() {
        return FOldUnit;
    }

    public void setFOldUnit(String FOldUnit) {
        this.FOldUnit = FOldUnit;
    }

    public String getFNewUnit() {
        return FNewUnit;
    }

    public void setFNewUnit(String FNewUnit) {
        this.FNewUnit = FNewUnit;
    }

    public String getFExchange() {
        return FExchange;
    }

    public void setFExchange(String FExchange) {
        this.FExchange = FExchange;
    }

    public int getFIsAuxUnit() {
        return FIsAuxUnit;
    }

    public void setFIsAuxUnit(int FIsAuxUnit) {
        this.FIsAuxUnit = FIsAuxUnit;
    }

    public int getFYOrderDisUse() {
        return FYOrderDisUse;
    }

    public void setFYOrderDisUse(int FYOrderDisUse) {
        this.FYOrderDisUse = FYOrderDisUse;
    }

    public String getFBarCode() {
        return FBarCode;
    }

    public void setFBarCode(String FBarCode) {
        this.FBarCode = FBarCode;
    }

    public List<Data> getFPriceList() {
        return FPriceList;
    }

    public void setFPriceList(List<Data> FPriceList) {
        this.FPriceList = FPriceList;
    }

    /**
     * One priced field of the row: the field name identifies it, the caption labels it, and the
     * old and new prices are held as strings.
     */
    public static class Data implements Serializable{
        private static final long serialVersionUID = 4418307827092784775L;
        private String FFieldName;
        private String FCaption;
        /**
         * Both prices default to "0", so a Data built by either the no-argument or the partial
         * constructor still returns a non-null price.
         */
        private String FOldPrice = "0";
        private String FNewPrice = "0";
        private String FNewPriceC;
        /**
         * Editability is an int flag and is copied by both copy constructors.
         */
        private int FEditable;
        private String FEditTime;

        public Data() {
        }

        /**
         * Copies every field, including both prices, FNewPriceC and the edit time; the Strings are
         * shared, which is harmless because String is immutable.
         */
        public Data(Data data){
            this.FFieldName = data.getFFieldName();
            this.FCaption = data.getFCaption();
            this.FOldPrice = data.getFOldPrice();
            this.FNewPrice = data.getFNewPrice();
            this.FNewPriceC = data.getFNewPriceC();
            this.FEditable = data.getFEditable();
            this.FEditTime = data.getFEditTime();
        }

        /**
         * Copies only the name, caption and editable flag, so the prices stay at "0" and
         * FNewPriceC and FEditTime stay null; the int argument only picks this overload.
         */
        public Data(Data data, int unused) {
            this.FFieldName = data.getFFieldName();
            this.FCaption = data.getFCaption();
            this.FEditable = data.getFEditable();
        }

        public String getFEditTime() {
            return FEditTime;
        }

        public void setFEditTime(String FEditTime) {
            this.FEditTime = FEditTime;
        }

        public String getFFieldName() {
            return FFieldName;
        }

        public void setFFieldName(String FFieldName) {
            this.FFieldName = FFieldName;
        }

        public String getFCaption() {
            return FCaption;
        }

        public void setFCaption(String FCaption) {
            this.FCaption = FCaption;
        }

        public String getFOldPrice() {
            return FOldPrice;
        }

        public void setFOldPrice(String FOldPrice) {
            this.FOldPrice = FOldPrice;
        }

        public String getFNewPrice() {
            return FNewPrice;
        }

        public void setFNewPrice(String FNewPrice) {
            this.FNewPrice = FNewPrice;
        }

        public String getFNewPriceC() {
            return FNewPriceC;
        }

        public void setFNewPriceC(String FNewPriceC) {
            this.FNewPriceC = FNewPriceC;
        }

        public int getFEditable() {
            return FEditable;
        }

        public void setFEditable(int FEditable) {
            this.FEditable = FEditable;
        }

    }
}
