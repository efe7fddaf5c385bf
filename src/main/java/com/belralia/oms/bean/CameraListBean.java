/*
 * Holds a success string, a message and a list of records. Each record gathers user, time, week,
 * memo, address and image-list values plus an int type. The records are a static nested class, so
 * they exist independently of any CameraListBean. Accessors store and return values as given; none
 * are derived.
 */
package com.belralia.oms.bean;

import java.io.Serializable;
import java.util.List;

public class CameraListBean implements Serializable {
    /**
     * No initializers, so success, message and result all read as null until set.
     */
    private String success;
    private String message;
    private List<CameraListData> result;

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

    public List<CameraListData> getResult() {
        return result;
    }

    public void setResult(List<CameraListData> result) {
        this.result = result;
    }

    public static class CameraListData implements Serializable {
        /**
         * The element type is borrowed from the nested Value class of AddCustomerBean. The list is
         * null until setFImageList is called.
         */
        private List<AddCustomerBean.AddCustomerData.Value> FImageList;
        private String FInterID = "";
        private String FUserName;
        /**
         * The field is named Ftime with a lower-case t, and its accessors getFtime and setFtime
         * match that spelling.
         */
        private String Ftime;
        private String FWeek;
        private String FMemo;
        /**
         * A primitive int, so it reads as 0 when never set. It is the only field of the record
         * that is neither a String nor a list.
         */
        private int type;
        private String FUserImage = "";
        private String FAdd = "";

        public String getFUserName() {
            return FUserName;
        }

        public void setFUserName(String FUserName) {
            this.FUserName = FUserName;
        }

        public String getFtime() {
            return Ftime;
        }

        public void setFtime(String ftime) {
            Ftime = ftime;
        }

        public String getFWeek() {
            return FWeek;
        }

        public void setFWeek(String FWeek) {
            this.FWeek = FWeek;
        }

        public String getFMemo() {
            return FMemo;
        }

        public void setFMemo(String FMemo) {
            this.FMemo = FMemo;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getFInterID() {
            return FInterID;
        }

        public void setFInterID(String FInterID) {
            this.FInterID = FInterID;
        }

        public String getFUserImage() {
            return FUserImage;
        }

        public void setFUserImage(String FUserImage) {
            this.FUserImage = FUserImage;
        }

        public String getFAdd() {
            return FAdd;
        }

        public void setFAdd(String FAdd) {
            this.FAdd = FAdd;
        }

        public List<AddCustomerBean.AddCustomerData.Value> getFImageList() {
            return FImageList;
        }

        public void setFImageList(List<AddCustomerBean.AddCustomerData.Value> FImageList) {
            this.FImageList = FImageList;
        }
    }
}
