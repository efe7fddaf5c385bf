package com.belralia.oms.bean;

import java.util.List;

/**
 * Earlier deals of one goods item: date, price and quantity of each.
 */
public class HistorySuccessBean {
    private String success = "";
    private String message = "";
    private List<HistoryData> result;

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

    public List<HistoryData> getResult() {
        return result;
    }

    public void setResult(List<HistoryData> result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "HistorySuccessBean{success='" + success + "', message='" + message + "', result=" + result + "}";
    }

    public static class HistoryData {
        private String FDate = "";
        private String FPrice = "";
        private String FQty = "";

        public String getFDate() {
            return FDate;
        }

        public void setFDate(String FDate) {
            this.FDate = FDate;
        }

        public String getFPrice() {
            return FPrice;
        }

        public void setFPrice(String FPrice) {
            this.FPrice = FPrice;
        }

        public String getFQty() {
            return FQty;
        }

        public void setFQty(String FQty) {
            this.FQty = FQty;
        }

        @Override
        public String toString() {
            return "{FDate='" + FDate + "', FPrice='" + FPrice + "', FQty='" + FQty + "'}";
        }
    }
}
