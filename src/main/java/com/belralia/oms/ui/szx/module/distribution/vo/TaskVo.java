/*
 * Holds a task record as plain fields with getters and setters, plus a list of nested FProc
 * entries. Most task values are Strings, while FTaskID, FStatus and the three BtnVisible fields
 * are int and read as 0 until set. Getters return stored references directly, so the FProc list is
 * shared with the caller and is null if never set.
 */
package com.belralia.oms.ui.szx.module.distribution.vo;

import java.util.List;

public class TaskVo {


    private int FTaskID;
    private String FCarNo;
    private String FRoute;
    private String FGpsTimes;
    private String FBillCount;
    private String FOrgaCount;
    private String FOrgaName;
    private String FSumWeight;
    private String FSumCube;
    private String FPackages;
    private String FLoader;
    private String FDeliver;

    private int FStatus;
    /**
     * The field and the nested class share the name FProc; in a type position Java resolves FProc
     * to the nested class, so List<FProc> means a list of TaskVo.FProc objects and has nothing to
     * do with the field.
     */
    private List<FProc> FProc;

    /**
     * These three are plain ints with no set of allowed values enforced here; a setter accepts any
     * int, and each reads as 0 until set.
     */
    private int FEditBtnVisible;
    private int FLoadBtnVisible;
    private int FDeliveryBtnVisible;


    public int getFTaskID() {
        return FTaskID;
    }

    public void setFTaskID(int FTaskID) {
        this.FTaskID = FTaskID;
    }

    public String getFCarNo() {
        return FCarNo;
    }

    public void setFCarNo(String FCarNo) {
        this.FCarNo = FCarNo;
    }

    public String getFRoute() {
        return FRoute;
    }

    public void setFRoute(String FRoute) {
        this.FRoute = FRoute;
    }

    public String getFGpsTimes() {
        return FGpsTimes;
    }

    public void setFGpsTimes(String FGpsTimes) {
        this.FGpsTimes = FGpsTimes;
    }

    public String getFBillCount() {
        return FBillCount;
    }

    public void setFBillCount(String FBillCount) {
        this.FBillCount = FBillCount;
    }

    public String getFOrgaCount() {
        return FOrgaCount;
    }

    public void setFOrgaCount(String FOrgaCount) {
        this.FOrgaCount = FOrgaCount;
    }

    public String getFOrgaName() {
        return FOrgaName;
    }

    public void setFOrgaName(String FOrgaName) {
        this.FOrgaName = FOrgaName;
    }

    public String getFSumWeight() {
        return FSumWeight;
    }

    public void setFSumWeight(String FSumWeight) {
        this.FSumWeight = FSumWeight;
    }

    public String getFSumCube() {
        return FSumCube;
    }

    public void setFSumCube(String FSumCube) {
        this.FSumCube = FSumCube;
    }

    public String getFPackages() {
        return FPackages;
    }

    public void setFPackages(String FPackages) {
        this.FPackages = FPackages;
    }

    public String getFLoader() {
        return FLoader;
    }

    public void setFLoader(String FLoader) {
        this.FLoader = FLoader;
    }

    public String getFDeliver() {
        return FDeliver;
    }

    public void setFDeliver(String FDeliver) {
        this.FDeliver = FDeliver;
    }


    public int getFStatus() {
        return FStatus;
    }

    public void setFStatus(int FStatus) {
        this.FStatus = FStatus;
    }

    /**
     * Returns the same list instance that was passed to setFProc, with no copy and no null check,
     * so callers iterating it must handle null.
     */
    public List<FProc> getFProc() {
        return FProc;
    }

    public void setFProc(List<FProc> FProc) {
        this.FProc = FProc;
    }

    public int getFEditBtnVisible() {
        return FEditBtnVisible;
    }

    public void setFEditBtnVisible(int FEditBtnVisible) {
        this.FEditBtnVisible = FEditBtnVisible;
    }

    public int getFLoadBtnVisible() {
        return FLoadBtnVisible;
    }

    public void setFLoadBtnVisible(int FLoadBtnVisible) {
        this.FLoadBtnVisible = FLoadBtnVisible;
    }

    public int getFDeliveryBtnVisible() {
        return FDeliveryBtnVisible;
    }

    public void setFDeliveryBtnVisible(int FDeliveryBtnVisible) {
        this.FDeliveryBtnVisible = FDeliveryBtnVisible;
    }


    /**
     * Each entry has an int FIndex and two separate time Strings, FTime and FTimeLong; nothing
     * here orders the list by FIndex or keeps the two time values consistent with each other.
     */
    public static class FProc {

        private int FIndex;
        private String FText;
        private String FTime;
        private String FTimeLong;

        public int getFIndex() {
            return FIndex;
        }

        public void setFIndex(int FIndex) {
            this.FIndex = FIndex;
        }

        public String getFTimeLong() {
            return FTimeLong;
        }

        public void setFTimeLong(String FTimeLong) {
            this.FTimeLong = FTimeLong;
        }

        public String getFTime() {
            return FTime;
        }

        public void setFTime(String FTime) {
            this.FTime = FTime;
        }

        public String getFText() {
            return FText;
        }

        public void setFText(String FText) {
            this.FText = FText;
        }
    }


}
