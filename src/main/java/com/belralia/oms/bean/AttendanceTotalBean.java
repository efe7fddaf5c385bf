/*
 * Holds a response envelope whose result is a list of AttendanceTotalData rows. Each row has a
 * user name, a department name and three more strings: FLateTimes, FNoKqOnTimes and FNoKqOffTimes.
 * All five start empty.
 */
package com.belralia.oms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 每月考勤汇总
 */

public class AttendanceTotalBean {
    private String success = "";
    private String message = "";
    /**
     * result has no default, so getResult returns null until setResult is called; after that it
     * returns the stored list itself.
     */
    private List<AttendanceTotalData> result;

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

    public List<AttendanceTotalData> getResult() {
        return result;
    }

    public void setResult(List<AttendanceTotalData> result) {
        this.result = result;
    }

    public static class AttendanceTotalData implements Serializable {
        private String FUserName = "";
        private String FDeptName = "";
        /**
         * These three values are strings that start empty. A reader that needs numbers must parse
         * them and handle the empty case, where Integer.parseInt would throw
         * NumberFormatException.
         */
        private String FLateTimes = "";
        private String FNoKqOnTimes = "";
        private String FNoKqOffTimes = "";

        public String getFUserName() {
            return FUserName;
        }

        public void setFUserName(String FUserName) {
            this.FUserName = FUserName;
        }

        public String getFDeptName() {
            return FDeptName;
        }

        public void setFDeptName(String FDeptName) {
            this.FDeptName = FDeptName;
        }

        public String getFLateTimes() {
            return FLateTimes;
        }

        public void setFLateTimes(String FLateTimes) {
            this.FLateTimes = FLateTimes;
        }

        public String getFNoKqOnTimes() {
            return FNoKqOnTimes;
        }

        public void setFNoKqOnTimes(String FNoKqOnTimes) {
            this.FNoKqOnTimes = FNoKqOnTimes;
        }

        public String getFNoKqOffTimes() {
            return FNoKqOffTimes;
        }

        public void setFNoKqOffTimes(String FNoKqOffTimes) {
            this.FNoKqOffTimes = FNoKqOffTimes;
        }
    }
}
