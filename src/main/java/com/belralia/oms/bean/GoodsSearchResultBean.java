package com.belralia.oms.bean;

import java.util.List;

/**
 * Goods or customers whose name matches the search text.
 */
public class GoodsSearchResultBean {
    private String success = "";
    private String message = "";
    private List<GoodsSearchResultData> result;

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

    public List<GoodsSearchResultData> getResult() {
        return result;
    }

    public void setResult(List<GoodsSearchResultData> result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "GoodsSearchResultBean{success='" + success + "', message='" + message + "', result=" + result + "}";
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

        @Override
        public String toString() {
            return "{FItemID='" + FItemID + "', FName='" + FName + "'}";
        }
    }
}
