/*
 * Wraps a route-list response: success and message Strings that start as "", and a list of
 * RouteList entries. Each RouteList holds a route with its days, count and last date, all kept as
 * Strings.
 */
package com.belralia.oms.bean;

import java.util.List;

public class RouteListBean {
    /**
     * Has no initializer, so getResult returns null rather than an empty list until setResult is
     * called.
     */
    private List<RouteList> result;
    private String success = "";
    private String message = "";


    public List<RouteList> getResult() {
        return result;
    }

    public void setResult(List<RouteList> result) {
        this.result = result;
    }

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

    public static class RouteList {
        /**
         * These four have no initializer, so they read as null when absent, unlike success and
         * message. FCount and FLastDate must be parsed by the caller before use as a number or
         * date.
         */
        private String FRoute;
        private String FDays;
        private String FCount;
        private String FLastDate;

        public String getFRoute() {
            return FRoute;
        }

        public void setFRoute(String FRoute) {
            this.FRoute = FRoute;
        }

        public String getFDays() {
            return FDays;
        }

        public void setFDays(String FDays) {
            this.FDays = FDays;
        }

        public String getFCount() {
            return FCount;
        }

        public void setFCount(String FCount) {
            this.FCount = FCount;
        }

        public String getFLastDate() {
            return FLastDate;
        }

        public void setFLastDate(String FLastDate) {
            this.FLastDate = FLastDate;
        }
    }
}
