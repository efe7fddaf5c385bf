/*
 * Wraps a reply of success, message and a list of HasData rows. Each row keeps a goods name, goods
 * ID and barcode together with last date, quantity, price, amount, times and two sums, all as
 * strings. The outer setMessage sits after the result accessors but works like the other setters,
 * and every accessor stores or returns its field unchanged.
 */
package com.belralia.oms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 已购商品
 */
public class HasBuyBean {

    private String success = "";
    private String message = "";
    /**
     * Starts null, so callers reading getResult before setResult must expect null.
     */
    private List<HasData> result;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public List<HasData> getResult() {
        return result;
    }

    public void setResult(List<HasData> result) {
        this.result = result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Inner class, so creating it outside HasBuyBean needs an enclosing bean, as bean.new
     * HasData(). Rows carry FGoodsID and FBarCode, whereas HasBuyGoodsBean rows carry FOrgaID and
     * FOrgaName in their place.
     */
    public class HasData implements Serializable {
        private String FName = "";
        private String FLastDate = "";
        private String FQty = "";
        private String FPrice = "";
        private String FAmount = "";
        private String FTimes = "";
        /**
         * FSumQty and FSumAmount are fields separate from FQty and FAmount. Nothing here computes
         * one from the other, so each must be set on its own.
         */
        private String FSumQty = "";
        private String FSumAmount = "";
        private String FBarCode = "";
        private String FGoodsID = "";

        public String getFGoodsID() {
            return FGoodsID;
        }

        public void setFGoodsID(String FGoodsID) {
            this.FGoodsID = FGoodsID;
        }

        public String getFName() {
            return FName;
        }

        public void setFName(String FName) {
            this.FName = FName;
        }

        public String getFLastDate() {
            return FLastDate;
        }

        public void setFLastDate(String FLastDate) {
            this.FLastDate = FLastDate;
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

        public String getFTimes() {
            return FTimes;
        }

        public void setFTimes(String FTimes) {
            this.FTimes = FTimes;
        }

        public String getFSumQty() {
            return FSumQty;
        }

        public void setFSumQty(String FSumQty) {
            this.FSumQty = FSumQty;
        }

        public String getFSumAmount() {
            return FSumAmount;
        }

        public void setFSumAmount(String FSumAmount) {
            this.FSumAmount = FSumAmount;
        }

        public String getFBarCode() {
            return FBarCode;
        }

        public void setFBarCode(String FBarCode) {
            this.FBarCode = FBarCode;
        }
    }
}
