/*
 * Models a server reply whose result is a list of SendGoods rows, with string success and message
 * fields that start empty. Each row carries an integer FInterID and text fields for bill number,
 * phone, address, amount and remark. It also has an organisation id and name, quantity text, a
 * double FOk, an integer FIsSep and a pair of double GPS coordinates. Fields are declared in
 * between their accessors, and every accessor stores or returns its value unchanged.
 */
package com.belralia.oms.bean;

import java.util.List;

public class SendGoodsNewBean {
    private List<SendGoods> result;
    private String success = "";
    private String message = "";

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public List<SendGoods> getResult() {
        return result;
    }

    public void setResult(List<SendGoods> result) {
        this.result = result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class SendGoods {
        /**
         * FOrgaID is the only row field with a non-null default: it starts as the string "0",
         * while the other String fields start null.
         */
        private String FOrgaID= "0";

        public String getFQty() {
            return FQty;
        }

        public void setFQty(String FQty) {
            this.FQty = FQty;
        }

        public double getFOk() {
            return FOk;
        }

        public void setFOk(double FOk) {
            this.FOk = FOk;
        }

        /**
         * FQty is text while FOk is a double, so only FOk can be compared numerically without
         * parsing.
         */
        private String FQty;
        private double FOk;

        public String getFOrgaID() {
            return FOrgaID;
        }

        public void setFOrgaID(String FOrgaID) {
            this.FOrgaID = FOrgaID;
        }

        private String FOrgaName;

        public int getFIsSep() {
            return FIsSep;
        }

        public void setFIsSep(int FIsSep) {
            this.FIsSep = FIsSep;
        }

        /**
         * FIsSep defaults to 0 when unset, and the bean does not restrict it to any range.
         */
        private int FIsSep;

        public String getFOrgaName() {
            return FOrgaName;
        }

        public void setFOrgaName(String FOrgaName) {
            this.FOrgaName = FOrgaName;
        }

        public int getFInterID() {
            return FInterID;
        }

        public void setFInterID(int FInterID) {
            this.FInterID = FInterID;
        }

        private int FInterID;
        private String FBillNo;
        private String FPhone;
        private String FAddress;
        private String FAmount;
        private String FRemark;
        /**
         * FGpsX and FGpsY default to 0.0, so a row without coordinates looks like a point at 0,0
         * unless callers check for it.
         */
        private double FGpsX;
        private double FGpsY;

        public String getFBillNo() {
            return FBillNo;
        }

        public void setFBillNo(String FBillNo) {
            this.FBillNo = FBillNo;
        }

        public String getFPhone() {
            return FPhone;
        }

        public void setFPhone(String FPhone) {
            this.FPhone = FPhone;
        }

        public String getFAddress() {
            return FAddress;
        }

        public void setFAddress(String FAddress) {
            this.FAddress = FAddress;
        }

        public String getFAmount() {
            return FAmount;
        }

        public void setFAmount(String FAmount) {
            this.FAmount = FAmount;
        }

        public String getFRemark() {
            return FRemark;
        }

        public void setFRemark(String FRemark) {
            this.FRemark = FRemark;
        }

        public double getFGpsX() {
            return FGpsX;
        }

        public void setFGpsX(double FGpsX) {
            this.FGpsX = FGpsX;
        }

        public double getFGpsY() {
            return FGpsY;
        }

        public void setFGpsY(double FGpsY) {
            this.FGpsY = FGpsY;
        }
    }
}
