/*
 * Data holders for the scan screens: Order is one row of the order list, Goods holds a line's
 * quantities and unit values as strings, and Sn holds four string values given at construction.
 * Each class exposes its fields through getters and setters. Order and Goods carry an isSelect
 * flag for list highlighting. In Order, setFStatusValue also rewrites FStatus, so the number and
 * its label stay in step whenever that setter is used.
 */
package com.belralia.oms.ui.szx.module.stock.sn;

import java.io.Serializable;

public class SnVo {

    /**
     * Implements Serializable, so every field here, isSelect included, is part of its serialized
     * form.
     */
    public static class Order implements Serializable {
        private int FInterId;
        private String FBillNo;
        private String ForgaName;
        private String FbillType;
        private int FStatusValue;
        private String FStatus;
        private String FDate;
        /**
         * Set by SnOrderAct.setSelect and read by the adapter to pick the row background.
         */
        private boolean isSelect;

        public String getFDate() {
            return FDate;
        }

        public void setFDate(String FDate) {
            this.FDate = FDate;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public int getFInterId() {
            return FInterId;
        }

        public void setFInterId(int FInterId) {
            this.FInterId = FInterId;
        }

        public String getFBillNo() {
            return FBillNo;
        }

        public void setFBillNo(String FBillNo) {
            this.FBillNo = FBillNo;
        }

        public String getForgaName() {
            return ForgaName;
        }

        public void setForgaName(String forgaName) {
            ForgaName = forgaName;
        }

        public String getFbillType() {
            return FbillType;
        }

        public void setFbillType(String fbillType) {
            FbillType = fbillType;
        }

        public int getFStatusValue() {
            return FStatusValue;
        }

        /**
         * Derives the label from the value: below 2 gives the waiting-to-scan label, exactly 2 the
         * scanning label, anything else the completed label. Example: setFStatusValue(3) stores 3
         * and sets the completed label, while a negative value counts as waiting.
         */
        public void setFStatusValue(int FStatusValue) {
            this.FStatusValue = FStatusValue;
            if (FStatusValue < 2) {
                setFStatus("待扫码");
            } else if (FStatusValue == 2) {
                setFStatus("扫码中");
            } else {
                setFStatus("已完成");
            }
        }

        public String getFStatus() {
            return FStatus;
        }

        /**
         * Setting only the label leaves FStatusValue unchanged, so the two can disagree.
         */
        public void setFStatus(String FStatus) {
            this.FStatus = FStatus;
        }
    }

    /**
     * Like Order it is Serializable and has an isSelect flag; all quantity fields are strings, so
     * callers must parse them before doing arithmetic.
     */
    public static class Goods implements Serializable {
        private String FRowId;
        private int FItemId;
        private String FName;
        private String FOrderQty;
        private String FScanQty;
        private String FOrderQtyDesc;
        private String FScanQtyDesc;
        private String FAuxUnit;
        private String FUnitName;
        private String FExchange;

        private boolean isSelect;

        public String getFRowId() {
            return FRowId;
        }

        public void setFRowId(String FRowId) {
            this.FRowId = FRowId;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public int getFItemId() {
            return FItemId;
        }

        public void setFItemId(int FItemId) {
            this.FItemId = FItemId;
        }

        public String getFName() {
            return FName;
        }

        public void setFName(String FName) {
            this.FName = FName;
        }

        public String getFOrderQty() {
            return FOrderQty;
        }

        public void setFOrderQty(String FOrderQty) {
            this.FOrderQty = FOrderQty;
        }

        public String getFScanQty() {
            return FScanQty;
        }

        public void setFScanQty(String FScanQty) {
            this.FScanQty = FScanQty;
        }

        public String getFOrderQtyDesc() {
            return FOrderQtyDesc;
        }

        public void setFOrderQtyDesc(String FOrderQtyDesc) {
            this.FOrderQtyDesc = FOrderQtyDesc;
        }

        public String getFScanQtyDesc() {
            return FScanQtyDesc;
        }

        public void setFScanQtyDesc(String FScanQtyDesc) {
            this.FScanQtyDesc = FScanQtyDesc;
        }

        public String getFAuxUnit() {
            return FAuxUnit;
        }

        public void setFAuxUnit(String FAuxUnit) {
            this.FAuxUnit = FAuxUnit;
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
    }

    /**
     * Unlike Order and Goods, Sn is not Serializable and has no no-argument constructor, so it is
     * built only through the four-string constructor.
     */
    public static class Sn {
        private String FSerial;
        private String FAuxqty;
        private String FSlaveQty;
        private String FQty;

        /**
         * Arguments map one-to-one onto the fields in declaration order, and none are checked for
         * null.
         */
        public Sn(String fSerial, String FAuxqty, String FSlaveQty, String FQty) {
            this.FSerial = fSerial;
            this.FAuxqty = FAuxqty;
            this.FSlaveQty = FSlaveQty;
            this.FQty = FQty;
        }

        public String getFSerial() {
            return FSerial;
        }

        public void setFSerial(String FSerial) {
            this.FSerial = FSerial;
        }

        public String getFAuxqty() {
            return FAuxqty;
        }

        public void setFAuxqty(String FAuxqty) {
            this.FAuxqty = FAuxqty;
        }

        public String getFSlaveQty() {
            return FSlaveQty;
        }

        public void setFSlaveQty(String FSlaveQty) {
            this.FSlaveQty = FSlaveQty;
        }

        public String getFQty() {
            return FQty;
        }

        public void setFQty(String FQty) {
            this.FQty = FQty;
        }
    }
}
