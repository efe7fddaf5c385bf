/*
 * Holds one day's visit overview: the counts and mileage for the day plus FDataList, the customer
 * route entries for that day. Lombok's @Data generates accessors, equals, hashCode and toString
 * only for the outer fields. The nested RouteVo is Serializable and has hand-written getters and
 * setters.
 */
package com.belralia.oms.ui.szx.module.visit.vo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * The generated equals and hashCode include FDataList. RouteVo does not override equals, so two
 * lists holding separate but identical-looking entries still compare unequal.
 */
@Data
public class VisitPageVo {
    /**
     * Plain ints default to 0 when the JSON omits them, so a missing count looks the same as a
     * real zero.
     */
    private int FCount;  //当天总拜访数
    private int FCpl;    //已完成
    private int FUnCpl;  //未完成数
    private int FMaxDistance; //最大里程
    private int FEndMaxDistance; //最终里程
    /**
     * This is kept as text, unlike the int mileage fields above it.
     */
    private String FSumKm; // 总里程
    private String FSumTimes; // 总工时
    private String FOverAction; // 最大偏差，非正常拜访的客户  基础资料编码 +客户名称 +标识：显示为-。如 001-深圳客户、005-上海客户  标识：0正常文字显示为--  1：表示数据从编码上截取
    private int FAddOrga;// 可增加的可拜访客户数
    /**
     * This is null when the JSON has no FDataList key, and each entry is one customer on the day's
     * route.
     */
    private List<RouteVo> FDataList;

    /**
     * Because RouteVo is Serializable, a whole entry can go into an Intent extra or a Bundle. All
     * of its fields are primitives or Strings.
     */
    public static class RouteVo implements Serializable {
        private int FInterID;//计划明细ID
        private String FImageUrl;//客户头像
        private int FStatus;//状态 -1未登录 0计划外 1未完成 2完成
        private int FOrgaID;//客户ID
        private int FOrgaBranchID;//厂商ID
        private String FOrgaKey;//客户编号
        private String FOrgaName;//客户名称
        private String FAddress;//地址
        private String FPhone;//电话
        private String FVisitTime;//拜访时间 格式：00:00
        private String FDistance;// -1未登录显示为--  单位：km
        private String FEstTime;// 拜访工时-1未登录显示为--   单位分钟
        /**
         * A Java float keeps about seven significant digits, so an eight-decimal value such as
         * 113.12345678 is stored as roughly 113.12346. FGpsy is stored the same way.
         */
        private float FGpsx; //Dx  float(15，8)
        private float FGpsy;//Dy  float(15，8)
        /**
         * The lowercase t is part of the JSON key, so Gson fills this field only from a key
         * spelled Ftype.
         */
        private int Ftype; //1可增客户
        //  --计划外0，表排序，1：表示计划内
        private int FEditable;
        /**
         * This starts as false and changes only through setSelect or an isSelect JSON key.
         */
        private boolean isSelect;
        private String FRoute;// 计划名称
        /**
         * This is text held alongside the numeric FOrgaBranchID, and the two fields are set
         * independently.
         */
        private String FOrgaBranch;
        private String FOrgaOnlyName;// 三级分类
        private String FKeyWords; // 助记字段

        public String getFKeyWords() {
            return FKeyWords;
        }

        public void setFKeyWords(String FKeyWords) {
            this.FKeyWords = FKeyWords;
        }

        public String getFOrgaOnlyName() {
            return FOrgaOnlyName;
        }

        public void setFOrgaOnlyName(String FOrgaOnlyName) {
            this.FOrgaOnlyName = FOrgaOnlyName;
        }

        public String getFOrgaBranch() {
            return FOrgaBranch;
        }

        public void setFOrgaBranch(String FOrgaBranch) {
            this.FOrgaBranch = FOrgaBranch;
        }

        public String getFRoute() {
            return FRoute;
        }

        public void setFRoute(String FRoute) {
            this.FRoute = FRoute;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public int getFInterID() {
            return FInterID;
        }

        public void setFInterID(int FInterID) {
            this.FInterID = FInterID;
        }

        public String getFImageUrl() {
            return FImageUrl;
        }

        public void setFImageUrl(String FImageUrl) {
            this.FImageUrl = FImageUrl;
        }

        public int getFOrgaID() {
            return FOrgaID;
        }

        public void setFOrgaID(int FOrgaID) {
            this.FOrgaID = FOrgaID;
        }

        public int getFOrgaBranchID() {
            return FOrgaBranchID;
        }

        public void setFOrgaBranchID(int FOrgaBranchID) {
            this.FOrgaBranchID = FOrgaBranchID;
        }

        public String getFOrgaKey() {
            return FOrgaKey;
        }

        public void setFOrgaKey(String FOrgaKey) {
            this.FOrgaKey = FOrgaKey;
        }

        public String getFOrgaName() {
            return FOrgaName;
        }

        public void setFOrgaName(String FOrgaName) {
            this.FOrgaName = FOrgaName;
        }

        public String getFAddress() {
            return FAddress;
        }

        public void setFAddress(String FAddress) {
            this.FAddress = FAddress;
        }

        public String getFPhone() {
            return FPhone;
        }

        public void setFPhone(String FPhone) {
            this.FPhone = FPhone;
        }

        public int getFStatus() {
            return FStatus;
        }

        public void setFStatus(int FStatus) {
            this.FStatus = FStatus;
        }

        public String getFVisitTime() {
            return FVisitTime;
        }

        public void setFVisitTime(String FVisitTime) {
            this.FVisitTime = FVisitTime;
        }

        public String getFDistance() {
            return FDistance;
        }

        public void setFDistance(String FDistance) {
            this.FDistance = FDistance;
        }

        public String getFEstTime() {
            return FEstTime;
        }

        public void setFEstTime(String FEstTime) {
            this.FEstTime = FEstTime;
        }

        public float getFGpsx() {
            return FGpsx;
        }

        public void setFGpsx(float FGpsx) {
            this.FGpsx = FGpsx;
        }

        public float getFGpsy() {
            return FGpsy;
        }

        public void setFGpsy(float FGpsy) {
            this.FGpsy = FGpsy;
        }

        public int getFtype() {
            return Ftype;
        }

        public void setFtype(int ftype) {
            Ftype = ftype;
        }

        public int getFEditable() {
            return FEditable;
        }

        public void setFEditable(int FEditable) {
            this.FEditable = FEditable;
        }
    }
}
