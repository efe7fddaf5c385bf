/*
 * Models a server reply whose result is a list of single-value entries, each holding the text
 * FValue and a selectable isCheck flag. success and message start as empty strings and result as
 * null.
 */
package com.belralia.oms.bean;

import java.util.List;

public class AssignWorkPersonBean {
    private String success = "";
    private String message = "";
    private List<AssignWork> result;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public List<AssignWork> getResult() {
        return result;
    }

    public void setResult(List<AssignWork> result) {
        this.result = result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class AssignWork {
        private String FValue;
        private boolean isCheck;

        public String getFValue() {
            return FValue;
        }

        public void setFValue(String FValue) {
            this.FValue = FValue;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        /**
         * The only constructor requires FValue, so each entry is created with its value set and
         * isCheck false.
         */
        public AssignWork(String FValue) {
            this.FValue = FValue;
        }
    }
}
