/*
 * Wraps a CustomerAskJoinData result with an int success code and a message string, unlike the
 * string success field used by the other beans here. The result holds two strings and a list of
 * CustomerAskJoinResult entries. Each entry carries an int id, five strings and a list of
 * ImageValue items. Success defaults to 0 and message and result to null, so a bean read before
 * any set gives 0 and nulls.
 */
package com.belralia.oms.bean;

import java.util.List;

public class CustomerAskJoinBean {
    private int success;
    private String message;
    private CustomerAskJoinData result;

    public void setSuccess(int success) {
        this.success = success;
    }

    public int getSuccess() {
        return success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public CustomerAskJoinData getResult() {
        return result;
    }

    public void setResult(CustomerAskJoinData result) {
        this.result = result;
    }



    /**
     * Static, so it can be made without an outer bean, yet its list holds instances of the inner
     * class CustomerAskJoinResult, and each of those needs an enclosing CustomerAskJoinBean.
     */
    public static class CustomerAskJoinData{
        private String FAllowGrant="";
        private String FLimitInfo="";

        public String getFAllowGrant() {
            return FAllowGrant;
        }

        public void setFAllowGrant(String FAllowGrant) {
            this.FAllowGrant = FAllowGrant;
        }

        public String getFLimitInfo() {
            return FLimitInfo;
        }

        public void setFLimitInfo(String FLimitInfo) {
            this.FLimitInfo = FLimitInfo;
        }

        /**
         * Declared after the two string accessors; it starts null, unlike FAllowGrant and
         * FLimitInfo, which start as empty text.
         */
        private List<CustomerAskJoinResult> FOrgaList;

        public List<CustomerAskJoinResult> getFOrgaList() {
            return FOrgaList;
        }

        public void setFOrgaList(List<CustomerAskJoinResult> FOrgaList) {
            this.FOrgaList = FOrgaList;
        }
    }


    /**
     * Static wrapper for one string; FValue starts null.
     */
    public static class ImageValue{
        private String FValue;

        public String getFValue() {
            return FValue;
        }

        public void setFValue(String FValue) {
            this.FValue = FValue;
        }
    }

    public class CustomerAskJoinResult{
        /**
         * The int id defaults to 0 until setFItemID runs; the five string fields and the image
         * list start null.
         */
        private int FItemID;
        private String FName;
        private String FAttacher;
        private String FCreateTime;
        private String FPhone;
        private String FAddress;
        private List<ImageValue> FImageList;

        public List<ImageValue> getFImageList() {
            return FImageList;
        }

        public void setFImageList(List<ImageValue> FImageList) {
            this.FImageList = FImageList;
        }

        public void setFItemID(int FItemID) {
            this.FItemID = FItemID;
        }

        public int getFItemID() {
            return FItemID;
        }

        public void setFName(String FName) {
            this.FName = FName;
        }

        public String getFName() {
            return FName;
        }

        public void setFAttacher(String FAttacher) {
            this.FAttacher = FAttacher;
        }

        public String getFAttacher() {
            return FAttacher;
        }

        public void setFCreateTime(String FCreateTime) {
            this.FCreateTime = FCreateTime;
        }

        public String getFCreateTime() {
            return FCreateTime;
        }

        public void setFPhone(String FPhone) {
            this.FPhone = FPhone;
        }

        public String getFPhone() {
            return FPhone;
        }

        public void setFAddress(String FAddress) {
            this.FAddress = FAddress;
        }

        public String getFAddress() {
            return FAddress;
        }
    }
}
