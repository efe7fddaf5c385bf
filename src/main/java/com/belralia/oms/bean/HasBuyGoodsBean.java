/*
 * Wraps a reply of success, message and a list of HasGoodsData rows. Each row gives an
 * organization ID and name with last date, quantity, price, amount, times, summed quantity and
 * summed amount, all as strings. The accessors store and return fields as given.
 */
package com.belralia.oms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 已购商品分配
 */
public class HasBuyGoodsBean {

    private String success = "";
    private String message = "";
    /**
     * Null until setResult is called, while success and message start as empty strings.
     */
    private List<HasGoodsData> result;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public List<HasGoodsData> getResult() {
        return result;
    }

    public void setResult(List<HasGoodsData> result) {
        this.result = result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Inner class, so code outside HasBuyGoodsBean creates it as bean.new HasGoodsData(). It
     * matches HasBuyBean.HasData field for field, except that FOrgaName and FOrgaID take the place
     * of FName, FGoodsID and FBarCode.
     */
    public class HasGoodsData implements Serializable {
        private String FOrgaName = "";
        private String FLastDate = "";
        private String FQty = "";
        private String FPrice = "";
        private String FAmount = "";
        private String FTimes = "";
        /**
         * As in HasData, the sum fields are set independently of FQty and FAmount, and nothing
         * here adds them up.
         */
        private String FSumQty = "";
        private String FSumAmount = "";
        private String FOrgaID = "";

        public String getFOrgaID() {
            return FOrgaID;
        }

        public void setFOrgaID(String FOrgaID) {
            this.FOrgaID = FOrgaID;
        }

        public String getFOrgaName() {
            return FOrgaName;
        }

        public void setFOrgaName(String FOrgaName) {
            this.FOrgaName = FOrgaName;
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
    }
}
