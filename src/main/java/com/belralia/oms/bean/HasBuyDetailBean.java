/*
 * Wraps a reply of success, message and a list of HasBuyDetailData rows. Each row holds a
 * quantity, date, goods text, amount, price, bill number, FInterID and FTranType, all as strings.
 * The accessors only store and return values, so rows carry exactly what was set.
 */
package com.belralia.oms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 已购商品销售者明细
 */
public class HasBuyDetailBean {

    private String success = "";
    private String message = "";
    /**
     * Null until setResult is called.
     */
    private List<HasBuyDetailData> result;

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

    public List<HasBuyDetailData> getResult() {
        return result;
    }

    public void setResult(List<HasBuyDetailData> result) {
        this.result = result;
    }

    /**
     * Static nested, so it can be created without a HasBuyDetailBean. Because it is Serializable
     * and holds only String fields, a row can be written with standard Java serialization on its
     * own.
     */
    public static class HasBuyDetailData implements Serializable {
        private String FQty = "";
        private String FDate = "";
        /**
         * This is the only field without an initializer, so getFGoods returns null until set,
         * while the other seven fields return an empty string.
         */
        private String FGoods;
        private String FAmount = "";
        private String FPrice = "";
        private String FBillNo = "";
        /**
         * FInterID and FTranType are kept as raw strings next to FBillNo, and this class does not
         * combine or check them.
         */
        private String FInterID = "";
        private String FTranType = "";

        public String getFGoods() {
            return FGoods;
        }

        public void setFGoods(String FGoods) {
            this.FGoods = FGoods;
        }

        public String getFInterID() {
            return FInterID;
        }

        public void setFInterID(String FInterID) {
            this.FInterID = FInterID;
        }

        public String getFTranType() {
            return FTranType;
        }

        public void setFTranType(String FTranType) {
            this.FTranType = FTranType;
        }

        public String getFDate() {
            return FDate;
        }

        public void setFDate(String FDate) {
            this.FDate = FDate;
        }

        public String getFQty() {
            return FQty;
        }

        public void setFQty(String FQty) {
            this.FQty = FQty;
        }

        public String getFPrice() {
            return FPrice;
        }

        public void setFPrice(String FPrice) {
            this.FPrice = FPrice;
        }

        public String getFAmount() {
            return FAmount;
        }

        public void setFAmount(String FAmount) {
            this.FAmount = FAmount;
        }

        public String getFBillNo() {
            return FBillNo;
        }

        public void setFBillNo(String FBillNo) {
            this.FBillNo = FBillNo;
        }
    }
}
