/*
 * Wraps a response made of a success flag string, a message and a list of classification rows.
 * success and message start as "". result has no initialiser, so it stays null until setResult is
 * called.
 */
package com.belralia.oms.bean;

import java.util.List;

public class SelectClassificationBean {
    private String success = "";
    private String message = "";
    /**
     * Null by default, so callers must check it before iterating.
     */
    private List<SelectClassificationData> result;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public List<SelectClassificationData> getResult() {
        return result;
    }

    public void setResult(List<SelectClassificationData> result) {
        this.result = result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * This is a non-static inner class, so each instance is tied to an enclosing
     * SelectClassificationBean. Outside code must create one with outer.new
     * SelectClassificationData().
     */
    public class SelectClassificationData {

        /**
         * An int that defaults to 0. The other fields here are strings that start as "".
         */
        private int position;
        private String FGroupName = "";
        private String FGroupFullname = "";
        private String FGroupID = "";
        /**
         * Kept as a string rather than a boolean, so its value must be compared as text.
         */
        private String FHasChild = "";
        private String FParentID = "";

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public String getFGroupName() {
            return FGroupName;
        }

        public void setFGroupName(String FGroupName) {
            this.FGroupName = FGroupName;
        }

        public String getFGroupFullname() {
            return FGroupFullname;
        }

        public void setFGroupFullname(String FGroupFullname) {
            this.FGroupFullname = FGroupFullname;
        }

        public String getFGroupID() {
            return FGroupID;
        }

        public void setFGroupID(String FGroupID) {
            this.FGroupID = FGroupID;
        }

        public String getFHasChild() {
            return FHasChild;
        }

        public void setFHasChild(String FHasChild) {
            this.FHasChild = FHasChild;
        }

        public String getFParentID() {
            return FParentID;
        }

        public void setFParentID(String FParentID) {
            this.FParentID = FParentID;
        }
    }
}
