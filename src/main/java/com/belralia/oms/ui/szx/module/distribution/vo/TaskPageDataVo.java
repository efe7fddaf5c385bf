/*
 * Holds the header of a task page: car number, loader, deliverer, date, route and total as
 * strings, two id lists kept as single strings, and a list of OrderAddVo bills. Its members are
 * plain getters and setters with no logic.
 */
package com.belralia.oms.ui.szx.module.distribution.vo;

import java.util.List;

public class TaskPageDataVo {

    /**
     * Kept as a single string rather than a list, as is FLoaderIDList.
     */
    private String FDeliveryIDList;
    private String FCarNo;
    private String FLoader;
    private String FTotal;
    private String FDeliver;
    private String FLoaderIDList;
    private String FDate;
    private String FRoute;

    public String getFDate() {
        return FDate;
    }

    public void setFDate(String FDate) {
        this.FDate = FDate;
    }

    public String getFRoute() {
        return FRoute;
    }

    public void setFRoute(String FRoute) {
        this.FRoute = FRoute;
    }

    public String getFCarNo() {
        return FCarNo;
    }

    public void setFCarNo(String FCarNo) {
        this.FCarNo = FCarNo;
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

    public String getFLoaderIDList() {
        return FLoaderIDList;
    }

    public void setFLoaderIDList(String FLoaderIDList) {
        this.FLoaderIDList = FLoaderIDList;
    }

    public String getFDeliveryIDList() {
        return FDeliveryIDList;
    }

    public void setFDeliveryIDList(String FDeliveryIDList) {
        this.FDeliveryIDList = FDeliveryIDList;
    }



    public String getFTotal() {
        return FTotal;
    }

    public void setFTotal(String FTotal) {
        this.FTotal = FTotal;
    }

    /**
     * Returns the stored list reference, so edits a caller makes to it change this object.
     */
    public List<OrderAddVo> getFBillList() {
        return FBillList;
    }

    public void setFBillList(List<OrderAddVo> FBillList) {
        this.FBillList = FBillList;
    }

    /**
     * Null until setFBillList is called.
     */
    private List<OrderAddVo> FBillList;
}
