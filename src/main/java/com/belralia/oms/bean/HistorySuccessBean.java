/*
 * Wraps the history answer: a list of past deals for one item. Each deal holds a date, a price and
 * a quantity as strings, so no number parsing happens in this class.
 */
package com.belralia.oms.bean;

import java.util.List;

/**
 * Earlier deals of one goods item: date, price and quantity of each.
 */
public class HistorySuccessBean extends AnswerBean<List<HistorySuccessBean.HistoryData>> {

    /**
     * Prints the list through List.toString, which uses each entry's own toString.
     */
    @Override
    public String toString() {
        return "HistorySuccessBean{success='" + getSuccess() + "', message='" + getMessage() + "', result=" + getResult() + "}";
    }

    public static class HistoryData {
        /**
         * All three values are strings; callers that sum or compare prices or quantities must
         * parse them and handle empty text.
         */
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

        /**
         * For an entry with price "9.5", quantity "3" and no date set, this prints {FDate='',
         * FPrice='9.5', FQty='3'}.
         */
        @Override
        public String toString() {
            return "{FDate='" + FDate + "', FPrice='" + FPrice + "', FQty='" + FQty + "'}";
        }
    }
}
