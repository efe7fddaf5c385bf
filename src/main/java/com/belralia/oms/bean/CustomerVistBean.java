/*
 * Holds a result envelope of success and message strings plus a CustomerVistData payload with an
 * add-button flag, a list of vistData rows and one totals object. CustomerVistData is a static
 * nested class. vistData is a non-static inner class of the bean, and Complete is a non-static
 * inner class of vistData. So a Complete needs a vistData, which in turn needs a bean, e.g.
 * bean.new vistData().new Complete(). The totals field is typed as vistData.Complete, so it is
 * bound to a row instance even though it sits beside the list rather than inside a row.
 */
package com.belralia.oms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 拜访客户 实体
 */
public class CustomerVistBean {

    private String success = "";
    private String message = "";
    /**
     * Null until setResult is called, so getResult needs a null check before its list or totals
     * are read.
     */
    private CustomerVistData result;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public CustomerVistData getResult() {
        return result;
    }

    public void setResult(CustomerVistData result) {
        this.result = result;
    }

    public static class CustomerVistData implements Serializable {

        /**
         * A primitive int defaulting to 0, so if it is never set the button reads as unavailable
         * under the 1/0 rule.
         */
        private int FAddButtonVisible;// 新增按钮是否可用 1:可用,0:不可用
        private List<vistData> FData;
        /**
         * Creating a value for this field requires an existing vistData instance to enclose the
         * Complete.
         */
        private vistData.Complete FTotal;

        public int getFAddButtonVisible() {
            return FAddButtonVisible;
        }

        public void setFAddButtonVisible(int FAddButtonVisible) {
            this.FAddButtonVisible = FAddButtonVisible;
        }

        public vistData.Complete getFTotal() {
            return FTotal;
        }

        public void setFTotal(vistData.Complete FTotal) {
            this.FTotal = FTotal;
        }

        public List<vistData> getFData() {
            return FData;
        }

        public void setFData(List<vistData> FData) {
            this.FData = FData;
        }
    }

    public class vistData implements Serializable {

        /**
         * Defaults to 0, which under the 1/0 rule means deletion is not allowed until the field is
         * set.
         */
        private int FAllowDel;// 1:允许删除 0:不允许删除
        /**
         * FID is an int while FInterID and FOrgaID are strings, so comparing these identifiers
         * needs a conversion.
         */
        private int FID;
        private String FInterID = "";// 单据编号
        private String FOrgaName = "";// 客户名称
        private String FAddress = "";// 地址
        private String FEmp = "";
        /**
         * Free text defaulting to ""; no fixed set of values is enforced here.
         */
        private String FStatus = "";// 是否完成
        private String FvisitTime = "";// 拜访时间
        private String FOrgaID = "";// 客户ID

        public int getFAllowDel() {
            return FAllowDel;
        }

        public void setFAllowDel(int FAllowDel) {
            this.FAllowDel = FAllowDel;
        }

        public int getFID() {
            return FID;
        }

        public void setFID(int FID) {
            this.FID = FID;
        }

        public String getFInterID() {
            return FInterID;
        }

        public void setFInterID(String FInterID) {
            this.FInterID = FInterID;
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

        public String getFEmp() {
            return FEmp;
        }

        public void setFEmp(String FEmp) {
            this.FEmp = FEmp;
        }

        public String getFStatus() {
            return FStatus;
        }

        public void setFStatus(String FStatus) {
            this.FStatus = FStatus;
        }

        public String getFvisitTime() {
            return FvisitTime;
        }

        public void setFvisitTime(String FvisitTime) {
            this.FvisitTime = FvisitTime;
        }

        public String getFOrgaID() {
            return FOrgaID;
        }

        public void setFOrgaID(String FOrgaID) {
            this.FOrgaID = FOrgaID;
        }


        /**
         * Both values default to ""; as an inner class of vistData, each instance keeps a
         * reference to the vistData that created it.
         */
        public class Complete implements Serializable {
            private String FValue1 = "";
            private String FValue2 = "";

            public String getFValue1() {
                return FValue1;
            }

            public void setFValue1(String FValue1) {
                this.FValue1 = FValue1;
            }

            public String getFValue2() {
                return FValue2;
            }

            public void setFValue2(String FValue2) {
                this.FValue2 = FValue2;
            }
        }
    }
}
