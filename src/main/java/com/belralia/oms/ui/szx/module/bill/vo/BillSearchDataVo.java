/*
 * Carries a page of results: a list of Data rows in FData and one string, Ftotaldest. Each Data
 * row holds up to twenty text cells in fixed slots FCol1 to FCol20, plus three int fields. The
 * accessors store and return references exactly as given, with no copying or checks.
 */
package com.belralia.oms.ui.szx.module.bill.vo;

import java.util.List;

public class BillSearchDataVo {
    /**
     * When read with Gson under its default field naming, JSON keys must match field names
     * exactly, including case. So this field needs the key Ftotaldest, not FTotalDest.
     */
    private String Ftotaldest;
    /**
     * Null until it is set or filled in, so code that iterates it must handle a missing list.
     */
    private List<Data> FData;

    public List<Data> getFData() {
        return FData;
    }

    public void setFData(List<Data> value) {
        this.FData = value;
    }

    public String getFtotaldest() {
        return Ftotaldest;
    }

    public void setFtotaldest(String value) {
        this.Ftotaldest = value;
    }

    /**
     * Declared static, so rows can be created without a BillSearchDataVo instance, as a
     * deserializer does for each element of FData.
     */
    public static class Data {
        /**
         * Twenty fixed cell slots. A row cannot carry a twenty-first value, and any slot whose key
         * is absent stays null.
         */
        private String FCol1;
        private String FCol2;
        private String FCol3;
        private String FCol4;
        private String FCol5;
        private String FCol6;
        private String FCol7;
        private String FCol8;
        private String FCol9;
        private String FCol10;
        private String FCol11;
        private String FCol12;
        private String FCol13;
        private String FCol14;
        private String FCol15;
        private String FCol16;
        private String FCol17;
        private String FCol18;
        private String FCol19;
        private String FCol20;

        /**
         * These are primitive ints, so an absent key leaves 0 rather than null, and callers cannot
         * tell a missing value from a real 0.
         */
        private int FInterID;
        private int FTrantype;
        private int FNoLink;

        /**
         * Each FCol accessor pair reads or writes only its own slot. There is no access by index,
         * so code that picks a column by number must map it to the matching getter.
         */
        public String getFCol1() {
            return FCol1;
        }

        public void setFCol1(String value) {
            this.FCol1 = value;
        }

        public String getFCol2() {
            return FCol2;
        }

        public void setFCol2(String value) {
            this.FCol2 = value;
        }

        public String getFCol3() {
            return FCol3;
        }

        public void setFCol3(String value) {
            this.FCol3 = value;
        }

        public String getFCol4() {
            return FCol4;
        }

        public void setFCol4(String value) {
            this.FCol4 = value;
        }

        public String getFCol5() {
            return FCol5;
        }

        public void setFCol5(String value) {
            this.FCol5 = value;
        }

        public String getFCol6() {
            return FCol6;
        }

        public void setFCol6(String value) {
            this.FCol6 = value;
        }

        public String getFCol7() {
            return FCol7;
        }

        public void setFCol7(String value) {
            this.FCol7 = value;
        }

        public String getFCol8() {
            return FCol8;
        }

        public void setFCol8(String value) {
            this.FCol8 = value;
        }

        public String getFCol9() {
            return FCol9;
        }

        public void setFCol9(String value) {
            this.FCol9 = value;
        }

        public String getFCol10() {
            return FCol10;
        }

        public void setFCol10(String value) {
            this.FCol10 = value;
        }

        public String getFCol11() {
            return FCol11;
        }

        public void setFCol11(String value) {
            this.FCol11 = value;
        }

        public String getFCol12() {
            return FCol12;
        }

        public void setFCol12(String value) {
            this.FCol12 = value;
        }

        public String getFCol13() {
            return FCol13;
        }

        public void setFCol13(String value) {
            this.FCol13 = value;
        }

        public String getFCol14() {
            return FCol14;
        }

        public void setFCol14(String value) {
            this.FCol14 = value;
        }

        public String getFCol15() {
            return FCol15;
        }

        public void setFCol15(String value) {
            this.FCol15 = value;
        }

        public String getFCol16() {
            return FCol16;
        }

        public void setFCol16(String value) {
            this.FCol16 = value;
        }

        public String getFCol17() {
            return FCol17;
        }

        public void setFCol17(String value) {
            this.FCol17 = value;
        }

        public String getFCol18() {
            return FCol18;
        }

        public void setFCol18(String value) {
            this.FCol18 = value;
        }

        public String getFCol19() {
            return FCol19;
        }

        public void setFCol19(String value) {
            this.FCol19 = value;
        }

        public String getFCol20() {
            return FCol20;
        }

        public void setFCol20(String value) {
            this.FCol20 = value;
        }

        /**
         * Plain accessors for the int fields; the setters accept any value, including negatives.
         */
        public int getFInterID() {
            return FInterID;
        }

        public void setFInterID(int value) {
            this.FInterID = value;
        }

        public int getFTrantype() {
            return FTrantype;
        }

        public void setFTrantype(int value) {
            this.FTrantype = value;
        }

        public int getFNoLink() {
            return FNoLink;
        }

        public void setFNoLink(int value) {
            this.FNoLink = value;
        }
    }
}
