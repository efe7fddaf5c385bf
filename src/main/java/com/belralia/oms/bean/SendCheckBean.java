/*
 * Models a server reply carrying one GoodCheck object rather than a list, together with string
 * success and message fields that start empty. GoodCheck holds an address, organisation name and
 * bill number, plus three amounts each stored twice, once as display text and once as a double. It
 * also holds a double FShowSettleInfo and a list of GoodCheck2 entries, and its accessors copy
 * values in and out unchanged.
 */
package com.belralia.oms.bean;

import java.util.List;

public class SendCheckBean {
    /**
     * result is a single object and stays null until setResult is called.
     */
    private GoodCheck result;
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

    public GoodCheck getResult() {
        return result;
    }

    public void setResult(GoodCheck result) {
        this.result = result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class GoodCheck {
        private String FAddress;
        private String FOrgaName;
        private String FBillNo;
        /**
         * The Txt fields and the matching double fields below are independent: setting one never
         * updates the other, so whoever fills the bean must keep them consistent.
         */
        private String FSaleAmountTxt;
        private String FSettleCplTxt;
        private String FFreightTxt;
        /**
         * Unset doubles read as 0.0, so a missing amount cannot be told apart from a real zero.
         */
        private double FSaleAmount;
        private double FSettleCpl;
        private double FFreight;

        /**
         * The accessors for FShowSettleInfo sit above its declaration further down; Java allows
         * fields to be declared anywhere in the class body.
         */
        public double getFShowSettleInfo() {
            return FShowSettleInfo;
        }

        public void setFShowSettleInfo(double FShowSettleInfo) {
            this.FShowSettleInfo = FShowSettleInfo;
        }

        private double FShowSettleInfo;
        /**
         * FPayAcctList is null until set, not an empty list.
         */
        private List<GoodCheck2> FPayAcctList;

        public String getFAddress() {
            return FAddress;
        }

        public void setFAddress(String FAddress) {
            this.FAddress = FAddress;
        }

        public String getFOrgaName() {
            return FOrgaName;
        }

        public void setFOrgaName(String FOrgaName) {
            this.FOrgaName = FOrgaName;
        }

        public String getFBillNo() {
            return FBillNo;
        }

        public void setFBillNo(String FBillNo) {
            this.FBillNo = FBillNo;
        }

        public String getFSaleAmountTxt() {
            return FSaleAmountTxt;
        }

        public void setFSaleAmountTxt(String FSaleAmountTxt) {
            this.FSaleAmountTxt = FSaleAmountTxt;
        }

        public String getFSettleCplTxt() {
            return FSettleCplTxt;
        }

        public void setFSettleCplTxt(String FSettleCplTxt) {
            this.FSettleCplTxt = FSettleCplTxt;
        }

        public String getFFreightTxt() {
            return FFreightTxt;
        }

        public void setFFreightTxt(String FFreightTxt) {
            this.FFreightTxt = FFreightTxt;
        }

        public double getFSaleAmount() {
            return FSaleAmount;
        }

        public void setFSaleAmount(double FSaleAmount) {
            this.FSaleAmount = FSaleAmount;
        }

        public double getFSettleCpl() {
            return FSettleCpl;
        }

        public void setFSettleCpl(double FSettleCpl) {
            this.FSettleCpl = FSettleCpl;
        }

        public double getFFreight() {
            return FFreight;
        }

        public void setFFreight(double FFreight) {
            this.FFreight = FFreight;
        }

        public List<GoodCheck2> getFPayAcctList() {
            return FPayAcctList;
        }

        public void setFPayAcctList(List<GoodCheck2> FPayAcctList) {
            this.FPayAcctList = FPayAcctList;
        }
    }
}
