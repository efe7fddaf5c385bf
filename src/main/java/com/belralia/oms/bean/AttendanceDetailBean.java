/*
 * Holds a response envelope whose AttendanceDetailData result has a string FValue2 and a list
 * FValue1 of DetailData rows. Each row carries a date, an employee name, a day and four time
 * slots, and each slot is paired with its own AbNormal string. Every string starts empty, so a
 * missing slot reads as empty text, while the row list has no default and is null until set.
 */
package com.belralia.oms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 考勤详情
 */

public class AttendanceDetailBean {
    private String success = "";
    private String message = "";
    private AttendanceDetailData result;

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

    public AttendanceDetailData getResult() {
        return result;
    }

    public void setResult(AttendanceDetailData result) {
        this.result = result;
    }

    /**
     * Serializable although the outer bean is not, so this result object and its rows can be
     * serialized on their own.
     */
    public static class AttendanceDetailData implements Serializable {
        /**
         * In this class FValue1 is the list and FValue2 the string, the reverse of
         * AttendanceRecodeBean.
         */
        private String FValue2 = "";
        private List<DetailData> FValue1;

        public String getFValue2() {
            return FValue2;
        }

        public void setFValue2(String FValue2) {
            this.FValue2 = FValue2;
        }

        public List<DetailData> getFValue1() {
            return FValue1;
        }

        public void setFValue1(List<DetailData> FValue1) {
            this.FValue1 = FValue1;
        }
    }

    /**
     * Static nested and Serializable, so rows can be built and serialized without an
     * AttendanceDetailBean.
     */
    public static class DetailData implements Serializable {
        /**
         * FDate and FDay are separate strings, with no check that they agree.
         */
        private String FDate = "";
        private String FEmpName = "";
        private String FDay = "";  //日期
        /**
         * Each of the four FKqTimeN fields has a matching FKqTimeNAbNormal string. The class does
         * not link them, so a caller that updates a time must set its AbNormal partner separately.
         */
        private String FKqTime1 = "";  //早上上班时间
        private String FKqTime1AbNormal = "";
        private String FKqTime2 = ""; //早上下班时间
        private String FKqTime2AbNormal = "";
        private String FKqTime3 = ""; //下午上班时间
        private String FKqTime3AbNormal = "";
        private String FKqTime4 = ""; // 下午下班时间
        private String FKqTime4AbNormal = "";

        public String getFDate() {
            return FDate;
        }

        public void setFDate(String FDate) {
            this.FDate = FDate;
        }

        public String getFEmpName() {
            return FEmpName;
        }

        public void setFEmpName(String FEmpName) {
            this.FEmpName = FEmpName;
        }

        public String getFDay() {
            return FDay;
        }

        public void setFDay(String FDay) {
            this.FDay = FDay;
        }

        public String getFKqTime1() {
            return FKqTime1;
        }

        public void setFKqTime1(String FKqTime1) {
            this.FKqTime1 = FKqTime1;
        }

        public String getFKqTime1AbNormal() {
            return FKqTime1AbNormal;
        }

        public void setFKqTime1AbNormal(String FKqTime1AbNormal) {
            this.FKqTime1AbNormal = FKqTime1AbNormal;
        }

        public String getFKqTime2() {
            return FKqTime2;
        }

        public void setFKqTime2(String FKqTime2) {
            this.FKqTime2 = FKqTime2;
        }

        public String getFKqTime2AbNormal() {
            return FKqTime2AbNormal;
        }

        public void setFKqTime2AbNormal(String FKqTime2AbNormal) {
            this.FKqTime2AbNormal = FKqTime2AbNormal;
        }

        public String getFKqTime3() {
            return FKqTime3;
        }

        public void setFKqTime3(String FKqTime3) {
            this.FKqTime3 = FKqTime3;
        }

        public String getFKqTime3AbNormal() {
            return FKqTime3AbNormal;
        }

        public void setFKqTime3AbNormal(String FKqTime3AbNormal) {
            this.FKqTime3AbNormal = FKqTime3AbNormal;
        }

        public String getFKqTime4() {
            return FKqTime4;
        }

        public void setFKqTime4(String FKqTime4) {
            this.FKqTime4 = FKqTime4;
        }

        public String getFKqTime4AbNormal() {
            return FKqTime4AbNormal;
        }

        public void setFKqTime4AbNormal(String FKqTime4AbNormal) {
            this.FKqTime4AbNormal = FKqTime4AbNormal;
        }
    }
}
