package com.belralia.oms.bean;

/**
 * The header of a saved bill, read before the bill is opened again for editing.
 */
public class UpdateBillBean {
    private String success = "";
    private String message = "";
    private UpdateBill result;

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

    public UpdateBill getResult() {
        return result;
    }

    public void setResult(UpdateBill result) {
        this.result = result;
    }

    /**
     * Customer or supplier, the stock goods leave from and the stock they go to, and the bill date.
     */
    public static class UpdateBill {
        public int FOrgaID;
        public String FOrgaName = "";
        public int FOutStockID;
        public String FOutStockName = "";
        public int FInStockID;
        public String FInStockName = "";
        public String FDate = "";
    }
}
