/*
 * Holds a result envelope made of a success string, a message string and one CustomerBillData
 * payload. That payload carries a link flag, an additional value, a total string and a list of
 * BillData rows. Both nested types are non-static inner classes, so each CustomerBillData or
 * BillData instance must be created through an existing CustomerBillBean instance. Every String
 * field except FTotal starts as "", so its getter returns "" until a setter stores something else,
 * while FTotal, FData and result start as null.
 */
package com.belralia.oms.bean;

import java.util.List;

public class CustomerBillBean {

    /**
     * Held as a String, not a boolean, so any truth test has to be done on its text; it stays ""
     * until setSuccess is called.
     */
    private String success = "";
    private String message = "";
    /**
     * Null until setResult is called, so reading getResult().getFData() needs a null check on the
     * result first.
     */
    private CustomerBillData result;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public CustomerBillData getResult() {
        return result;
    }

    public void setResult(CustomerBillData result) {
        this.result = result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Non-static inner class, so it is created as bean.new CustomerBillData(); the FData getter
     * and setter pass the same list reference in and out without copying it.
     */
    public class CustomerBillData {

        /**
         * FLinkScModel:是否有下游单据原日发货单 ，0：无，1：有 [int]
         * FAdditional :下游单据数值 新增时候最小销售单ID，修改时候为原始日发货单ID [string]
         * 销售数量:FInQty[string]
         * 退货数量:FOutQty[string]
         * 期末数量:FEndQty[string]
         * 备注:FExp  ：[string]
         */

        private int FLinkScModel ;
        /**
         * Starts as "" so getFAdditional does not return null unless setFAdditional(null) is
         * called; FLinkScModel above it is a primitive int and defaults to 0.
         */
        private String FAdditional = "";
        /**
         * Unlike its neighbours, FTotal has no initializer and is null until set.
         */
        private String FTotal;
        /**
         * Null until set, so a missing list and an empty list are two different states that a
         * reader must both handle.
         */
        private List<BillData> FData;

        public int getFLinkScModel() {
            return FLinkScModel;
        }

        public void setFLinkScModel(int FLinkScModel) {
            this.FLinkScModel = FLinkScModel;
        }

        public String getFAdditional() {
            return FAdditional;
        }

        public void setFAdditional(String FAdditional) {
            this.FAdditional = FAdditional;
        }

        public String getFTotal() {
            return FTotal;
        }

        public void setFTotal(String FTotal) {
            this.FTotal = FTotal;
        }

        public List<BillData> getFData() {
            return FData;
        }

        public void setFData(List<BillData> FData) {
            this.FData = FData;
        }
    }

    /**
     * One row of the bill list, and also a non-static inner class, created as bean.new BillData().
     * Three fields (FRemark, FTranType and FBillID) are declared between accessor methods, but all
     * twelve fields are plain String properties initialized to "".
     */
    public class BillData {

        private String FDate="";
        private String FBillType="";
        private String FXsAmount="";
        private String FSkAmount="";
        private String FEndBal="";
        /**
         * The three quantity fields are strings, not numbers, so any arithmetic on them needs
         * parsing first and must allow for the "" default.
         */
        private String FInQty="";
        private String FOutQty="";
        private String FEndQty="";
        private String FExp="";

        public String getFExp() {
            return FExp;
        }

        public void setFExp(String FExp) {
            this.FExp = FExp;
        }

        public String getFInQty() {
            return FInQty;
        }

        public void setFInQty(String FInQty) {
            this.FInQty = FInQty;
        }

        public String getFOutQty() {
            return FOutQty;
        }

        public void setFOutQty(String FOutQty) {
            this.FOutQty = FOutQty;
        }

        public String getFEndQty() {
            return FEndQty;
        }

        public void setFEndQty(String FEndQty) {
            this.FEndQty = FEndQty;
        }

        private String FRemark="";

        public String getFRemark() {
            return FRemark;
        }

        public void setFRemark(String FRemark) {
            this.FRemark = FRemark;
        }

        /**
         * Held as a String here, whereas CustomerReportBean.CustomerData keeps its FTranType as an
         * int.
         */
        private String FTranType="";

        public String getFTranType() {
            return FTranType;
        }

        public void setFTranType(String FTranType) {
            this.FTranType = FTranType;
        }

        private String FBillID="";

        public String getFBillID() {
            return FBillID;
        }

        public void setFBillID(String FBillID) {
            this.FBillID = FBillID;
        }
        public String getFDate() {
            return FDate;
        }

        public void setFDate(String FDate) {
            this.FDate = FDate;
        }

        public String getFXsAmount() {
            return FXsAmount;
        }

        public void setFXsAmount(String FXsAmount) {
            this.FXsAmount = FXsAmount;
        }

        public String getFSkAmount() {
            return FSkAmount;
        }

        public void setFSkAmount(String FSkAmount) {
            this.FSkAmount = FSkAmount;
        }

        public String getFEndBal() {
            return FEndBal;
        }

        public void setFEndBal(String FEndBal) {
            this.FEndBal = FEndBal;
        }

        public String getFBillType() {
            return FBillType;
        }

        public void setFBillType(String FBillType) {
            this.FBillType = FBillType;
        }
    }
}
