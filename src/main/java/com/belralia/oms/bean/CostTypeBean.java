/*
 * Wraps a list of CostTypeData entries with success and message strings; all strings start empty
 * and the list starts null. Each entry carries three strings, FValue, FValue1 and FValue2, with no
 * checks on their content.
 */
package com.belralia.oms.bean;

import java.io.Serializable;
import java.util.List;

public class CostTypeBean {

    private String success="";
    private String message="";
    private List<CostTypeData> result;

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

    public List<CostTypeData> getResult() {
        return result;
    }

    public void setResult(List<CostTypeData> result) {
        this.result = result;
    }

    /**
     * Non-static inner class, so entries must be created through a CostTypeBean instance, as in
     * bean.new CostTypeData(); all three fields default to empty text.
     */
    public class CostTypeData implements Serializable{
        private String FValue1="";
        private String FValue2="";
        private String FValue="";

        public String getFValue() {
            return FValue;
        }

        public void setFValue(String FValue) {
            this.FValue = FValue;
        }

        public String getFValue1() {
            return FValue1;
        }

        public void setFValue1(String FValue1) {
            this.FValue1 = FValue1;
        }

        public String getFValue2() {
            return FValue2;
        }

        public void setFValue2(String FValue2) {
            this.FValue2 = FValue2;
        }
    }
}
