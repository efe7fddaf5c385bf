/*
 * Wraps one detail record in a success string, a message string and a CostDetailData result. The
 * record is a flat set of string fields plus three lists, of goods rows, image values and approval
 * steps, each described by its own nested class. Every string field in the file starts as empty
 * text, so getters return "" until a setter runs, while the result and the three lists stay null
 * until assigned. None of the methods validate or convert input: amounts, dates, times and
 * visibility flags are all kept as strings.
 */
package com.belralia.oms.bean;

import java.io.Serializable;
import java.util.List;

public class CostDetailBean {

    /**
     * Empty by default, like message, so reading either before any set yields "" and not null.
     */
    private String success="";
    private String message="";
    /**
     * Null until setResult is called, so callers must check it before reading record fields
     * through it.
     */
    private CostDetailData result;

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

    public CostDetailData getResult() {
        return result;
    }

    public void setResult(CostDetailData result) {
        this.result = result;
    }

    /**
     * Static, so it can be created without an enclosing bean, unlike the three list element
     * classes below, which are inner classes.
     */
    public static class CostDetailData implements Serializable {
        private String FContext="";
        private String FUserName="";
        private String FImageUrl="";
        private String FFromAdd="";
        private String FToAdd="";
        private String FTask="";
        /**
         * Start and end times are separate strings, and FTimeLong is a third string set on its
         * own; nothing here computes it from the other two, so whoever sets them must keep all
         * three in step.
         */
        private String FFromTime="";
        private String FToTime="";
        private String FTimeLong="";
        private String FStatus="";
        private String FOrgaName="";
        private String FItem="";
        private String FAmount="";
        /**
         * Each of the three button flags is a string, not a boolean, and its meaning rests
         * entirely on the value the setter is given; the default is empty text.
         */
        private String FDelBtnVisible="";
        private String FAgreeBtnVisible="";
        private String FNoBtnVisible="";
        private String FMemo="";
        private String FDate="";
        private String FEmp="";
        /**
         * The three lists start null rather than empty, so code that iterates them must handle
         * null when no setter has run.
         */
        private List<CostDetailGoods> FGoodsList;
        private List<CostDetailImage> FImageList;
        private List<CostDetailApprova> FApprovalList;

        public String getFContext() {
            return FContext;
        }

        public void setFContext(String FContext) {
            this.FContext = FContext;
        }

        public String getFUserName() {
            return FUserName;
        }

        public void setFUserName(String FUserName) {
            this.FUserName = FUserName;
        }

        public String getFImageUrl() {
            return FImageUrl;
        }

        public void setFImageUrl(String FImageUrl) {
            this.FImageUrl = FImageUrl;
        }

        public String getFFromAdd() {
            return FFromAdd;
        }

        public void setFFromAdd(String FFromAdd) {
            this.FFromAdd = FFromAdd;
        }

        public String getFToAdd() {
            return FToAdd;
        }

        public void setFToAdd(String FToAdd) {
            this.FToAdd = FToAdd;
        }

        public String getFTask() {
            return FTask;
        }

        public void setFTask(String FTask) {
            this.FTask = FTask;
        }

        public String getFFromTime() {
            return FFromTime;
        }

        public void setFFromTime(String FFromTime) {
            this.FFromTime = FFromTime;
        }

        public String getFToTime() {
            return FToTime;
        }

        public void setFToTime(String FToTime) {
            this.FToTime = FToTime;
        }

        public String getFTimeLong() {
            return FTimeLong;
        }

        public void setFTimeLong(String FTimeLong) {
            this.FTimeLong = FTimeLong;
        }

        public String getFDelBtnVisible() {
            return FDelBtnVisible;
        }

        public void setFDelBtnVisible(String FDelBtnVisible) {
            this.FDelBtnVisible = FDelBtnVisible;
        }

        public String getFAgreeBtnVisible() {
            return FAgreeBtnVisible;
        }

