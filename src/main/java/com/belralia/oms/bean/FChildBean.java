/*
 * Holds one grouped child entry: an int group id, a group name, two string fields FChild and
 * FPpList, and a local open flag. It is plain get/set state with no logic, and toString reports
 * only the four data fields.
 */
package com.belralia.oms.bean;

import java.io.Serializable;

//汇总的子项乓版
public class FChildBean implements Serializable {

    private int FGroupID;
    private String FGroupName;
    private String FChild;
    private String FPpList;
    /**
     * Starts false and is left out of toString, so two beans that differ only in this flag print
     * the same.
     */
    private boolean isOpen = false;


    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public int getFGroupID() {
        return this.FGroupID;
    }

    public void setFGroupID(int value) {
        this.FGroupID = value;
    }

    public String getFGroupName() {
        return this.FGroupName;
    }

    public void setFGroupName(String value) {
        this.FGroupName = value;
    }

    public String getFChild() {
        return this.FChild;
    }

    public void setFChild(String value) {
        this.FChild = value;
    }

    public String getFPpList() {
        return this.FPpList;
    }

    public void setFPpList(String value) {
        this.FPpList = value;
    }

    @Override
    public String toString() {
        return "FChildBean [FGroupID=" + FGroupID + ", FGroupName=" + FGroupName + ", FChild=" + FChild + ", FPpList=" + FPpList + "]";
    }


}
