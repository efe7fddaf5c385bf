/*
 * Holds a response envelope whose AttendanceRecodeData result nests two levels deep. The result
 * has a string FValue1 and a list FValue2 of RecodeData, and each RecodeData again has a string
 * FValue1 and a list FValue2 of RecodeImageData. The innermost RecodeImageData holds an image URL,
 * a time and a GPS address as strings. At both levels the string starts empty and the list starts
 * null.
 */
package com.belralia.oms.bean;

import java.io.Serializable;
import java.util.List;

public class AttendanceRecodeBean {
    private String success = "";
    private String message = "";
    private AttendanceRecodeData result;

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

    public AttendanceRecodeData getResult() {
        return result;
    }

    public void setResult(AttendanceRecodeData result) {
        this.result = result;
    }

    public static class AttendanceRecodeData implements Serializable {
        private String FValue1 = "";
        /**
         * Here FValue1 is the string and FValue2 the list, the reverse of AttendanceDetailBean and
         * AccountBalanceBean.
         */
        private List<RecodeData> FValue2;

        public String getFValue1() {
            return FValue1;
        }

        public void setFValue1(String fValue1) {
            FValue1 = fValue1;
        }

        public List<RecodeData> getFValue2() {
            return FValue2;
        }

        public void setFValue2(List<RecodeData> fValue2) {
            FValue2 = fValue2;
        }
    }

    public static class RecodeData implements Serializable {
        private String FValue1 = "";
        private List<RecodeImageData> FValue2;

        public String getFValue1() {
            return FValue1;
        }

        public void setFValue1(String fValue1) {
            FValue1 = fValue1;
        }

        public List<RecodeImageData> getFValue2() {
            return FValue2;
        }

        public void setFValue2(List<RecodeImageData> fValue2) {
            FValue2 = fValue2;
        }
    }

    /**
     * Static nested and Serializable like RecodeData, so a whole result tree can be serialized
     * without the outer bean, which is not Serializable.
     */
    public static class RecodeImageData implements Serializable{
        private String FImageUrl = "";
        private String FTime = "";
        private String FGpsAdd = "";

        public String getFImageUrl() {
            return FImageUrl;
        }

        public void setFImageUrl(String fImageUrl) {
            FImageUrl = fImageUrl;
        }

        public String getFTime() {
            return FTime;
        }

        public void setFTime(String fTime) {
            FTime = fTime;
        }

        public String getFGpsAdd() {
            return FGpsAdd;
        }

        public void setFGpsAdd(String fGpsAdd) {
            FGpsAdd = fGpsAdd;
        }
    }
}
