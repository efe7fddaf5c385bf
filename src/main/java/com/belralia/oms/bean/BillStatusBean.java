/*
 * Carries a bill status reply: two status strings that start empty and a single BillStatusData
 * payload that stays null until set. BillStatusData holds a date, out-stock and branch identifiers
 * and names, an organisation id and name, a remark, and four flag strings. Each is exposed through
 * a plain getter and setter with no checks.
 */
package com.belralia.oms.bean;

public class BillStatusBean {
    private String success = "";

    private String message = "";

    /**
     * Stays null until setResult runs, whereas the two status strings above default to "".
     */
    private BillStatusData result;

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

    public BillStatusData getResult() {
        return result;
    }

    public void setResult(BillStatusData result) {
        this.result = result;
    }

    public static class BillStatusData {
        /**
         * FDate is kept as text; no parsing or format check happens here.
         */
        private String FDate;
        private int FOutStockID;
        private int FOrgaBranchID;
        private String FOrgaBranch;
        /**
         * FOrgaID is a String here, although FOrgaBranchID and FOutStockID are ints, so callers
         * must compare it as text.
         */
        private String FOrgaID;
        private String FOrgaName;
        private String FOutStock;
        private String FRemark;
        /**
         * The four flag fields start as empty strings, while the other String fields start null;
         * if a flag is never set, its getter returns "", not null.
         */
        private String FAllowEdit = "";
        private String FSettle = "";
        private String FCheck = "";
        private String FDel = "";

        public int getFOutStockID() {
            return FOutStockID;
        }

        public void setFOutStockID(int FOutStockID) {
            this.FOutStockID = FOutStockID;
        }

        public String getFRemark() {
            return FRemark;
        }

        public void setFRemark(String FRemark) {
            this.FRemark = FRemark;
        }

        public String getFDate() {
            return FDate;
        }

        public void setFDate(String FDate) {
            this.FDate = FDate;
        }

        public int getFOrgaBranchID() {
            return FOrgaBranchID;
        }

        public void setFOrgaBranchID(int FOrgaBranchID) {
            this.FOrgaBranchID = FOrgaBranchID;
        }

        public String getFOrgaBranch() {
            return FOrgaBranch;
        }

        public void setFOrgaBranch(String FOrgaBranch) {
            this.FOrgaBranch = FOrgaBranch;
        }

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

        public String getFOutStock() {
            return FOutStock;
        }

        public void setFOutStock(String FOutStock) {
            this.FOutStock = FOutStock;
        }

        public String getFAllowEdit() {
            return FAllowEdit;
        }

        public void setFAllowEdit(String FAllowEdit) {
            this.FAllowEdit = FAllowEdit;
        }

        public String getFSettle() {
            return FSettle;
        }

        public void setFSettle(String FSettle) {
            this.FSettle = FSettle;
        }

        public String getFCheck() {
            return FCheck;
        }

        public void setFCheck(String FCheck) {
            this.FCheck = FCheck;
        }

        public String getFDel() {
            return FDel;
        }

        public void setFDel(String FDel) {
            this.FDel = FDel;
        }
    }
}
