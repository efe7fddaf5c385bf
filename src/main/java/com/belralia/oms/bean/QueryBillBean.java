/*
 * Wraps a response whose result is a list of QueryBillData, each holding an int FTrantype and a
 * string FName. Gson's SerializedName lets each field be read from either of two JSON keys.
 */
package com.belralia.oms.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class QueryBillBean implements Serializable {

    private String success = "";
    private String message = "";
    /**
     * No initializer, so getResult returns null, not an empty list, until set.
     */
    private List<QueryBillData> result;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public List<QueryBillData> getResult() {
        return result;
    }

    public void setResult(List<QueryBillData> result) {
        this.result = result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public class QueryBillData implements Serializable {
        /**
         * Gson reads this field from FTrantype or FValue1 and writes it as FTrantype; if both keys
         * appear, the one processed last wins. For {"FValue1":3,"FValue2":"A"}, the record gets
         * FTrantype 3 and FName "A".
         */
        @SerializedName(value = "FTrantype", alternate = {"FValue1"})
        private int FTrantype;

        public int getFTrantype() {
            return FTrantype;
        }

        public void setFTrantype(int FTrantype) {
            this.FTrantype = FTrantype;
        }

        /**
         * Same scheme as FTrantype: read from FName or FValue2, written as FName.
         */
        @SerializedName(value = "FName", alternate = {"FValue2"})
        private String FName;

        public String getFName() {
            return FName;
        }

        public void setFName(String FName) {
            this.FName = FName;
        }
    }
}
