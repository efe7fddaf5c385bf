/*
 * Holds a success string, a message and a list of detail rows. Each row carries the strings
 * FUsrDef1, FUsrDef2, FAllowEdit and FQty, all passed through accessors unchanged.
 */
package com.belralia.oms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 进货单明细
 */
public class BuyDetailBean implements Serializable {
    /**
     * success and message have no initializer, so they read as null until set.
     */
    private String success;
    private String message;
    private List<BuyDetailData> result;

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

    public List<BuyDetailData> getResult() {
        return result;
    }

    public void setResult(List<BuyDetailData> result) {
        this.result = result;
    }

    /**
     * Non-static inner class, so each row needs an enclosing BuyDetailBean instance to be created.
     */
    public class BuyDetailData implements Serializable {
        private String FUsrDef1 = "";
        private String FUsrDef2 = "";
        /**
         * The only row field without a "" default, so getFAllowEdit returns null until a value is
         * set.
         */
        private String FAllowEdit;
        private String FQty = "";

        public String getFAllowEdit() {
            return FAllowEdit;
        }

        public void setFAllowEdit(String FAllowEdit) {
            this.FAllowEdit = FAllowEdit;
        }

        public String getFUsrDef1() {
            return FUsrDef1;
        }

        public void setFUsrDef1(String FUsrDef1) {
            this.FUsrDef1 = FUsrDef1;
        }

        public String getFUsrDef2() {
            return FUsrDef2;
        }

        public void setFUsrDef2(String FUsrDef2) {
            this.FUsrDef2 = FUsrDef2;
        }

        public String getFQty() {
            return FQty;
        }

        public void setFQty(String FQty) {
            this.FQty = FQty;
        }
    }
}
