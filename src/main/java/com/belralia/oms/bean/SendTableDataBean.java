/*
 * Wraps a response whose result is one SendSummary. The summary pairs a single string with a list
 * of SendTable2 rows. success and message start as "". result is null until set.
 */
package com.belralia.oms.bean;

import java.util.List;

public class SendTableDataBean {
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

    /**
     * The only constructor takes both values. The fields have package-private access, so other
     * classes in the package can also read or write them directly.
     */
    public static class SendSummary {
        String FValue1;
        List<SendTable2> FValue2;

        public SendSummary(String FValue1, List<SendTable2> FValue2) {
            this.FValue1 = FValue1;
            this.FValue2 = FValue2;
        }

        public List<SendTable2> getFValue2() {
            return FValue2;
        }

        public void setFValue2(List<SendTable2> FValue2) {
            this.FValue2 = FValue2;
        }

        public String getFValue1() {
            return FValue1;
        }

        /**
         * Writes FValue1, the same field that getFValue1 returns.
         */
        public void setFValue(String FValue) {
            this.FValue1 = FValue;
        }
    }
}
