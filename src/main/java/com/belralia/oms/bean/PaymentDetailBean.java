/*
 * Pairs a success string and message with a list of PaymentDetail rows. Each row carries values
 * set from outside (ids, a bill number, amounts as text, several int flags). It also has three
 * booleans that start with fixed defaults and change only through their setters: isCommit false,
 * isFirstCome true, checked false. Amounts stay strings, so summing or comparing them needs
 * parsing by the caller.
 */
package com.belralia.oms.bean;

import java.util.List;

public class PaymentDetailBean {
    private String success="";
    private String message="";
    private List<PaymentDetail> result;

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

    public List<PaymentDetail> getResult() {
        return result;
    }

    public void setResult(List<PaymentDetail> result) {
        this.result = result;
    }

    public static class PaymentDetail {
        /**
         * The boolean getter is named is..., so under JavaBeans naming this pair forms a property
         * called commit, not isCommit; firstCome below works the same way.
         */
        public boolean isCommit() {
            return isCommit;
        }

        public void setCommit(boolean commit) {
            isCommit = commit;
        }

        boolean isCommit = false;

        public boolean isFirstCome() {
            return isFirstCome;
        }

        public void setFirstCome(boolean firstCome) {
            isFirstCome = firstCome;
        }

        /**
         * Starts true, unlike the other two flags, so a new row reads as first until
         * setFirstCome(false) is called.
         */
        boolean isFirstCome = true;
        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        boolean checked;
        /**
         * The int flags default to 0 when never set.
         */
        int FSel;
        int FXs;
        int FCheck;

        public int getFTrantype() {
            return FTrantype;
        }

        public void setFTrantype(int FTrantype) {
            this.FTrantype = FTrantype;
        }

        int FTrantype;

        public int getFSel() {
            return FSel;
        }

        public void setFSel(int FSel) {
            this.FSel = FSel;
        }

        public int getFInterID() {
            return FInterID;
        }

        public void setFInterID(int FInterID) {
            this.FInterID = FInterID;
        }

        public String getFBillNo() {
            return FBillNo;
        }

        public void setFBillNo(String FBillNo) {
            this.FBillNo = FBillNo;
        }

        public String getFBillAmount() {
            return FBillAmount;
        }

        public void setFBillAmount(String FBillAmount) {
            this.FBillAmount = FBillAmount;
        }

        public String getFSettleUnCpl() {
            return FSettleUnCpl;
        }

        public void setFSettleUnCpl(String FSettleUnCpl) {
            this.FSettleUnCpl = FSettleUnCpl;
        }

        public String getFAmount() {
            return FAmount;
        }

        public void setFAmount(String FAmount) {
            this.FAmount = FAmount;
        }

        /**
         * These package-private fields are reachable from other classes in com.belralia.oms.bean
         * without the accessors; the strings start as null here, unlike the "" defaults in the
         * envelope.
         */
        int FInterID;
        String FBillNo;
        String FBillAmount;
        String FSettleUnCpl;
        String FAmount;

        public int getFXs() {
            return FXs;
        }

        public void setFXs(int FXs) {
            this.FXs = FXs;
        }

        public int getFCheck() {
            return FCheck;
        }

        public void setFCheck(int FCheck) {
            this.FCheck = FCheck;
        }

    }
}
