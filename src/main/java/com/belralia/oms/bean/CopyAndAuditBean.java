/*
 * Holds a response made of a success string, a message string and one CopyAndAuditData result,
 * each reached through plain getters and setters with no checks. The result groups an int flag, a
 * string and three lists of CopyAndAuditValue, so a caller reads the outer bean, then its result,
 * then walks the lists. Strings start as empty text, while the result and every list stay null
 * until a setter assigns them.
 */
package com.belralia.oms.bean;

import java.io.Serializable;
import java.util.List;

public class CopyAndAuditBean {

    /**
     * Starts as empty text, so getSuccess returns "" rather than null before any set; message
     * behaves the same way.
     */
    private String success="";
    private String message="";
    private CopyAndAuditData result;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public CopyAndAuditData getResult() {
        return result;
    }

    public void setResult(CopyAndAuditData result) {
        this.result = result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Non-static inner class: each instance keeps a reference to an enclosing CopyAndAuditBean and
     * can only be built through one, as in bean.new CopyAndAuditData().
     */
    public class CopyAndAuditData implements Serializable {
        private int FOrgaVisible;
        private String FExpItemAddSql;
        private List<CopyAndAuditValue> FExpItemList;
        private List<CopyAndAuditValue> FCopyTo;
        private List<CopyAndAuditValue> FApproval;

        public int getFOrgaVisible() {
            return FOrgaVisible;
        }

        public void setFOrgaVisible(int FOrgaVisible) {
            this.FOrgaVisible = FOrgaVisible;
        }

        public String getFExpItemAddSql() {
            return FExpItemAddSql;
        }

        public void setFExpItemAddSql(String FExpItemAddSql) {
            this.FExpItemAddSql = FExpItemAddSql;
        }

        public List<CopyAndAuditValue> getFExpItemList() {
            return FExpItemList;
        }

        public void setFExpItemList(List<CopyAndAuditValue> FExpItemList) {
            this.FExpItemList = FExpItemList;
        }

        public List<CopyAndAuditValue> getFCopyTo() {
            return FCopyTo;
        }

        public void setFCopyTo(List<CopyAndAuditValue> FCopyTo) {
            this.FCopyTo = FCopyTo;
        }

        public List<CopyAndAuditValue> getFApproval() {
            return FApproval;
        }

        public void setFApproval(List<CopyAndAuditValue> FApproval) {
            this.FApproval = FApproval;
        }
    }

    /**
     * Static, so it can be created without an outer bean; FValue starts null, while FValue1 and
     * FValue2 start as empty text.
     */
    public static class CopyAndAuditValue implements Serializable {
        private String FValue;
        private String FValue1="";
        private String FValue2="";

        public String getFValue() {
            return FValue;
        }

        public void setFValue(String FValue) {
            this.FValue = FValue;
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
