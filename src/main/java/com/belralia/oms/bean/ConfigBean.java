/*
 * Holds the configuration reply: a success string, a message and one static ConfigData record with
 * four GPS-related strings. Its one piece of logic, ConfigData.isPostLocation, combines those
 * strings with the current date into a yes/no answer and returns false on any exception.
 */
package com.belralia.oms.bean;

import android.util.Log;

import com.belralia.oms.ui.szx.utils.TimeUtils;

import java.io.Serializable;

/**
 * 获取配置
 */
public class ConfigBean {
    private String success = "";
    private String message = "";
    private ConfigData result;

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

    public ConfigData getResult() {
        return result;
    }

    public void setResult(ConfigData result) {
        this.result = result;
    }

    public static class ConfigData implements Serializable{
        private String FGpsTrace = "";
        private String FGpsBegTime = "";
        private String FGpsEndTime = "";
        private String GpsStepLength = "";

        public String getFGpsTrace() {
            return FGpsTrace;
        }

        public void setFGpsTrace(String FGpsTrace) {
            this.FGpsTrace = FGpsTrace;
        }

        public String getFGpsBegTime() {
            return FGpsBegTime;
        }

        public void setFGpsBegTime(String FGpsBegTime) {
            this.FGpsBegTime = FGpsBegTime;
        }

        public String getFGpsEndTime() {
            return FGpsEndTime;
        }

        public void setFGpsEndTime(String FGpsEndTime) {
            this.FGpsEndTime = FGpsEndTime;
        }

        public String getGpsStepLength() {
            return GpsStepLength;
        }

        public void setGpsStepLength(String gpsStepLength) {
            GpsStepLength = gpsStepLength;
        }

        /**
         * Checks in this order. First, the current date as yyyyMMdd must equal FGpsBegTime
         * converted from the yyyy/MM/dd pattern to yyyyMMdd. Next, FGpsTrace must be exactly "1".
         * Only then is isDuringTime called with the begin and end strings. The && short-circuits,
         * so a trace value of "0" or "" skips that call.
         */
        public boolean isPostLocation() {
            try {
                String currentDate = TimeUtils.getCurrentDate("yyyyMMdd");
                if (!currentDate.equals(
                        TimeUtils.timeStr2TimeStr(getFGpsBegTime(), "yyyy/MM/dd", "yyyyMMdd")))
                    return false;
                // Comparing with "1".equals keeps a null FGpsTrace from throwing; it simply yields
                // false.
                return "1".equals(getFGpsTrace()) &&
                        com.smart.library.util.TimeUtils.isDuringTime(getFGpsBegTime(),
                                getFGpsEndTime());
            } catch (Exception e) {
                Log.e("考勤时间格式不对", "isPostLocation: 考勤时间格式不对");
                return false;
            }
        }
    }


}
