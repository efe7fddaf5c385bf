/*
 * Pairs an organization-branch integer ID with its name; the only constructor requires both
 * values, and the setters replace either one later without any checks.
 */
package com.belralia.oms.bean;

/**
 * 客户组织机构实体
 */
public class CustomerBranch {
    private int FDftOrgaBranchID;
    private String FDftOrgaBranch;

    public CustomerBranch(int FDftOrgaBranchID, String FDftOrgaBranch) {
        this.FDftOrgaBranchID = FDftOrgaBranchID;
        this.FDftOrgaBranch = FDftOrgaBranch;
    }

    public int getFDftOrgaBranchID() {
        return FDftOrgaBranchID;
    }

    public void setFDftOrgaBranchID(int FDftOrgaBranchID) {
        this.FDftOrgaBranchID = FDftOrgaBranchID;
    }

    public String getFDftOrgaBranch() {
        return FDftOrgaBranch;
    }

    public void setFDftOrgaBranch(String FDftOrgaBranch) {
        this.FDftOrgaBranch = FDftOrgaBranch;
    }
}
