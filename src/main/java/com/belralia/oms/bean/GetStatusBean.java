/*
 * Models a reply envelope with text success and message fields and a single GetStatusData result
 * holding four string fields, each starting empty. The class only stores values; no status text is
 * checked or mapped here.
 */
package com.belralia.oms.bean;

import java.io.Serializable;

public class GetStatusBean {

    private String success = "";
    private String message = "";
    private GetStatusData result;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public GetStatusData getResult() {
        return result;
    }

    public void setResult(GetStatusData result) {
        this.result = result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class GetStatusData implements Serializable {

        /**
         * The field and its accessors use the spelling FStauts, so any key matched to this name
         * has to be spelled the same way.
         */
        private String FStauts = "";
        private String FInterID = "";
        private String FOrgaName = "";
        private String FFromDate = "";

        public String getFFromDate() {
            return this.FFromDate;
        }

        public void setFFromDate(String value) {
            this.FFromDate = value;
        }

        public String getFStauts() {
            return this.FStauts;
        }

        public void setFStauts(String value) {
            this.FStauts = value;
        }

        public String getFInterID() {
            return this.FInterID;
        }

        public void setFInterID(String value) {
            this.FInterID = value;
        }

        public String getFOrgaName() {
            return FOrgaName;
        }

        /**
         * Assigns without this because the parameter differs in case from the field.
         */
        public void setFOrgaName(String fOrgaName) {
            FOrgaName = fOrgaName;
        }
    }
}
