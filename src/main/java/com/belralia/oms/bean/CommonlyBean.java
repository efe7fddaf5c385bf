/*
 * Holds a reply with an int success code, a message and one result. The result carries a logo URL
 * string, three int settings and a list of key/value string pairs. Both nested classes are static,
 * so results and pairs can be built without an enclosing bean. Accessors store and return values
 * unchanged.
 */
package com.belralia.oms.bean;

import java.util.List;

public class CommonlyBean {
    /**
     * success is an int here, not a String, so it reads as 0 until set. message has no default and
     * reads as null.
     */
    private int success;
    private String message;
    private CommonLyResult result;

    public void setSuccess(int success) {
        this.success = success;
    }

    public int getSuccess() {
        return success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setResult(CommonLyResult result) {
        this.result = result;
    }

    public CommonLyResult getResult() {
        return result;
    }

    public static class CommonLyResult {
        private String FLogoUrl;
        private int FUseSalePanel;
        private int FUseOrgaPanel;
        private int FUseOrgapPosition;
        /**
         * Null until setFConfigData runs, and getFConfigData returns the stored list itself.
         * Duplicate FKey entries are kept as given, since nothing here indexes them.
         */
        private List<FConfigDataBean> FConfigData;

        public void setFConfigData(List<FConfigDataBean> fConfigData) {
            FConfigData = fConfigData;
        }

        public void setFLogoUrl(String FLogoUrl) {
            this.FLogoUrl = FLogoUrl;
        }

        public String getFLogoUrl() {
            return FLogoUrl;
        }

        public void setFUseSalePanel(int FUseSalePanel) {
            this.FUseSalePanel = FUseSalePanel;
        }

        public int getFUseSalePanel() {
            return FUseSalePanel;
        }

        public void setFUseOrgaPanel(int FUseOrgaPanel) {
            this.FUseOrgaPanel = FUseOrgaPanel;
        }

        public int getFUseOrgaPanel() {
            return FUseOrgaPanel;
        }

        public void setFUseOrgapPosition(int FUseOrgapPosition) {
            this.FUseOrgapPosition = FUseOrgapPosition;
        }

        public int getFUseOrgapPosition() {
            return FUseOrgapPosition;
        }

        public List<FConfigDataBean> getFConfigData() {
            return FConfigData;
        }
    }

    /**
     * A single FKey/FValue string pair; both start as null.
     */
    public static class FConfigDataBean {
        private String FKey;
        private String FValue;

        public void setFKey(String FKey) {
            this.FKey = FKey;
        }

        public void setFValue(String FValue) {
            this.FValue = FValue;
        }

        public String getFKey() {
            return FKey;
        }

        public String getFValue() {
            return FValue;
        }
    }
}
