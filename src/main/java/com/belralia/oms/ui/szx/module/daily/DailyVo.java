/*
 * Holds the three data shapes that the daily report screens exchange with the server. Sum is one
 * employee's row of totals in DailyAct; its FEmpID, FName and FImageUrl are handed to
 * DailyListAct. Item is one report in DailyListAct's list; it is Serializable so it can travel in
 * an Intent to DetailsAct, and its FItemType serves as the adapter item type. Add is one field of
 * AddAct's form: the server supplies the title, hint and minimum length, the EditText fills
 * FContext, and the filled fields are turned back into JSON for submission.
 */
package com.belralia.oms.ui.szx.module.daily;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * com.belralia.oms.ui.szx.module.daily.DailyVo
 */
public class DailyVo {

    /**
     * The period and date values are plain strings put straight into text views, so any unit or
     * formatting comes with the server text.
     */
    public static class Sum {
        /**
         * FEmpID : 1
         * FcurPeriod : 138封
         * FPrevPeriod : 34封
         * FCurYear : 456封
         * FLastDate : 2019-09-24 12:00
         */

        private int FEmpID;
        private String FName;
        private String FImageUrl;
        /**
         * FcurPeriod, FPrevPeriod and FCurYear fill the month, last-month and year cells, whose
         * clicks open DailyListAct with dateType 0, 1 and 2.
         */
        private String FcurPeriod;
        private String FPrevPeriod;
        private String FCurYear;
        private String FLastDate;

        public int getFEmpID() {
            return FEmpID;
        }

        public void setFEmpID(int FEmpID) {
            this.FEmpID = FEmpID;
        }

        public String getFName() {
            return FName;
        }

        public void setFName(String FName) {
            this.FName = FName;
        }

        public String getFImageUrl() {
            return FImageUrl;
        }

        public void setFImageUrl(String FImageUrl) {
            this.FImageUrl = FImageUrl;
        }

        public String getFcurPeriod() {
            return FcurPeriod;
        }

        public void setFcurPeriod(String FcurPeriod) {
            this.FcurPeriod = FcurPeriod;
        }

        public String getFPrevPeriod() {
            return FPrevPeriod;
        }

        public String getFCurYear() {
            return FCurYear;
        }

        public void setFCurYear(String FCurYear) {
            this.FCurYear = FCurYear;
        }

        public void setFPrevPeriod(String FPrevPeriod) {
            this.FPrevPeriod = FPrevPeriod;
        }

        public String getFLastDate() {
            return FLastDate;
        }

        public void setFLastDate(String FLastDate) {
            this.FLastDate = FLastDate;
        }
    }

    /**
     * One report entry as shown in a DailyListAct row and handed whole to DetailsAct when tapped.
     */
    public static class Item implements MultiItemEntity, Serializable {
        /**
         * FEmpID : 1
         * FInterID : 16
         * FTitle : ccccc
         * FContext : qqqqq
         * FDate : 2019-09-25
         * FTime : 13:30
         * FWeek : 星期三
         * FRead : 1
         * FItemType : 0
         */

        private String FName;
        private int FEmpID;
        private int FInterID;
        private String FTitle;
        /**
         * Shown in the tv_tips view of each list row.
         */
        private String FTips;
        private String FContext;
        private String FDate;
        private String FTime;
        private String FWeek;
        /**
         * DailyListAct compares this with 1 to set the iv_status flag.
         */
        private int FRead;
        /**
         * Returned by getItemType as MultiItemEntity requires; DailyListAct's adapter uses only
         * the item_daily layout.
         */
        private int FItemType;

        public String getFTips() {
            return FTips;
        }

        public void setFTips(String FTips) {
            this.FTips = FTips;
        }

        @Override
        public int getItemType() {
            // A multi-type adapter would pick the row layout from this value.
            return FItemType;
        }

        public void setFItemType(int FItemType) {
            this.FItemType = FItemType;
        }

        public String getFName() {
            return FName;
        }

        public void setFName(String FName) {
            this.FName = FName;
        }

        public int getFEmpID() {
            return FEmpID;
        }

        public void setFEmpID(int FEmpID) {
            this.FEmpID = FEmpID;
        }

        public int getFInterID() {
            return FInterID;
        }

        public void setFInterID(int FInterID) {
            this.FInterID = FInterID;
        }

        public String getFTitle() {
            return FTitle;
        }

        public void setFTitle(String FTitle) {
            this.FTitle = FTitle;
        }

        public String getFContext() {
            return FContext;
        }

        public void setFContext(String FContext) {
            this.FContext = FContext;
        }

        public String getFDate() {
            return FDate;
        }

        public void setFDate(String FDate) {
            this.FDate = FDate;
        }

        public String getFTime() {
            return FTime;
        }

        public void setFTime(String FTime) {
            this.FTime = FTime;
        }

        public String getFWeek() {
            return FWeek;
        }

        public void setFWeek(String FWeek) {
            this.FWeek = FWeek;
        }

        public int getFRead() {
            return FRead;
        }

        public void setFRead(int FRead) {
            this.FRead = FRead;
        }
    }


    /**
     * One field of the report form. AddAct loads the list from the server, edits FContext in place
     * and posts the non-empty entries back as a JSON array.
     */
    public static class Add {
        private int FTitleID;
        public String FTitle;
        /**
         * 0 or less turns off AddAct's length check; above 0, FContext must be at least this many
         * characters long before anything is submitted.
         */
        public int FMinChars;
        /**
         * Used both as the EditText hint and as the message appended to FTitle when the length
         * check fails.
         */
        public String FTextTip;
        /**
         * Null until it is loaded or typed. AddAct's watcher replaces it on every edit, and the
         * submit leaves the item out while it is still null or empty.
         */
        public String FContext;

        public int getFTitleID() {
            return FTitleID;
        }

        public void setFTitleID(int FTitleID) {
            this.FTitleID = FTitleID;
        }

        public String getFTitle() {
            return FTitle;
        }

        public void setFTitle(String FTitle) {
            this.FTitle = FTitle;
        }

        public String getFContext() {
            return FContext;
        }

        public void setFContext(String FContext) {
            this.FContext = FContext;
        }

        public int getFMinChars() {
            return FMinChars;
        }

        public void setFMinChars(int FMinChars) {
            this.FMinChars = FMinChars;
        }

        public String getFTextTip() {
            return FTextTip;
        }

        public void setFTextTip(String FTextTip) {
            this.FTextTip = FTextTip;
        }
    }
}
