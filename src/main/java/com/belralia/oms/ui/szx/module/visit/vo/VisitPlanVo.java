/*
 * Models the visit plan list: a total kept as text and a list of PlanVo rows, each describing one
 * plan by route, customer count, date, employee, remark, id, image address, biller, status and
 * edit flag. PlanVo exposes its data fields publicly and also through getters and setters, so both
 * paths read and write the same value.
 */
package com.belralia.oms.ui.szx.module.visit.vo;

import java.util.List;

//拜访计划列表
public class VisitPlanVo {
    public String getFTotal() {
        return FTotal;
    }

    public void setFTotal(String FTotal) {
        this.FTotal = FTotal;
    }

    /**
     * The total is a String, not a number, so callers have to parse it before doing arithmetic.
     */
    private  String FTotal;

    private List<PlanVo> FRouteList;

    public List<PlanVo> getFRouteList() {
        return FRouteList;
    }

    public void setFRouteList(List<PlanVo> FRouteList) {
        this.FRouteList = FRouteList;
    }

    /**
     * Static nested class, so rows can be created without an outer VisitPlanVo instance.
     */
    public static class PlanVo{

        public String FRoute;
        /**
         * The customer count is also carried as text, not as an int.
         */
        public String FOrgaCount;
        public String FDate;
        public String FEmp;
        public String FRemark;
        public int FPlanID;//计划ID
        public String FImageUrl;
        public String FBiller;
        public int FStatus;// 2/3 代表已经执行
        /**
         * Plain int flag; no values of it are interpreted in this class.
         */
        public int FEditable;

        /**
         * The only private field of PlanVo: a selection flag that starts false and is reached only
         * through isSelect and setSelect, apart from the data fields.
         */
        private boolean isSelect;

        public String getFDate() {
            return FDate;
        }

        public void setFDate(String FDate) {
            this.FDate = FDate;
        }

        public int getFPlanID() {
            return FPlanID;
        }

        public void setFPlanID(int FPlanID) {
            this.FPlanID = FPlanID;
        }

        public String getFEmp() {
            return FEmp;
        }

        public void setFEmp(String FEmp) {
            this.FEmp = FEmp;
        }

        public String getFImageUrl() {
            return FImageUrl;
        }

        public void setFImageUrl(String FImageUrl) {
            this.FImageUrl = FImageUrl;
        }

        public String getFRoute() {
            return FRoute;
        }

        public void setFRoute(String FRoute) {
            this.FRoute = FRoute;
        }

        public String getFOrgaCount() {
            return FOrgaCount;
        }

        public void setFOrgaCount(String FOrgaCount) {
            this.FOrgaCount = FOrgaCount;
        }

        public String getFRemark() {
            return FRemark;
        }

        public void setFRemark(String FRemark) {
            this.FRemark = FRemark;
        }



        public String getFBiller() {
            return FBiller;
        }

        public void setFBiller(String FBiller) {
            this.FBiller = FBiller;
        }

        public int getFStatus() {
            return FStatus;
        }

        public void setFStatus(int FStatus) {
            this.FStatus = FStatus;
        }

        public int getFEditable() {
            return FEditable;
        }

        public void setFEditable(int FEditable) {
            this.FEditable = FEditable;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
