/*
 * Holds a three-level tree of plain values with no behaviour. A top-level object pairs a success
 * string and a message string with one OpenYdhData result, and that result's list holds
 * OpenDeviceData entries. Nothing validates or converts the values, and every field is set and
 * read only through its accessor pair. String fields start as "" rather than null, so a freshly
 * built object reads back empty text. The result and the list start as null and must be checked
 * before use.
 */
package com.belralia.oms.bean;

import java.io.Serializable;
import java.util.List;

public class OpenYdhBean {
    /**
     * Kept as text rather than a boolean, so callers compare string content to decide success; it
     * reads "" until set.
     */
    private String success = "";
    private OpenYdhData result;
    private String message = "";

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public OpenYdhData getResult() {
        return result;
    }

    public void setResult(OpenYdhData result) {
        this.result = result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static, so it can be created without an enclosing OpenYdhBean, unlike OpenDeviceData below.
     */
    public static class OpenYdhData implements Serializable {
        private String FInUse="";

        public String getFInUse() {
            return FInUse;
        }

        public void setFInUse(String FInUse) {
            this.FInUse = FInUse;
        }

        public String getFLoginName() {
            return FLoginName;
        }

        public void setFLoginName(String FLoginName) {
            this.FLoginName = FLoginName;
        }

        public String getFLoginPwd() {
            return FLoginPwd;
        }

        public void setFLoginPwd(String FLoginPwd) {
            this.FLoginPwd = FLoginPwd;
        }

        public String getFMachineVisble() {
            return FMachineVisble;
        }

        public void setFMachineVisble(String FMachineVisble) {
            this.FMachineVisble = FMachineVisble;
        }

        private String FLoginName="";
        private String FLoginPwd = "";
        private String FMachineVisble="";

        /**
         * Returns the stored reference itself, so changes a caller makes to the list show up in
         * this object; it is null until setFMachineList runs.
         */
        public List<OpenDeviceData> getFMachineList() {
            return FMachineList;
        }

        public void setFMachineList(List<OpenDeviceData> FMachineList) {
            this.FMachineList = FMachineList;
        }

        private List<OpenDeviceData> FMachineList;
    }

    /**
     * Declared without static, so every instance is tied to an enclosing OpenYdhBean and can only
     * be made from one, as in bean.new OpenDeviceData().
     */
    public  class  OpenDeviceData implements Serializable{
        private String   FMachineID="";

        public String getFMachineID() {
            return FMachineID;
        }

        public void setFMachineID(String FMachineID) {
            this.FMachineID = FMachineID;
        }

        public String getFMemo() {
            return FMemo;
        }

        public void setFMemo(String FMemo) {
            this.FMemo = FMemo;
        }

        public String getFInUse() {
            return FInUse;
        }

        public void setFInUse(String FInUse) {
            this.FInUse = FInUse;
        }

        private String FMemo="";
        private String FInUse="";
    }



}
