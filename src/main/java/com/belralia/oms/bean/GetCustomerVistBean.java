/*
 * Models a reply envelope whose result is one GetCustomerVistData record rather than a list, next
 * to text success and message fields that start empty. The record holds four string fields that
 * start empty, a memo, and a list of ValueVo images. Nothing here parses or validates any of them.
 */
package com.belralia.oms.bean;

import com.belralia.oms.ui.szx.vo.ValueVo;

import java.util.List;

public class GetCustomerVistBean {

    private String success = "";
    private String message = "";
    /**
     * Null until setResult runs, unlike success and message, which default to empty strings.
     */
    private GetCustomerVistData result;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public GetCustomerVistData getResult() {
        return result;
    }

    public void setResult(GetCustomerVistData result) {
        this.result = result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class GetCustomerVistData {

        private String FPp = "";
        private String FGoodsName = "";
        private String FCxType = "";
        private String FCxResult = "";
        /**
         * FMemo and FImageList have no initializer, so they read as null when never set, while the
         * four fields above read as empty strings.
         */
        private String FMemo;
        private List<ValueVo> FImageList;

        public String getFPp() {
            return this.FPp;
        }

        public void setFPp(String value) {
            this.FPp = value;
        }

        public String getFGoodsName() {
            return this.FGoodsName;
        }

        public void setFGoodsName(String value) {
            this.FGoodsName = value;
        }

        public String getFCxType() {
            return this.FCxType;
        }

        public void setFCxType(String value) {
            this.FCxType = value;
        }

        public String getFCxResult() {
            return this.FCxResult;
        }

        public void setFCxResult(String value) {
            this.FCxResult = value;
        }

        public String getFMemo() {
            return FMemo;
        }

        public void setFMemo(String FMemo) {
            this.FMemo = FMemo;
        }

        public List<ValueVo> getFImageList() {
            return FImageList;
        }

        /**
         * Stores the given list reference as is, so later changes to that list show through
         * getFImageList.
         */
        public void setFImageList(List<ValueVo> FImageList) {
            this.FImageList = FImageList;
        }
    }
}
