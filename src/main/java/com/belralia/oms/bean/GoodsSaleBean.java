/*
 * Wraps a reply of success, message and a list of GodsSaleData rows. Each row keeps month, sale
 * quantity, sale amount, sale rate, FTB and FHB, all as strings. The accessors only store and
 * return fields, and nothing here parses the figures as numbers.
 */
package com.belralia.oms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品销售
 */
public class GoodsSaleBean {

    private String success = "";
    private String message = "";
    /**
     * Stays null until setResult runs, while success and message start out empty.
     */
    private List<GodsSaleData> result;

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

    public List<GodsSaleData> getResult() {
        return result;
    }

    public void setResult(List<GodsSaleData> result) {
        this.result = result;
    }

    /**
     * Inner class, so outside code needs an enclosing GoodsSaleBean to create one, as bean.new
     * GodsSaleData(). Every field starts as an empty string, so an unset figure reads as "" rather
     * than null.
     */
    public class GodsSaleData implements Serializable {
        private String FMonth = "";
        private String FSaleQty = "";
        private String FSaleAmount = "";
        private String FSaleRate = "";
        private String FTB = "";
        private String FHB = "";

        public String getFMonth() {
            return FMonth;
        }

        public void setFMonth(String FMonth) {
            this.FMonth = FMonth;
        }

        public String getFSaleQty() {
            return FSaleQty;
        }

        public void setFSaleQty(String FSaleQty) {
            this.FSaleQty = FSaleQty;
        }

        public String getFSaleAmount() {
            return FSaleAmount;
        }

        public void setFSaleAmount(String FSaleAmount) {
            this.FSaleAmount = FSaleAmount;
        }

        public String getFSaleRate() {
            return FSaleRate;
        }

        public void setFSaleRate(String FSaleRate) {
            this.FSaleRate = FSaleRate;
        }

        public String getFTB() {
            return FTB;
        }

        public void setFTB(String FTB) {
            this.FTB = FTB;
        }

        public String getFHB() {
            return FHB;
        }

        public void setFHB(String FHB) {
            this.FHB = FHB;
        }
    }
}
