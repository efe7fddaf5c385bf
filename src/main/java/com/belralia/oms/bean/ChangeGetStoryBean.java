/*
 * Holds a success string, a message and one result carrying two int quantities, FBuyQty and
 * FStockQty.
 */
package com.belralia.oms.bean;

public class ChangeGetStoryBean {
    private String success = "";
    private String message = "";
    /**
     * Null until setResult runs.
     */
    private ChangeGetStoryData result;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public ChangeGetStoryData getResult() {
        return result;
    }

    public void setResult(ChangeGetStoryData result) {
        this.result = result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Non-static inner class, so an instance needs an enclosing ChangeGetStoryBean. Both
     * quantities are primitive ints that read as 0 until set and cannot represent a missing value.
     */
    public class ChangeGetStoryData {
        private int FBuyQty;
        private int FStockQty;

        public int getFBuyQty() {
            return FBuyQty;
        }

        public void setFBuyQty(int FBuyQty) {
            this.FBuyQty = FBuyQty;
        }

        public int getFStockQty() {
            return FStockQty;
        }

        public void setFStockQty(int FStockQty) {
            this.FStockQty = FStockQty;
        }
    }
}
