/*
 * Wraps a name search answer whose result is a list of matches. Each match is an item id and a
 * name, both kept as strings that default to empty.
 */
package com.belralia.oms.bean;

import java.util.List;

/**
 * Goods or customers whose name matches the search text.
 */
public class GoodsSearchResultBean extends AnswerBean<List<GoodsSearchResultBean.GoodsSearchResultData>> {

    /**
     * Prints the result list through List.toString, which calls each match's own toString below.
     */
    @Override
    public String toString() {
        return "GoodsSearchResultBean{success='" + getSuccess() + "', message='" + getMessage() + "', result=" + getResult() + "}";
    }

    public static class GoodsSearchResultData {
        private String FItemID = "";
        private String FName = "";

        public String getFItemID() {
            return FItemID;
        }

        public void setFItemID(String FItemID) {
            this.FItemID = FItemID;
        }

        public String getFName() {
            return FName;
        }

        public void setFName(String FName) {
            this.FName = FName;
        }

        /**
         * Compact form used inside the list print; for id "12" and name "Tea" it gives
         * {FItemID='12', FName='Tea'}.
         */
        @Override
        public String toString() {
            return "{FItemID='" + FItemID + "', FName='" + FName + "'}";
        }
    }
}
