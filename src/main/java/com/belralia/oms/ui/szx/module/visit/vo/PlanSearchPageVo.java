/*
 * Holds one page of visit plan search results. FValue1 is the list of plan rows, of the same
 * PlanVo type that VisitPlanAdapter binds, and FValue2 is kept as a String even though the sample
 * shows a number.
 */
package com.belralia.oms.ui.szx.module.visit.vo;

import java.util.List;

public class PlanSearchPageVo {

    /**
     * FValue1 : [{"FEmp":"示例员工","FRoute":"示例计划","FOrgaCount":"0家客户","FRemark":"3214321","FBiller":"示例员工","FDate":"2020-06-10","FImageUrl":""}]
     * FValue2 : 2
     */

    private String FValue2;
    private List<VisitPlanVo.PlanVo> FValue1;

    public List<VisitPlanVo.PlanVo> getFValue1() {
        return FValue1;
    }

    public void setFValue1(List<VisitPlanVo.PlanVo> FValue1) {
        this.FValue1 = FValue1;
    }

    public String getFValue2() {
        return FValue2;
    }

    public void setFValue2(String FValue2) {
        this.FValue2 = FValue2;
    }
}
