/*
 * Wraps a list response: success and message strings plus a CostListValue result whose FValue1
 * holds one string and whose FValue2 holds the list of CostListData rows. Each row is a flat set
 * of thirteen string fields, all empty by default, read and written only through getters and
 * setters. Nothing is parsed or checked, so amount, quantity and date reach callers exactly as
 * set, as text.
 */
package com.belralia.oms.bean;

import java.io.Serializable;
import java.util.List;

public class CostListBean {

    private String success="";
    private String message="";
    /**
     * Null until setResult runs; reaching the rows means calling getResult and then getFValue2,
     * and either may return null.
     */
    private CostListValue result;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public CostListValue getResult() {
        return result;
    }

    public void setResult(CostListValue result) {
        this.result = result;
    }

    /**
     * Non-static inner class, so each instance needs an enclosing CostListBean, as in bean.new
     * CostListValue(); its two fields start null, unlike the row fields.
     */
    public class CostListValue{
        private String FValue1;
        private List<CostListData> FValue2;

        public List<CostListData> getFValue2() {
            return FValue2;
        }

        public void setFValue2(List<CostListData> FValue2) {
            this.FValue2 = FValue2;
        }

        public String getFValue1() {
            return FValue1;
        }

        public void setFValue1(String FValue1) {
            this.FValue1 = FValue1;
        }
    }

    /**
     * Also an inner class tied to a CostListBean instance; every field starts as empty text, so a
     * row that was never filled returns "" from each getter.
     */
    public class CostListData implements Serializable{
        private String FInterID="";
        private String FStatus="";
        private String FOrgaName="";
        private String FExpenseItem="";
        private String FAmount="";
        private String FDate="";
        private String FEmp="";
        /**
         * FAllowDel, like FPayMentOk below, is a string flag rather than a boolean, so any test on
         * it must compare text.
         */
        private String FAllowDel="";
        private String FImageUrl="";
        private String FType="";
        private String FQty="";
        private String FRemark="";
        private String FPayMentOk="";

        /**
         * The getters and setters for the last three fields come first, out of declaration order;
         * each still only reads or writes its own field.
         */
        public String getFPayMentOk() {
            return FPayMentOk;
        }

        public void setFPayMentOk(String FPayMentOk) {
            this.FPayMentOk = FPayMentOk;
        }

        public String getFRemark() {
            return FRemark;
        }

        public void setFRemark(String FRemark) {
            this.FRemark = FRemark;
        }

        public String getFImageUrl() {
            return FImageUrl;
        }

        public void setFImageUrl(String FImageUrl) {
            this.FImageUrl = FImageUrl;
        }

        public String getFType() {
            return FType;
        }

        public void setFType(String FType) {
            this.FType = FType;
        }

        public String getFQty() {
            return FQty;
        }

        public void setFQty(String FQty) {
            this.FQty = FQty;
        }

        public String getFInterID() {
            return FInterID;
        }

        public void setFInterID(String FInterID) {
            this.FInterID = FInterID;
        }

        public String getFStatus() {
            return FStatus;
        }

        public void setFStatus(String FStatus) {
            this.FStatus = FStatus;
        }

        public String getFOrgaName() {
            return FOrgaName;
        }

        public void setFOrgaName(String FOrgaName) {
            this.FOrgaName = FOrgaName;
        }

        public String getFExpenseItem() {
            return FExpenseItem;
        }

        public void setFExpenseItem(String FExpenseItem) {
            this.FExpenseItem = FExpenseItem;
        }

        public String getFAmount() {
            return FAmount;
        }

        public void setFAmount(String FAmount) {
            this.FAmount = FAmount;
        }

        public String getFDate() {
            return FDate;
        }

        public void setFDate(String FDate) {
            this.FDate = FDate;
        }

        public String getFEmp() {
            return FEmp;
        }

        public void setFEmp(String FEmp) {
            this.FEmp = FEmp;
        }

        public String getFAllowDel() {
            return FAllowDel;
        }

        public void setFAllowDel(String FAllowDel) {
            this.FAllowDel = FAllowDel;
        }
    }
}
