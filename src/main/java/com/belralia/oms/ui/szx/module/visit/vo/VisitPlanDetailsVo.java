/*
 * Holds the data for adding or editing one visit plan: date, employee name and id, periods,
 * remark, route, the customers to visit and a plan state code. Each field has a plain getter and
 * setter and no logic, so nothing is checked here and unset fields keep Java defaults (null for
 * the strings and list, 0 for the ints).
 */
package com.belralia.oms.ui.szx.module.visit.vo;

import java.util.List;

/**
 * 添加/修改拜访计划
 */
public class VisitPlanDetailsVo {

    private String FDate;
    private String FEmp;
    private String FPeriods;
    private String FRemark;
    private String FRoute;
    private List<CustomerVo> FOrgaList;
    private int FPlanType; //0 代表未执行 2 代办执行 3 代表已经执行
    /**
     * Numeric employee id kept beside the FEmp text; nothing here keeps the two consistent.
     */
    private int FEmpID;

    public int getFEmpID() {
        return FEmpID;
    }

    public void setFEmpID(int FEmpID) {
        this.FEmpID = FEmpID;
    }

    public String getFDate() {
        return FDate;
    }

    public void setFDate(String FDate) {
        this.FDate = FDate;
    }

    public String getFEmp() {
        return FEmp;
    }

    public void setFEmp(String FEmp) {
        this.FEmp = FEmp;
    }

    public String getFPeriods() {
        return FPeriods;
    }

    public void setFPeriods(String FPeriods) {
        this.FPeriods = FPeriods;
    }

    public String getFRemark() {
        return FRemark;
    }

    public void setFRemark(String FRemark) {
        this.FRemark = FRemark;
    }

    public int getFPlanType() {
        return FPlanType;
    }

    public void setFPlanType(int FPlanType) {
        this.FPlanType = FPlanType;
    }

    public String getFRoute() {
        return FRoute;
    }

    public void setFRoute(String FRoute) {
        this.FRoute = FRoute;
    }

    public List<CustomerVo> getFOrgaList() {
        return FOrgaList;
    }

    public void setFOrgaList(List<CustomerVo> FOrgaList) {
        this.FOrgaList = FOrgaList;
    }
}
