/*
 * Pairs a success string and message with a list of PlanVistData rows. Each row holds four text
 * fields and a selection flag that starts false and changes only through setSelect.
 */
package com.belralia.oms.bean;

import java.util.List;

public class PlanVistBean {
    private String success = "";
    private List<PlanVistData> result;
    private String message = "";

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public List<PlanVistData> getResult() {
        return result;
    }

    public void setResult(List<PlanVistData> result) {
        this.result = result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Not static, so each row belongs to an enclosing PlanVistBean and must be created from one,
     * as in bean.new PlanVistData().
     */
    public class PlanVistData {
        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        /**
         * Under JavaBeans naming, isSelect and setSelect form a property called select.
         */
        private boolean isSelect = false;

        private String FOrgaID = "";

        public String getFOrgaID() {
            return FOrgaID;
        }

        public void setFOrgaID(String FOrgaID) {
            this.FOrgaID = FOrgaID;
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

        public String getFStatus() {
            return FStatus;
        }

        public void setFStatus(String FStatus) {
            this.FStatus = FStatus;
        }

        private String FOrgaName = "";
        private String FAddress = "";
        private String FStatus = "";
    }
}
