/*
 * Holds a response with an integer success code, a message and a list of CfSecondResultBean
 * groups. Each group carries its id, name, parent id, image URL, a description of its children and
 * an integer child flag. It also carries an expansion state and a level number that can be set on
 * it afterwards. Unlike the string-based beans, no field has an initializer, so strings start as
 * null, ints as 0 and the expansion flag as false.
 */
package com.belralia.oms.bean;

import java.io.Serializable;
import java.util.List;

public class ClassificationSecondBean implements Serializable {
    private int success;
    private String message;
    private List<CfSecondResultBean> result;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<CfSecondResultBean> getResult() {
        return result;
    }

    public void setResult(List<CfSecondResultBean> result) {
        this.result = result;
    }

    /**
     * Non-static inner class, so each group needs an enclosing ClassificationSecondBean instance
     * to be created.
     */
    public class CfSecondResultBean implements Serializable {


        private int FGroupID;
        private String FGroupName;
        /**
         * Can be matched against another group's FGroupID to find its parent group.
         */
        private int FParentID;
        private String FImageUrl;
        private String FChildrenDesc;
        private int FHasChild;
        /**
         * isExpand and itemLevel start at false and 0 and have setters like the rest.
         */
        private boolean isExpand;
        private int itemLevel;

        public boolean isExpand() {
            return isExpand;
        }

        public void setExpand(boolean expand) {
            isExpand = expand;
        }

        public int getItemLevel() {
            return itemLevel;
        }

        public void setItemLevel(int itemLevel) {
            this.itemLevel = itemLevel;
        }

        public int getFGroupID() {
            return FGroupID;
        }

        public void setFGroupID(int FGroupID) {
            this.FGroupID = FGroupID;
        }

        public String getFGroupName() {
            return FGroupName;
        }

        public void setFGroupName(String FGroupName) {
            this.FGroupName = FGroupName;
        }

        public int getFParentID() {
            return FParentID;
        }

        public void setFParentID(int FParentID) {
            this.FParentID = FParentID;
        }

        public String getFImageUrl() {
            return FImageUrl;
        }

        public void setFImageUrl(String FImageUrl) {
            this.FImageUrl = FImageUrl;
        }

        public String getFChildrenDesc() {
            return FChildrenDesc;
        }

        public void setFChildrenDesc(String FChildrenDesc) {
            this.FChildrenDesc = FChildrenDesc;
        }

        public int getFHasChild() {
            return FHasChild;
        }

        public void setFHasChild(int FHasChild) {
            this.FHasChild = FHasChild;
        }
    }
}