        public void setFAgreeBtnVisible(String FAgreeBtnVisible) {
            this.FAgreeBtnVisible = FAgreeBtnVisible;
        }

        public String getFNoBtnVisible() {
            return FNoBtnVisible;
        }

        public void setFNoBtnVisible(String FNoBtnVisible) {
            this.FNoBtnVisible = FNoBtnVisible;
        }

        public String getFStatus() {
            return FStatus;
        }

        public void setFStatus(String FStatus) {
            this.FStatus = FStatus;
        }

        public String getFOrgaName() {
            return FOrgaName;
        }

        public void setFOrgaName(String FOrgaName) {
            this.FOrgaName = FOrgaName;
        }

        public String getFItem() {
            return FItem;
        }

        public void setFItem(String FItem) {
            this.FItem = FItem;
        }

        public String getFAmount() {
            return FAmount;
        }

        public void setFAmount(String FAmount) {
            this.FAmount = FAmount;
        }

        public List<CostDetailGoods> getFGoodsList() {
            return FGoodsList;
        }

        public void setFGoodsList(List<CostDetailGoods> FGoodsList) {
            this.FGoodsList = FGoodsList;
        }

        public String getFMemo() {
            return FMemo;
        }

        public void setFMemo(String FMemo) {
            this.FMemo = FMemo;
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

        public List<CostDetailImage> getFImageList() {
            return FImageList;
        }

        public void setFImageList(List<CostDetailImage> FImageList) {
            this.FImageList = FImageList;
        }

        public List<CostDetailApprova> getFApprovalList() {
            return FApprovalList;
        }

        public void setFApprovalList(List<CostDetailApprova> FApprovalList) {
            this.FApprovalList = FApprovalList;
        }
    }

    /**
     * Non-static inner class: an instance holds a reference to an enclosing CostDetailBean and is
     * built as bean.new CostDetailGoods(); the static CostDetailData cannot create one without
     * such an instance.
     */
    public class CostDetailGoods implements Serializable{
        private String FName="";
        /**
         * Quantity is kept as text, so any arithmetic on it needs parsing by the caller.
         */
        private String FQty="";

        public String getFName() {
            return FName;
        }

        public void setFName(String FName) {
            this.FName = FName;
        }

        public String getFQty() {
            return FQty;
        }

        public void setFQty(String FQty) {
            this.FQty = FQty;
        }
    }

    /**
     * Holds a single string per image entry; like the other list element classes, it is an inner
     * class tied to a CostDetailBean instance.
     */
    public class CostDetailImage implements Serializable{
        private String FValue="";

        public String getFValue() {
            return FValue;
        }

        public void setFValue(String FValue) {
            this.FValue = FValue;
        }
    }

    /**
     * One approval step with six string fields, all empty by default; it is an inner class, so it
     * too needs an enclosing CostDetailBean.
     */
    public class CostDetailApprova implements Serializable{
        private String FName="";
        private String FDate="";
        private String FImageUrl="";
        private String FMemo="";
        /**
         * FIsNow and FStatus are free strings with no checked set of values; their getters and
         * setters come first in the class but behave like the rest.
         */
        private String FIsNow="";
        private String FStatus="";

        public String getFIsNow() {
            return FIsNow;
        }

        public void setFIsNow(String FIsNow) {
            this.FIsNow = FIsNow;
        }

        public String getFStatus() {
            return FStatus;
        }

        public void setFStatus(String FStatus) {
            this.FStatus = FStatus;
        }

        public String getFName() {
            return FName;
        }

        public void setFName(String FName) {
            this.FName = FName;
        }

        public String getFDate() {
            return FDate;
        }

        public void setFDate(String FDate) {
            this.FDate = FDate;
        }

        public String getFImageUrl() {
            return FImageUrl;
        }

        public void setFImageUrl(String FImageUrl) {
            this.FImageUrl = FImageUrl;
        }

        public String getFMemo() {
            return FMemo;
        }

        public void setFMemo(String FMemo) {
            this.FMemo = FMemo;
        }
    }
}
