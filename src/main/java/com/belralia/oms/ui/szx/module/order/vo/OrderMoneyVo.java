/*
 * Groups the page data for a transfer between two accounts in the nested PageData class: the date,
 * the incoming and outgoing account each as an ID plus name, the incoming and outgoing amounts and
 * the fee, the department and handler each as a name plus ID, and a remark. Every member is a
 * plain field with a getter and setter, with no validation and no derived values.
 */
package com.belralia.oms.ui.szx.module.order.vo;

public class OrderMoneyVo {
    /**
     * Static, so a PageData can be created on its own without an OrderMoneyVo instance.
     */
    public static class PageData {
        private String FDate;// 日期
        private int FInAcctID;// 转入账户ID
        private String FInAcct;// 转入账户
        private int FOutAcctID;// 转出账户ID
        private String FOutAcct;// 转出账户
        /**
         * The amounts and the fee are kept as strings, so nothing here checks that they are
         * numeric or that they agree with each other; callers must parse them before doing any
         * arithmetic.
         */
        private String FInAmount;// 转入金额
        private String FOutAmount;// 转出金额
        private String FPoundage;// 手续费
        private String FDeptName;// 部门
        private String FJbr;// 经办人
        /**
         * These int IDs default to 0 when never set, while the matching name fields default to
         * null.
         */
        private int FDeptID;
        private int FJbrID;
        private String FRemark;// 摘要  转账原因

        public String getFDate() {
            return FDate;
        }

        public void setFDate(String FDate) {
            this.FDate = FDate;
        }

        public int getFInAcctID() {
            return FInAcctID;
        }

        public void setFInAcctID(int FInAcctID) {
            this.FInAcctID = FInAcctID;
        }

        public String getFInAcct() {
            return FInAcct;
        }

        public void setFInAcct(String FInAcct) {
            this.FInAcct = FInAcct;
        }

        public int getFOutAcctID() {
            return FOutAcctID;
        }

        public void setFOutAcctID(int FOutAcctID) {
            this.FOutAcctID = FOutAcctID;
        }

        public String getFOutAcct() {
            return FOutAcct;
        }

        public void setFOutAcct(String FOutAcct) {
            this.FOutAcct = FOutAcct;
        }

        public String getFInAmount() {
            return FInAmount;
        }

        public void setFInAmount(String FInAmount) {
            this.FInAmount = FInAmount;
        }

        public String getFOutAmount() {
            return FOutAmount;
        }

        public void setFOutAmount(String FOutAmount) {
            this.FOutAmount = FOutAmount;
        }

        public String getFPoundage() {
            return FPoundage;
        }

        public void setFPoundage(String FPoundage) {
            this.FPoundage = FPoundage;
        }

        public String getFDeptName() {
            return FDeptName;
        }

        public void setFDeptName(String FDeptName) {
            this.FDeptName = FDeptName;
        }

        public String getFJbr() {
            return FJbr;
        }

        public void setFJbr(String FJbr) {
            this.FJbr = FJbr;
        }

        public int getFDeptID() {
            return FDeptID;
        }

        public void setFDeptID(int FDeptID) {
            this.FDeptID = FDeptID;
        }

        public int getFJbrID() {
            return FJbrID;
        }

        public void setFJbrID(int FJbrID) {
            this.FJbrID = FJbrID;
        }

        public String getFRemark() {
            return FRemark;
        }

        public void setFRemark(String FRemark) {
            this.FRemark = FRemark;
        }
    }
}
