/*
 * Models a server reply whose result is a list of work records, with success and message kept as
 * strings. Each AssignWork record pairs an integer FInterID with text fields such as FBillNo,
 * FAddress, FAmount and FTime, plus a local isCheck flag. Every accessor stores or returns its
 * value unchanged, with no parsing or validation.
 */
package com.belralia.oms.bean;

import java.util.List;

public class AssignWorkBean {
    /**
     * success and message start as empty strings rather than null, so equals calls on them are
     * null-safe unless a setter stores null.
     */
    private String success = "";
    private String message = "";
    /**
     * result stays null until setResult runs, so callers must check it before iterating.
     */
    private List<AssignWork> result;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public List<AssignWork> getResult() {
        return result;
    }

    public void setResult(List<AssignWork> result) {
        this.result = result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class AssignWork {
        private int FInterID;
        private String FOrgaName;
        private String FPhone;
        private String FBillNo;
        private String FAddress;
        /**
         * FAmount is kept as text, so any arithmetic needs the caller to parse it first.
         */
        private String FAmount;
        private String FRemark;
        private String FSh;
        private boolean isCheck;
        private String FTime;

        public String getFTime() {
            return FTime;
        }

        public void setFTime(String FTime) {
            this.FTime = FTime;
        }

        /**
         * The boolean is exposed as isCheck()/setCheck(), the JavaBean form for a property named
         * check, and it starts false.
         */
        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public int getFInterID() {
            return FInterID;
        }

        public void setFInterID(int FInterID) {
            this.FInterID = FInterID;
        }

        public String getFOrgaName() {
            return FOrgaName;
        }

        public void setFOrgaName(String FOrgaName) {
            this.FOrgaName = FOrgaName;
        }

        public String getFPhone() {
            return FPhone;
        }

        public void setFPhone(String FPhone) {
            this.FPhone = FPhone;
        }

        public String getFBillNo() {
            return FBillNo;
        }

        public void setFBillNo(String FBillNo) {
            this.FBillNo = FBillNo;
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

        public String getFSh() {
            return FSh;
        }

        public void setFSh(String FSh) {
            this.FSh = FSh;
        }
    }
}
