/*
 * Holds one visit plan change entry with the date, salesperson, remark and plan name. All four are
 * read as Strings whose JSON keys must match the field names exactly.
 */
package com.belralia.oms.ui.szx.module.visit.vo;

public class VisitChangeVo {
    /**
     * FDate : 2020-05-23
     * FEmp : 示例员工
     * FRemark : 反反复复
     * FRoute : 新计划二
     */

    private String FDate;  //拜访日期
    private String FEmp;   //业务员名称
    private String FRemark; //拜访计划备注
    private String FRoute;  //拜访计划名称
    /**
     * The date is kept as text such as 2020-05-23 and is not parsed here.
     */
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

    public String getFRemark() {
        return FRemark;
    }

    public void setFRemark(String FRemark) {
        this.FRemark = FRemark;
    }

    public String getFRoute() {
        return FRoute;
    }

    public void setFRoute(String FRoute) {
        this.FRoute = FRoute;
    }
}
