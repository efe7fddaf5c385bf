/*
 * Top-level grouping for a record list: an int value and a list of Data groups, each with an id, a
 * name and nested child groups. Data extends BaseFilesVo, so each group also has the selected flag
 * that TopClassAdapter uses to highlight its tag.
 */
package com.belralia.oms.ui.szx.module.files.vo;

import java.util.List;

public class TopClassVo {

    private int FValue1;

    /**
     * The list holds Data groups despite the generic field name.
     */
    private List<Data> FValue2;

    public int getFValue1() {
        return FValue1;
    }

    public void setFValue1(int FValue1) {
        this.FValue1 = FValue1;
    }

    public List<Data> getFValue2() {
        return FValue2;
    }

    public void setFValue2(List<Data> FValue2) {
        this.FValue2 = FValue2;
    }


    /**
     * Inherits isSelect, which TopClassAdapter reads to draw the tag as selected.
     */
    public static class Data extends BaseFilesVo {
        private int FGroupID;

        private String FGroupName;
        /**
         * Children are Data again, so groups can nest to any depth; leaves may hold null here.
         */
        private List<Data> FChild;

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

        public List<Data> getFChild() {
            return FChild;
        }

        public void setFChild(List<Data> FChild) {
            this.FChild = FChild;
        }
    }
}
