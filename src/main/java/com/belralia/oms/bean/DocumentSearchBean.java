/*
 * Models a search response that Gson deserializes: DocumentSearchBean carries success and message
 * strings plus a DocumentSearchData result, which holds the row list and a total, and each row is
 * a DocumentData. Most String fields start as "" and the row list starts empty. Gson builds these
 * classes through their no-argument constructors, so keys missing from the JSON leave those
 * defaults in place instead of null. An explicit JSON null still overwrites them.
 */
package com.belralia.oms.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

public class DocumentSearchBean {

    private String success="";
    private String message="";
    private DocumentSearchData result;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public DocumentSearchData getResult() {
        return result;
    }

    public void setResult(DocumentSearchData result) {
        this.result = result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static, so instances hold no reference to an enclosing DocumentSearchBean.
     */
    public static class DocumentSearchData implements Serializable{

        private int FLinkScModel;
        private String FCaption;
        private String FValue3;
        /**
         * Gson reads the row list from any of "FData", "FValue2" or "data"; if several appear, the
         * last one read wins, and serialization always writes "FData".
         */
        @SerializedName(value = "FData", alternate = {"FValue2", "data"})
        private List<DocumentData> FData=new ArrayList<>();
        /**
         * The total is kept as a String, read from whichever of the four keys appears last, and
         * written back out only as "Ftotaldest".
         */
        @SerializedName(value = "Ftotaldest", alternate = {"FValue1", "FTotal", "total"})
        private String Ftotaldest="";

        public int getFLinkScModel() {
            return FLinkScModel;
        }

        public void setFLinkScModel(int FLinkScModel) {
            this.FLinkScModel = FLinkScModel;
        }

        public String getFCaption() {
            return FCaption;
        }

        public void setFCaption(String FCaption) {
            this.FCaption = FCaption;
        }

        public String getFValue3() {
            return FValue3;
        }

        public void setFValue3(String FValue3) {
            this.FValue3 = FValue3;
        }

        public List<DocumentData> getFData() {
            return FData;
        }

        public void setFData(List<DocumentData> FData) {
            this.FData = FData;
        }

        public String getFtotaldest() {
            return Ftotaldest;
        }

        public void setFtotaldest(String Ftotaldest) {
            this.Ftotaldest = Ftotaldest;
        }

    }


    /**
     * Lombok generates getters, setters, equals, hashCode and toString over every field; for the
     * boolean isLongClick it produces isLongClick() and setLongClick(), not getIsLongClick().
     */
    @Data
    public static class DocumentData implements Serializable{

        private int FNoLink;
        private int FTrantype;
        private String FAddSql = "";
        private String FAddCaption = "";
        private String FInterID = "";
        private String FChecked = "";
        private String FDeleted = "";
        private String FDate = "";
        private String FOrgaName = "";
        private String FAmount = "";
        private int position;
        private int opertype;
        private int FOrgaID;
        private String FCol1 = "";
        private String FCol2 = "";
        private String FCol3 = "";
        private String FCol4 = "";
        private String FCol5 = "";
        private String FCol6 = "";
        private String FCol7 = "";
        private String FCol8 = "";
        private String FCol9 = "";
        private String FCol10 = "";
        private String FCol11 = "";
        private String FCol12 = "";
        private String FCol13 = "";
        private String FCol14 = "";
        private String FCol15 = "";
        private String FCol16 = "";
        private String FCol17 = "";
        private String FCol18 = "";
        private String FCol19 = "";
        private String FCol20 = "";
        private String FCol21 = "";
        private String FCol22 = "";
        private String FCol23 = "";
        private String FCol24 = "";
        private String FCol25 = "";
        private String FCol26 = "";
        private String FCol27 = "";
        private String FCol28 = "";

        /**
         * Both stay at false and 2 when the payload omits them, because Gson keeps the
         * initializers run by the no-argument constructor.
         */
        private boolean isLongClick=false;
        private int Line=2;

    }
}
