/*
 * Carries a success string, a message and a CrashJournal result whose FValue1 is one string and
 * whose FValue2 is a list of CrashJournal2 rows. Each row holds a date, an item, a debit, a credit
 * and an ending balance, all as strings. The ending balance is not computed from debit and credit
 * here; it is whatever the constructor or setter received.
 */
package com.belralia.oms.bean;

import java.util.List;

public class CrashJournalBean {
    private String success="";
    private String message="";
    private CrashJournal result;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public CrashJournal getResult() {
        return result;
    }

    public void setResult(CrashJournal result) {
        this.result = result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Non-static inner class, built through an enclosing CrashJournalBean; both fields stay null
     * until set.
     */
    public class CrashJournal {
        private String FValue1;
        private List<CrashJournal2> FValue2;

        public String getFValue1() {
            return FValue1;
        }

        public void setFValue1(String FValue1) {
            this.FValue1 = FValue1;
        }

        public List<CrashJournal2> getFValue2() {
            return FValue2;
        }

        public void setFValue2(List<CrashJournal2> FValue2) {
            this.FValue2 = FValue2;
        }
    }

    public static class CrashJournal2{
        private String FDate;
        private String FExp;
        private String FDebit;
        private String FCredit;
        private String FEndbal;

        /**
         * This is the only constructor and it takes all five values, so a row must be built
         * complete. For example, a row made with debit "100", credit "" and end balance "100"
         * keeps those three texts unchanged.
         */
        public CrashJournal2(String FDate, String FExp, String FDebit, String FCredit, String FEndbal) {
            this.FDate = FDate;
            this.FExp = FExp;
            this.FDebit = FDebit;
            this.FCredit = FCredit;
            this.FEndbal = FEndbal;
        }

        public String getFDate() {
            return FDate;
        }

        public void setFDate(String FDate) {
            this.FDate = FDate;
        }

        public String getFExp() {
            return FExp;
        }

        public void setFExp(String FExp) {
            this.FExp = FExp;
        }

        public String getFDebit() {
            return FDebit;
        }

        public void setFDebit(String FDebit) {
            this.FDebit = FDebit;
        }

        public String getFCredit() {
            return FCredit;
        }

        public void setFCredit(String FCredit) {
            this.FCredit = FCredit;
        }

        public String getFEndbal() {
            return FEndbal;
        }

        public void setFEndbal(String FEndbal) {
            this.FEndbal = FEndbal;
        }
    }
}
