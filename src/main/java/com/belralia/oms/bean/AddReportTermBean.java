/*
 * Holds a response envelope whose result is a list of AddReportTermData entries. Each entry has a
 * caption, an int item class id, a FIsNumber string and a list of option values. The option list
 * reuses AddCustomerBean.AddCustomerData.Value rather than a type of its own.
 */
package com.belralia.oms.bean;

import java.util.List;

public class AddReportTermBean {
    private String success = "";
    private String message = "";
    private List<AddReportTermData> result;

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

    public List<AddReportTermData> getResult() {
        return result;
    }

    public void setResult(List<AddReportTermData> result) {
        this.result = result;
    }

    /**
     * 自定义报表字段
     */

    public static class AddReportTermData {
        private String FCaption; //字段名
        /**
         * Held as an int here, whereas AddCustomerData keeps FItemClassID as a string, so values
         * moved between the two need conversion.
         */
        private int FItemClassID; //类别
        private String FIsNumber; //是否数字
        /**
         * Value is a non-static inner class of AddCustomerData, so building elements with new
         * needs an AddCustomerData instance. The list has no default and is null until set.
         */
        private List<AddCustomerBean.AddCustomerData.Value> FSelectText; //下拉列表转的数组

        public String getFCaption() {
            return FCaption;
        }

        public void setFCaption(String FCaption) {
            this.FCaption = FCaption;
        }

        public int getFItemClassID() {
            return FItemClassID;
        }

        public void setFItemClassID(int FItemClassID) {
            this.FItemClassID = FItemClassID;
        }

        public List<AddCustomerBean.AddCustomerData.Value> getFSelectText() {
            return FSelectText;
        }

        public void setFSelectText(List<AddCustomerBean.AddCustomerData.Value> FSelectText) {
            this.FSelectText = FSelectText;
        }

        public String getFIsNumber() {
            return FIsNumber;
        }

        public void setFIsNumber(String FIsNumber) {
            this.FIsNumber = FIsNumber;
        }
    }
}
