/*
 * Holds a response envelope whose single AllotData result carries two generic string values, an
 * image URL, an Android map key, a user id and a list of ValueVo parameters. All strings start
 * empty, but FParaList and the result itself start null, so readers must check them before
 * iterating or dereferencing.
 */
package com.belralia.oms.bean;

import com.belralia.oms.ui.szx.vo.ValueVo;

import java.util.List;

public class AllotBean {
    private String success = "";
    private String message = "";
    private AllotData result;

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

    public AllotData getResult() {
        return result;
    }

    public void setResult(AllotData result) {
        this.result = result;
    }

    /**
     * Static nested class, so it can be created without an AllotBean instance.
     */
    public static class AllotData {
        private String FValue1 = "";
        private String FValue2 = "";
        private String FImageUrl = "";
        private String FAndroidMapKey = "";
        /**
         * getFParaList returns the stored list itself, so changes made through it are visible to
         * every holder of this AllotData.
         */
        private List<ValueVo> FParaList;
        private String FUserID = "";

        public String getFAndroidMapKey() {
            return FAndroidMapKey;
        }

        public void setFAndroidMapKey(String FAndroidMapKey) {
            this.FAndroidMapKey = FAndroidMapKey;
        }

        public List<ValueVo> getFParaList() {
            return FParaList;
        }

        public void setFParaList(List<ValueVo> FParaList) {
            this.FParaList = FParaList;
        }

        public String getFImageUrl() {
            return FImageUrl;
        }

        public void setFImageUrl(String FImageUrl) {
            this.FImageUrl = FImageUrl;
        }

        public String getFUserID() {
            return FUserID;
        }

        public void setFUserID(String FUserID) {
            this.FUserID = FUserID;
        }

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
