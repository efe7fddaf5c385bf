/*
 * Holds a list of business records together with the success and message strings that accompany
 * it. The outer bean is Serializable, and its records are a non-static inner class, so each record
 * is tied to an enclosing BussinessListBean instance. Accessors store and return values unchanged,
 * and no field is checked or combined. String fields start as "", while the result list and each
 * record's FImageList start as null.
 */
package com.belralia.oms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing this bean also writes the result list and the records it holds.
 */
public class BussinessListBean implements Serializable {
    private String success = "";
    private String message = "";
    /**
     * Null until setResult runs. getResult returns the stored list itself, so changes a caller
     * makes to it are seen through this bean.
     */
    private List<BussinessListData> result;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public List<BussinessListData> getResult() {
        return result;
    }

    public void setResult(List<BussinessListData> result) {
        this.result = result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * A non-static inner class, so every instance holds a hidden reference to an enclosing
     * BussinessListBean. Outside this class it can only be created through an outer instance, as
     * outer.new BussinessListData(), and serializing a single record also writes that enclosing
     * bean.
     */
    public class BussinessListData implements Serializable {
        /**
         * All String fields default to "", so a missing value reads as an empty string rather than
         * null. FInterID is kept as a String, so any numeric comparison needs parsing first.
         */
        private String FInterID = "";
        private String FEmp = "";
        private String FDate = "";
        private String FFromAdd = "";
        private String FToAdd = "";
        private String FOrgaName = "";
        private String FTaskContent = "";
        private String FTaskResult = "";
        private String FSumExpenses = "";
        private String FFromTime = "";
        private String FToTime = "";
        private String FTimeLong = "";
        private String FTask = "";
        private String FImageUrl = "";
        private String FPath = "";
        /**
         * FCause and FType accept any string; this class enforces no set of values.
         */
        private String FCause = "";
        private String FType = "";
        /**
         * Reuses the image element type nested in SendGoodsBean. Unlike the String fields it has
         * no default and stays null until setFImageList is called.
         */
        private List<SendGoodsBean.SendGoodsImage> FImageList;
        private String FContext = "";

        public String getFContext() {
            return FContext;
        }

        public void setFContext(String FContext) {
            this.FContext = FContext;
        }

        public List<SendGoodsBean.SendGoodsImage> getFImageList() {
            return FImageList;
        }

        public void setFImageList(List<SendGoodsBean.SendGoodsImage> FImageList) {
            this.FImageList = FImageList;
        }

        public String getFCause() {
            return FCause;
        }

        public void setFCause(String FCause) {
            this.FCause = FCause;
        }

        public String getFType() {
            return FType;
        }

        public void setFType(String FType) {
            this.FType = FType;
        }

        public String getFImageUrl() {
            return FImageUrl;
        }

        public void setFImageUrl(String FImageUrl) {
            this.FImageUrl = FImageUrl;
        }

        public String getFPath() {
            return FPath;
        }

        public void setFPath(String FPath) {
            this.FPath = FPath;
        }

        public String getFFromTime() {
            return FFromTime;
        }

        public void setFFromTime(String FFromTime) {
            this.FFromTime = FFromTime;
        }

        public String getFToTime() {
            return FToTime;
        }

        public void setFToTime(String FToTime) {
            this.FToTime = FToTime;
        }

        public String getFTimeLong() {
            return FTimeLong;
        }

        public void setFTimeLong(String FTimeLong) {
            this.FTimeLong = FTimeLong;
        }

        public String getFTask() {
            return FTask;
        }

        public void setFTask(String FTask) {
            this.FTask = FTask;
        }

        public String getFInterID() {
            return FInterID;
        }

        public void setFInterID(String FInterID) {
            this.FInterID = FInterID;
        }

        public String getFEmp() {
            return FEmp;
        }

        public void setFEmp(String FEmp) {
            this.FEmp = FEmp;
        }

        public String getFDate() {
            return FDate;
        }

        public void setFDate(String FDate) {
            this.FDate = FDate;
        }

        public String getFFromAdd() {
            return FFromAdd;
        }

        public void setFFromAdd(String FFromAdd) {
            this.FFromAdd = FFromAdd;
        }

        public String getFToAdd() {
            return FToAdd;
        }

        public void setFToAdd(String FToAdd) {
            this.FToAdd = FToAdd;
        }

        public String getFOrgaName() {
            return FOrgaName;
        }

        public void setFOrgaName(String FOrgaName) {
            this.FOrgaName = FOrgaName;
        }

        public String getFTaskContent() {
            return FTaskContent;
        }

        public void setFTaskContent(String FTaskContent) {
            this.FTaskContent = FTaskContent;
        }

        public String getFTaskResult() {
            return FTaskResult;
        }

        public void setFTaskResult(String FTaskResult) {
            this.FTaskResult = FTaskResult;
        }

        public String getFSumExpenses() {
            return FSumExpenses;
        }

        public void setFSumExpenses(String FSumExpenses) {
            this.FSumExpenses = FSumExpenses;
        }
    }
}
