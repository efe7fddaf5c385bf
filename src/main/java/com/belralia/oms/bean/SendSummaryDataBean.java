/*
 * Models a server reply with string success and message fields and a single SendSummary result.
 * That result pairs a text value FValue1 with a list of SendSummary2 rows.
 */
package com.belralia.oms.bean;

import java.util.List;

public class SendSummaryDataBean {
    private String success = "";
    private String message = "";
    private SendSummary result;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public SendSummary getResult() {
        return result;
    }

    public void setResult(SendSummary result) {
        this.result = result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class SendSummary {
        /**
         * FValue1 and FValue2 have package access, so classes in this package can read or write
         * them without going through the accessors.
         */
        String FValue1;

        public SendSummary(String FValue1, List<SendSummary2> FValue2) {
            this.FValue1 = FValue1;
            this.FValue2 = FValue2;
        }

        List<SendSummary2> FValue2;

        public List<SendSummary2> getFValue2() {
            return FValue2;
        }

        public void setFValue2(List<SendSummary2> FValue2) {
            this.FValue2 = FValue2;
        }

        public String getFValue1() {
            return FValue1;
        }

        /**
         * setFValue writes FValue1, the field read by getFValue1.
         */
        public void setFValue(String FValue) {
            this.FValue1 = FValue;
        }
    }
}
