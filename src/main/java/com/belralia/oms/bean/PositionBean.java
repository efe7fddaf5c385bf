/*
 * Pairs a success string and message with one Position result. That result groups a list of
 * FTraceLog points, a list of PositionData points, a list of FEmpListBean values, an int id and a
 * memo. FTraceLog points carry a memo and an int type besides the x and y doubles, while
 * PositionData points carry only x and y. No conversions or checks happen here; lists start as
 * null and coordinates at 0.0.
 */
package com.belralia.oms.bean;

import java.util.List;

public class PositionBean {
    private String success="";
    private String message="";
    private Position result;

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

    public Position getResult() {
        return result;
    }

    public void setResult(Position result) {
        this.result = result;
    }

    public static class  Position{

        public int getFID() {
            return FID;
        }

        public void setFID(int FID) {
            this.FID = FID;
        }

        /**
         * Public as well as exposed through getFID and setFID, so it can be read or written either
         * way; FMemo below is handled the same way.
         */
        public  int FID;

        public List<FTraceLog> getFTraceLog() {
            return FTraceLog;
        }

        public void setFTraceLog(List<FTraceLog> FTraceLog) {
            this.FTraceLog = FTraceLog;
        }

        /**
         * The field and its element type share the name FTraceLog; in the type position the name
         * resolves to the nested class, so List<FTraceLog> is a list of those points.
         */
        private List<FTraceLog> FTraceLog;

        public String getFMemo() {
            return FMemo;
        }

        public void setFMemo(String FMemo) {
            this.FMemo = FMemo;
        }

        public  String FMemo;

        public List<PositionData> getFPosition() {
            return FPosition;
        }

        public void setFPosition(List<PositionData> FPosition) {
            this.FPosition = FPosition;
        }

        private List<PositionData> FPosition;

        public List<FEmpListBean> getFEmpList() {
            return FEmpList;
        }

        public void setFEmpList(List<FEmpListBean> FEmpList) {
            this.FEmpList = FEmpList;
        }

        private List<FEmpListBean> FEmpList;
    }

    /**
     * All four fields are public, so direct field access and the accessors see the same values.
     */
    public static class FTraceLog{
        public double getFX() {
            return FX;
        }

        public void setFX(double FX) {
            this.FX = FX;
        }

        public double getFY() {
            return FY;
        }

        public void setFY(double FY) {
            this.FY = FY;
        }

        public String getFMemo() {
            return FMemo;
        }

        public void setFMemo(String FMemo) {
            this.FMemo = FMemo;
        }

        public int getFType() {
            return FType;
        }

        public void setFType(int FType) {
            this.FType = FType;
        }

        public  double FX;
        public  double FY;


        public  String FMemo;
        public  int FType;
    }

    /**
     * The fields are private here, so x and y are reachable only through the accessors, unlike in
     * FTraceLog.
     */
    public static class PositionData{
        private  double  FX;
        private  double  FY;

        public double getFX() {
            return FX;
        }

        public void setFX(double FX) {
            this.FX = FX;
        }

        public double getFY() {
            return FY;
        }

        public void setFY(double FY) {
            this.FY = FY;
        }

    }

    public static class FEmpListBean {
        public String getFValue() {
            return FValue;
        }

        public void setFValue(String FValue) {
            this.FValue = FValue;
        }

        /**
         * Public, and null when unset.
         */
        public String FValue;
    }
}
