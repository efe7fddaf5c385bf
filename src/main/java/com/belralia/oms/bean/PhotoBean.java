/*
 * Pairs a success string and message with one PhotoData result. That result holds an id, a user
 * name, a time, FAdd and a memo, all kept as text, plus a list of PhotoValue entries that each
 * wrap a single string. No field is parsed or validated; strings start as "" and the list starts
 * as null.
 */
package com.belralia.oms.bean;

import java.util.List;

public class PhotoBean {
    private String success = "";
    private PhotoData result;
    private String message = "";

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

    public PhotoData getResult() {
        return result;
    }

    public void setResult(PhotoData result) {
        this.result = result;
    }

    public static class PhotoData {
        private String FInterID="";
        private String FUserName = "";
        private String Ftime = "";
        private String FAdd = "";
        private String FMemo = "";

        public List<PhotoValue> getFImageList() {
            return FImageList;
        }

        public void setFImageList(List<PhotoValue> FImageList) {
            this.FImageList = FImageList;
        }

        /**
         * Null until setFImageList runs; the getter hands back this same list object.
         */
        private List<PhotoValue> FImageList;

        public String getFInterID() {
            return FInterID;
        }

        public void setFInterID(String FInterID) {
            this.FInterID = FInterID;
        }

        public String getFUserName() {
            return FUserName;
        }

        public void setFUserName(String FUserName) {
            this.FUserName = FUserName;
        }

        /**
         * The field and accessors spell Ftime with a lower-case t, so any lookup by name must use
         * that exact spelling.
         */
        public String getFtime() {
            return Ftime;
        }

        public void setFtime(String Ftime) {
            this.Ftime = Ftime;
        }

        public String getFAdd() {
            return FAdd;
        }

        public void setFAdd(String FAdd) {
            this.FAdd = FAdd;
        }

        public String getFMemo() {
            return this.FMemo;
        }

        public void setFMemo(String FMemo) {
            this.FMemo = FMemo;
        }
    }

    public static class PhotoValue {

        public String getFvalue() {
            return Fvalue;
        }

        /**
         * The lower-case parameter name keeps it distinct from the field, so no this. is needed.
         */
        public void setFvalue(String fvalue) {
            Fvalue = fvalue;
        }

        private String Fvalue = "";
    }
}
