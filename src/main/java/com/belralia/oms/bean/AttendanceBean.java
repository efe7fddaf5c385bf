/*
 * Holds a response envelope whose single AttendanceData result gives the day's status, its
 * description, a current status value and a current entry id, plus a list of Attendance records.
 * Each record keeps its time, result, status, image URL, user memo, GPS address and two FRegsiter
 * strings, together with an int position kept apart from the string data. The outer bean is not
 * Serializable, but both nested classes are, so AttendanceData and Attendance can be serialized on
 * their own.
 */
package com.belralia.oms.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 考勤Bean
 */

public class AttendanceBean {
    private String success = "";

    private String message = "";

    /**
     * result has no default and is null until setResult is called.
     */
    private AttendanceData result;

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

    public AttendanceData getResult() {
        return result;
    }

    public void setResult(AttendanceData result) {
        this.result = result;
    }

    public static class AttendanceData implements Serializable {
        private String FDayStatus = "";// 当前日期考勤的状态
        private String FStatsuDesc = "";// 当前日期考勤的状态描述
        private String FCurStatus = "";// 当前状态值
        private String FCurEntryID = "";

        /**
         * Starts as an empty ArrayList, so getFKqList on a fresh object can be iterated without a
         * null check; setFKqList replaces the list and may set it to null.
         */
        private List<Attendance> FKqList = new ArrayList<>();

        public String getFDayStatus() {
            return FDayStatus;
        }

        public void setFDayStatus(String FDayStatus) {
            this.FDayStatus = FDayStatus;
        }

        public String getFStatsuDesc() {
            return FStatsuDesc;
        }

        public void setFStatsuDesc(String FStatsuDesc) {
            this.FStatsuDesc = FStatsuDesc;
        }

        public String getFCurStatus() {
            return FCurStatus;
        }

        public void setFCurStatus(String FCurStatus) {
            this.FCurStatus = FCurStatus;
        }

        public String getFCurEntryID() {
            return FCurEntryID;
        }

        public void setFCurEntryID(String FCurEntryID) {
            this.FCurEntryID = FCurEntryID;
        }

        public List<Attendance> getFKqList() {
            return FKqList;
        }

        public void setFKqList(List<Attendance> FKqList) {
            this.FKqList = FKqList;
        }
    }

    /**
     * Static nested class, so records can be created and serialized without an enclosing
     * AttendanceBean.
     */
    public static class Attendance implements Serializable {
        private String FEntryID = "";
        private String FKqTime = "";// 考勤时间
        private String FKqResult = "";// 考勤结果
        private String FStatus = "";// 考勤状态
        private String FImageUrl = "";// 考勤图片url
        private String FUserMemo = "";// 用户签到的描述/签退的描述
        private String FGpsAddress = "";// 定位地址
        /**
         * Like the other fields, FRegsiterResult and FRegsiterTime start as empty strings, so an
         * unset value reads as empty text, not null.
         */
        private String FRegsiterResult = "";
        private String FRegsiterTime = "";

        /**
         * position starts at -1, a value no list index takes, so a record whose position was never
         * set can be told apart from one placed at index 0.
         */
        private int position = -1;

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public String getFEntryID() {
            return FEntryID;
        }

        public void setFEntryID(String FEntryID) {
            this.FEntryID = FEntryID;
        }

        public String getFKqTime() {
            return FKqTime;
        }

        public void setFKqTime(String FKqTime) {
            this.FKqTime = FKqTime;
        }

        public String getFKqResult() {
            return FKqResult;
        }

        public void setFKqResult(String FKqResult) {
            this.FKqResult = FKqResult;
        }

        public String getFStatus() {
            return FStatus;
        }

        public void setFStatus(String FStatus) {
            this.FStatus = FStatus;
        }

        public String getFImageUrl() {
            return FImageUrl;
        }

        public void setFImageUrl(String FImageUrl) {
            this.FImageUrl = FImageUrl;
        }

        public String getFUserMemo() {
            return FUserMemo;
        }

        public void setFUserMemo(String FUserMemo) {
            this.FUserMemo = FUserMemo;
        }

        public String getFGpsAddress() {
            return FGpsAddress;
        }

        public void setFGpsAddress(String FGpsAddress) {
            this.FGpsAddress = FGpsAddress;
        }

        public String getFRegsiterResult() {
            return FRegsiterResult;
        }

        public void setFRegsiterResult(String FRegsiterResult) {
            this.FRegsiterResult = FRegsiterResult;
        }

        public String getFRegsiterTime() {
            return FRegsiterTime;
        }

        public void setFRegsiterTime(String FRegsiterTime) {
            this.FRegsiterTime = FRegsiterTime;
        }
    }
}
