/*
 * Groups three response shapes for the customer search page as static nested classes; the outer
 * class has no fields or methods of its own. Data holds the customer's details. BuyDetails pairs a
 * String with a list of GoodsBuyBean.GoodsData rows, in the same shape as
 * GoodsSalesDetailsPageDataVo. Bill describes one bill entry. All are plain getter and setter
 * holders with no validation, so fields are null or 0 until set.
 */
package com.belralia.oms.ui.szx.module.main.search.vo;

import com.belralia.oms.bean.GoodsBuyBean;

import java.util.List;

public class CustomerPageDataVo {

    /** 客户详细信息 */
    public static class Data {
        /**
         * Address, name and the FQkBal and FXyye values are kept as Strings exactly as received;
         * nothing here parses them as numbers.
         */
        private String FAddress;
        private String FOrgaName;
        private String FQkBal;
        private String FXyye;
        /**
         * The coordinates are primitive doubles, so an unset position reads as 0.0 rather than
         * null and cannot be told apart from a real 0.0 value.
         */
        private double FGpsX;
        private double FGpsY;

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

        public String getFQkBal() {
            return FQkBal;
        }

        public void setFQkBal(String FQkBal) {
            this.FQkBal = FQkBal;
        }

        public String getFXyye() {
            return FXyye;
        }

        public void setFXyye(String FXyye) {
            this.FXyye = FXyye;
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

    /** 采购明细 */
    public static class BuyDetails {
        private String FValue1;
        /** 详细数据 */
        private List<GoodsBuyBean.GoodsData> FValue2;

        public String getFValue1() {
            return FValue1;
        }

        public void setFValue1(String FValue1) {
            this.FValue1 = FValue1;
        }

        public List<GoodsBuyBean.GoodsData> getFValue2() {
            return FValue2;
        }

        public void setFValue2(List<GoodsBuyBean.GoodsData> FValue2) {
            this.FValue2 = FValue2;
        }
    }

    /** 账单 */
    public static class Bill {
        /**
         * FTrantype and FInterID are ints that read 0 until set; FAmount stays a String, so any
         * sum of bills needs parsing first.
         */
        private int FTrantype;
        private int FInterID;
        private String FDate;
        private String FTranName;
        private String FAmount;
        private String FRemark;

        public int getFTrantype() {
            return FTrantype;
        }

        public void setFTrantype(int type) {
            this.FTrantype = type;
        }

        public int getFInterID() {
            return FInterID;
        }

        public void setFInterID(int value) {
            this.FInterID = value;
        }

        public String getFDate() {
            return FDate;
        }

        public void setFDate(String value) {
            this.FDate = value;
        }

        public String getFTranName() {
            return FTranName;
        }

        public void setFTranName(String value) {
            this.FTranName = value;
        }

        public String getFAmount() {
            return FAmount;
        }

        public void setFAmount(String value) {
            this.FAmount = value;
        }

        public String getFRemark() {
            return FRemark;
        }

        public void setFRemark(String value) {
            this.FRemark = value;
        }
    }
}
