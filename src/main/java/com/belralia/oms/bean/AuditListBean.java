/*
 * Holds a response envelope whose result is a list of AuditListData entries. Each entry has two
 * int ids, FInterID and FTrantype, an int FStatus, and string fields for biller, image URL, type,
 * result, creation time, date, time and remark. Each entry extends SelectVo, so it also carries
 * whatever state that class defines.
 */
package com.belralia.oms.bean;

import com.belralia.oms.ui.szx.adapter.SelectVo;

import java.util.List;

/**
 * 审核流程
 */

public class AuditListBean {
    private String success = "";
    private String message = "";
    private List<AuditListData> result;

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

    public List<AuditListData> getResult() {
        return result;
    }

    public void setResult(List<AuditListData> result) {
        this.result = result;
    }

    /**
     * Non-static inner class, so constructing one with new needs an AuditListBean instance; it
     * also inherits from SelectVo.
     */
    public class AuditListData extends SelectVo{
        /**
         * The three int fields default to 0 when absent, which cannot be told apart from an
         * explicit 0.
         */
        private int FInterID;
        private int FTrantype;
        private String FBiller = "";
        private String FImageUrl = "";
        private String FType = "";
        private String FResult = "";
        /**
         * FCreateTime, FDate and Ftime are separate strings, and nothing here keeps them
         * consistent with one another.
         */
        private String FCreateTime = "";
        private String FDate = "";
        /**
         * The field is Ftime with a lowercase t, and its accessors are getFtime and setFtime,
         * unlike the FTime spelling used in other beans.
         */
        private String Ftime = "";
        private String FRemark = "";
        /**
         * FStatus is an int here, while Attendance keeps FStatus as a string, so status values do
         * not share a type across these classes.
         */
        private int FStatus;
        
        public int getFStatus() {
			return FStatus;
		}

		public void setFStatus(int fStatus) {
			FStatus = fStatus;
		}

		public String getFDate() {
            return FDate;
        }

        public void setFDate(String FDate) {
            this.FDate = FDate;
        }

        public String getFtime() {
            return Ftime;
        }

        public void setFtime(String ftime) {
            Ftime = ftime;
        }

        public String getFRemark() {
            return FRemark;
        }

        public void setFRemark(String FRemark) {
            this.FRemark = FRemark;
        }

        public int getFInterID() {
            return FInterID;
        }

        public void setFInterID(int FInterID) {
            this.FInterID = FInterID;
        }

        public int getFTrantype() {
            return FTrantype;
        }

        public void setFTrantype(int FTrantype) {
            this.FTrantype = FTrantype;
        }

        public String getFBiller() {
            return FBiller;
        }

        public void setFBiller(String FBiller) {
            this.FBiller = FBiller;
        }

        public String getFImageUrl() {
            return FImageUrl;
        }

        public void setFImageUrl(String FImageUrl) {
            this.FImageUrl = FImageUrl;
        }

        public String getFType() {
            return FType;
        }

        public void setFType(String FType) {
            this.FType = FType;
        }

        public String getFResult() {
            return FResult;
        }

        public void setFResult(String FResult) {
            this.FResult = FResult;
        }

        public String getFCreateTime() {
            return FCreateTime;
        }

        public void setFCreateTime(String FCreateTime) {
            this.FCreateTime = FCreateTime;
        }
    }
}
