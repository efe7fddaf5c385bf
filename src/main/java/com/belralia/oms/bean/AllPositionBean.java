/*
 * Holds a response envelope whose result is a list of AllPositionData entries, each with two
 * located points. Each point has an X and a Y coordinate as doubles, an address string and a time
 * string. These sit alongside the user name, department, image URL, a FTimeLong string and a FStop
 * string. The envelope and the nested class are Serializable, so instances can be passed whole
 * wherever Java serialization is used.
 */
package com.belralia.oms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 所有人定位
 */

public class AllPositionBean implements Serializable {
    /**
     * Unlike the other envelope beans here, success and message have no empty-string default and
     * are null until set.
     */
    private String success;
    private String message;
    private List<AllPositionData> result;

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

    public List<AllPositionData> getResult() {
        return result;
    }

    public void setResult(List<AllPositionData> result) {
        this.result = result;
    }

    public static class AllPositionData implements Serializable {
        /**
         * Both addresses start null, as does FDeptName, while FImageUrl and FUserName start as
         * empty strings.
         */
        private String address1;
        private String address2;
        private String FImageUrl = "";
        private String FDeptName;
        private String FUserName = "";
        /**
         * Coordinates are primitive doubles, so an absent value reads as 0.0 rather than null and
         * cannot be told apart from a real zero coordinate.
         */
        private double FX1; //当前定位XY
        private double FY1;
        private double FX2;
        private double FY2;
        private String FTime1 = "";//	当前点定位反馈时间
        private String FTime2 = "";//	第二个定位点签到时间
        /**
         * FTimeLong and FStop are kept as strings that start empty; the class does no parsing or
         * formatting of either.
         */
        private String FTimeLong = "";
        private String FStop = "";

        public String getAddress1() {
            return address1;
        }

        public void setAddress1(String address1) {
            this.address1 = address1;
        }

        public String getAddress2() {
            return address2;
        }

        public void setAddress2(String address2) {
            this.address2 = address2;
        }
        public String getFImageUrl() {
            return FImageUrl;
        }

        public void setFImageUrl(String FImageUrl) {
            this.FImageUrl = FImageUrl;
        }

        public String getFDeptName() {
            return FDeptName;
        }

        public void setFDeptName(String FDeptName) {
            this.FDeptName = FDeptName;
        }

        public String getFUserName() {
            return FUserName;
        }

        public void setFUserName(String FUserName) {
            this.FUserName = FUserName;
        }

        public double getFX1() {
            return FX1;
        }

        public void setFX1(double FX1) {
            this.FX1 = FX1;
        }

        public double getFY1() {
            return FY1;
        }

        public void setFY1(double FY1) {
            this.FY1 = FY1;
        }

        public double getFX2() {
            return FX2;
        }

        public void setFX2(double FX2) {
            this.FX2 = FX2;
        }

        public double getFY2() {
            return FY2;
        }

        public void setFY2(double FY2) {
            this.FY2 = FY2;
        }

        public String getFTime1() {
            return FTime1;
        }

        public void setFTime1(String FTime1) {
            this.FTime1 = FTime1;
        }

        public String getFTime2() {
            return FTime2;
        }

        public void setFTime2(String FTime2) {
            this.FTime2 = FTime2;
        }

        public String getFTimeLong() {
            return FTimeLong;
        }

        public void setFTimeLong(String FTimeLong) {
            this.FTimeLong = FTimeLong;
        }

        public String getFStop() {
            return FStop;
        }

        public void setFStop(String FStop) {
            this.FStop = FStop;
        }
    }
}
