/*
 * Wraps the profile answer. MyData carries the name, department, picture URL, phone and address as
 * strings that default to empty, plus a local marker of which field was edited.
 */
package com.belralia.oms.bean;

/**
 * The user's own profile.
 */
public class MyDataBean extends AnswerBean<MyDataBean.MyData> {

    /**
     * Every string starts as "", so readers get empty text rather than null for any value that was
     * never set.
     */
    public static class MyData {
        private String FName = "";
        private String FDeptName = "";
        private String FImageUrl = "";
        private String FPhone = "";
        private String FAddresss = "";
        /** Local only: which field was edited, "address" or "phone". */
        private String isWhich = "";

        public String getFName() {
            return FName;
        }

        public void setFName(String FName) {
            this.FName = FName;
        }

        public String getFDeptName() {
            return FDeptName;
        }

        public void setFDeptName(String FDeptName) {
            this.FDeptName = FDeptName;
        }

        public String getFImageUrl() {
            return FImageUrl;
        }

        public void setFImageUrl(String FImageUrl) {
            this.FImageUrl = FImageUrl;
        }

        public String getFPhone() {
            return FPhone;
        }

        public void setFPhone(String FPhone) {
            this.FPhone = FPhone;
        }

        public String getFAddresss() {
            return FAddresss;
        }

        public void setFAddresss(String FAddresss) {
            this.FAddresss = FAddresss;
        }

        /**
         * Returns "" until set, which matches neither "address" nor "phone".
         */
        public String getIsWhich() {
            return isWhich;
        }

        public void setIsWhich(String isWhich) {
            this.isWhich = isWhich;
        }
    }
}
