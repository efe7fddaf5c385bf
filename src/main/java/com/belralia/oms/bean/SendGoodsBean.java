/*
 * Wraps a response made of success and message strings plus a list of SendGoodsData rows. Each row
 * holds string fields and its own list of SendGoodsImage entries. All three classes implement
 * Serializable, so the whole graph can be serialized as long as the lists assigned to it are
 * serializable too.
 */
package com.belralia.oms.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SendGoodsBean implements Serializable {
    private String success = "";
    private String message = "";
    /**
     * Starts as an empty ArrayList, so getResult returns a non-null list until setResult replaces
     * it.
     */
    private List<SendGoodsData> result = new ArrayList<>();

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

    public List<SendGoodsData> getResult() {
        return result;
    }

    public void setResult(List<SendGoodsData> result) {
        this.result = result;
    }

    /**
     * Static nested class, so rows can be created without an enclosing SendGoodsBean.
     */
    public static class SendGoodsData implements Serializable {
        private String FInterID = "";
        private String FOrgaID = "";
        private String FOrgaName = "";
        private String FAttacher = "";
        private String FBillNo = "";
        private String FAddress = "";
        private String FDate = "";
        /**
         * A count held as a string. It must be parsed before doing arithmetic, and parsing throws
         * on "" or other non-numeric text.
         */
        private String FBillCount = "";


        public List<SendGoodsImage> getFImageList() {
            return FImageList;
        }

        public void setFImageList(List<SendGoodsImage> FImageList) {
            this.FImageList = FImageList;
        }

        /**
         * No initialiser, so it is null until setFImageList is called, unlike the string fields,
         * which start as "".
         */
        private List<SendGoodsImage> FImageList;


        public String getFBillCount() {
            return FBillCount;
        }

        public void setFBillCount(String FBillCount) {
            this.FBillCount = FBillCount;
        }

        public String getFInterID() {
            return FInterID;
        }

        public void setFInterID(String FInterID) {
            this.FInterID = FInterID;
        }

        public String getFOrgaID() {
            return FOrgaID;
        }

        public void setFOrgaID(String FOrgaID) {
            this.FOrgaID = FOrgaID;
        }

        public String getFOrgaName() {
            return FOrgaName;
        }

        public void setFOrgaName(String FOrgaName) {
            this.FOrgaName = FOrgaName;
        }

        public String getFAttacher() {
            return FAttacher;
        }

        public void setFAttacher(String FAttacher) {
            this.FAttacher = FAttacher;
        }

        public String getFBillNo() {
            return FBillNo;
        }

        public void setFBillNo(String FBillNo) {
            this.FBillNo = FBillNo;
        }

        public String getFAddress() {
            return FAddress;
        }

        public void setFAddress(String FAddress) {
            this.FAddress = FAddress;
        }

        public String getFDate() {
            return FDate;
        }

        public void setFDate(String FDate) {
            this.FDate = FDate;
        }


    }
    /**
     * Wraps a single string value per image entry. It defaults to "".
     */
    public static class SendGoodsImage implements Serializable{
        private String FValue = "";

        public String getFValue() {
            return FValue;
        }

        public void setFValue(String FValue) {
            this.FValue = FValue;
        }
    }
}
