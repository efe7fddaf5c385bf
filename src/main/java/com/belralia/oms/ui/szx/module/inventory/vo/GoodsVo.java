/*
 * Describes one material together with the measuring units it can be counted in. The outer object
 * holds a barcode, item id, name, auxiliary unit and one unit id, unit name and exchange rate,
 * while FUnitList holds Unit entries that each repeat the item id and carry their own unit id,
 * name and rate. Both classes implement Serializable with fixed version ids, so they can be passed
 * as Serializable extras or stored by Java serialization.
 */
package com.belralia.oms.ui.szx.module.inventory.vo;

import java.io.Serializable;
import java.util.List;

public class GoodsVo implements Serializable {
    /**
     * Fixed so serialized instances stay readable after compatible field changes; altering it
     * makes older serialized data fail to load.
     */
    private static final long serialVersionUID = 5070165094230092039L;
    private String FBarCode; // (条码): ,
    private String FAuxUnit;
    private int FUnitEntryID;
    private List<GoodsVo.Unit> FUnitList;
    private int FItemID; // (物料内码): ,
    private String FName; // (物料名称): ,
    /**
     * Stored as a double so fractional rates are possible; reads as 0 when never set.
     */
    private double FExchange;
    private String FUnitName;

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

    public String getFBarCode() {
        return FBarCode;
    }

    public void setFBarCode(String FBarCode) {
        this.FBarCode = FBarCode;
    }

    public double getFExchange() {
        return FExchange;
    }

    public void setFExchange(double FExchange) {
        this.FExchange = FExchange;
    }

    public String getFAuxUnit() {
        return FAuxUnit;
    }

    public void setFAuxUnit(String FAuxUnit) {
        this.FAuxUnit = FAuxUnit;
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

    public List<GoodsVo.Unit> getFUnitList() {
        return FUnitList;
    }

    public void setFUnitList(List<GoodsVo.Unit> FUnitList) {
        this.FUnitList = FUnitList;
    }

    public static class Unit implements Serializable {

        private static final long serialVersionUID = -7635425001293147966L;
        private int FItemID; // (物料内码): ,
        private int FUnitEntryID; // (计量单位内码): ,
        private String FUnitName; // (计量单位名称): ,
        /**
         * Example: a unit with FExchange 12 stands for 12 base units, so a count of 3 in that unit
         * equals 3 × 12 = 36 base units.
         */
        private double FExchange; // (转换率): 一个当前单位为几个基本单位

        public int getFItemID() {
            return FItemID;
        }

        public void setFItemID(int FItemID) {
            this.FItemID = FItemID;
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

        public double getFExchange() {
            return FExchange;
        }

        public void setFExchange(double FExchange) {
            this.FExchange = FExchange;
        }
    }

}
