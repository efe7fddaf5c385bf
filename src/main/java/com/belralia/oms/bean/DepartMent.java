/*
 * Pairs a default department integer ID with its name; the only constructor takes both, so there
 * is no no-argument form, and the setters replace either value without checks.
 */
package com.belralia.oms.bean;

public class DepartMent {
    private int FDftDepartMentID;
    private String FDftDepartMent;

    public DepartMent(int FDftDepartMentID, String FDftDepartMent) {
        this.FDftDepartMentID = FDftDepartMentID;
        this.FDftDepartMent = FDftDepartMent;
    }

    public int getFDftDepartMentID() {
        return FDftDepartMentID;
    }

    public void setFDftDepartMentID(int FDftDepartMentID) {
        this.FDftDepartMentID = FDftDepartMentID;
    }

    public String getFDftDepartMent() {
        return FDftDepartMent;
    }

    public void setFDftDepartMent(String FDftDepartMent) {
        this.FDftDepartMent = FDftDepartMent;
    }
}
