/*
 * Holders for the balance report's response. PageData wraps one page: its total text and a generic
 * list of rows. Item is one counterpart's balance row, which BalanceAct shows both as a card and
 * as a table row, and ItemBill holds one bill's figures. Item fields keep their capitalised F
 * names because BalanceAct's SmartTable columns refer to them by those strings, so renaming an
 * Item field breaks its column.
 */
package com.belralia.oms.ui.szx.module.report;

import com.belralia.oms.ui.szx.adapter.SelectVo;

import java.util.List;

public class BalanceVo {

    /**
     * Generic page of rows; BalanceAct uses it as PageData<Item>.
     */
    public static class PageData<T> {

        /**
         * Preformatted total text, which BalanceAct places in its footer without parsing.
         */
        private String FTotal;
        private int FLinkScModel;
        private String FAdditional;
        /**
         * This page's rows. BalanceAct treats the first row of page zero as column titles rather
         * than as data.
         */
        private List<T> FData;

        public String getFTotal() {
            return FTotal;
        }

        public void setFTotal(String value) {
            this.FTotal = value;
        }

        public List<T> getFData() {
            return FData;
        }

        public void setFData(List<T> value) {
            this.FData = value;
        }

        public int getFLinkScModel() {
            return FLinkScModel;
        }

        public void setFLinkScModel(int value) {
            this.FLinkScModel = value;
        }

        public String getFAdditional() {
            return FAdditional;
        }

        public void setFAdditional(String value) {
            this.FAdditional = value;
        }
    }

    /**
     * Extends SelectVo so it can be the element type of BaseSelectAdapter, on which BalanceAct
     * calls setSelect when a row is tapped.
     */
    public static class Item extends SelectVo {
        /**
         * Display name filled on the client by BalanceAct.setName from FOrgaName and FCurr,
         * overwriting any earlier value. The table's first column reads this field by the string
         * "name".
         */
        private String name;
        /**
         * In the first row of page zero, this value becomes the first column's title.
         */
        private String FOrgaName; //单位名称
        private String FMemo; //摘要
        /**
         * Kept and displayed as text; nothing here parses it as a number.
         */
        private String FAmount; //金额
        private String FLastTradeDate; //最近交易日期
        private String FLastSettleDate; //最近结算日期
        private String FDeptName; //部门
        private String FSaler; //业务员
        /**
         * Passed to PhoneUtils.callList when the phone text on a card is tapped.
         */
        private String FMovePhone; //联系电话
        private String FAttacher; //联系人
        /**
         * When non-empty, it is appended to the display name after a dash.
         */
        private String FCurr; //币别名
        private int FOrgaID; //单位id
        private int FCurrId; //币别id
        private int FDeptId; //部门id

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFLastSettleDate() {
            return FLastSettleDate;
        }

        public void setFLastSettleDate(String FLastSettleDate) {
            this.FLastSettleDate = FLastSettleDate;
        }

        public String getFOrgaName() {
            return FOrgaName;
        }

        public void setFOrgaName(String value) {
            this.FOrgaName = value;
        }

        public String getFCurr() {
            return FCurr;
        }

        public void setFCurr(String value) {
            this.FCurr = value;
        }

        public String getFMemo() {
            return FMemo;
        }

        public void setFMemo(String value) {
            this.FMemo = value;
        }

        public String getFAmount() {
            return FAmount;
        }

        public void setFAmount(String value) {
            this.FAmount = value;
        }

        public String getFLastTradeDate() {
            return FLastTradeDate;
        }

        public void setFLastTradeDate(String value) {
            this.FLastTradeDate = value;
        }

        public String getFDeptName() {
            return FDeptName;
        }

        public void setFDeptName(String value) {
            this.FDeptName = value;
        }

        public String getFSaler() {
            return FSaler;
        }

        public void setFSaler(String value) {
            this.FSaler = value;
        }

        public String getFMovePhone() {
            return FMovePhone;
        }

        public void setFMovePhone(String value) {
            this.FMovePhone = value;
        }

        public String getFAttacher() {
            return FAttacher;
        }

        public void setFAttacher(String value) {
            this.FAttacher = value;
        }

        public int getFOrgaID() {
            return FOrgaID;
        }

        public void setFOrgaID(int value) {
            this.FOrgaID = value;
        }

        public int getFCurrId() {
            return FCurrId;
        }

        public void setFCurrId(int value) {
            this.FCurrId = value;
        }

        public int getFDeptId() {
            return FDeptId;
        }

        public void setFDeptId(int value) {
            this.FDeptId = value;
        }
    }


    /**
     * One bill line with its own amount, balance and type fields; like Item it extends SelectVo,
     * and its amounts are kept as strings.
     */
    public static class ItemBill extends SelectVo {

        private String FBillNo;
        private String FDate;
        private String FAmount;
        private String FOddment;
        private String FBillType;
        private String FRemark;
        /**
         * FBillID and FTranType are the only numeric fields of a bill line.
         */
        private int FBillID;
        private int FTranType;
        private String FEndBal;
        private String FSkAmount;
        private String FXsAmount;

        public String getFXsAmount() {
            return FXsAmount;
        }

        public void setFXsAmount(String FXsAmount) {
            this.FXsAmount = FXsAmount;
        }

        public String getFSkAmount() {
            return FSkAmount;
        }

        public void setFSkAmount(String FSkAmount) {
            this.FSkAmount = FSkAmount;
        }

        public String getFEndBal() {
            return FEndBal;
        }

        public void setFEndBal(String FEndBal) {
            this.FEndBal = FEndBal;
        }

        public String getFBillNo() {
            return FBillNo;
        }

        public void setFBillNo(String value) {
            this.FBillNo = value;
        }

        public String getFDate() {
            return FDate;
        }

        public void setFDate(String value) {
            this.FDate = value;
        }

        public String getFAmount() {
            return FAmount;
        }

        public void setFAmount(String value) {
            this.FAmount = value;
        }

        public String getFOddment() {
            return FOddment;
        }

        public void setFOddment(String value) {
            this.FOddment = value;
        }

        public String getFBillType() {
            return FBillType;
        }

        public void setFBillType(String value) {
            this.FBillType = value;
        }

        public String getFRemark() {
            return FRemark;
        }

        public void setFRemark(String value) {
            this.FRemark = value;
        }

        public int getFBillID() {
            return FBillID;
        }

        public void setFBillID(int value) {
            this.FBillID = value;
        }

        public int getFTranType() {
            return FTranType;
        }

        public void setFTranType(int value) {
            this.FTranType = value;
        }
    }
}
