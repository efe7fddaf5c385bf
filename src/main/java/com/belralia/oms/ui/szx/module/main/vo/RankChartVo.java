/*
 * Carries the data for the ranking and income charts. It holds a profit visibility flag, an amount
 * unit label and the selectable ranges as ValueVo. It also holds a list of InComeList entries that
 * compare current and previous figures, a list of InComeInCrease growth values, and one YearFx
 * summary of the current year against the previous one. MonthFx is a separate row type made of
 * twenty generic String columns plus identifying fields. Every class is a plain holder with no
 * checks or derived values. Figures that look related, such as an income and its increase, are
 * consistent only if the sender made them so.
 */
package com.belralia.oms.ui.szx.module.main.vo;

import com.belralia.oms.ui.szx.vo.ValueVo;

import java.util.List;

public class RankChartVo {
    /** 利润是否可见 */
    private int FProfitVisile;
    /** 金额单位 */
    private String FAmountUnit;
    /** 可选范围 */
    private List<ValueVo> FInComeRange;
    /**
     * Each entry pairs a current and a previous period name with their income and profit; nothing
     * ties the order or count of entries to FInComeRange or FInCreaseList.
     */
    private List<InComeList> FInComeList;
    /**
     * Growth values are kept in their own list, not inside InComeList, so matching a growth value
     * to an income entry depends on the order the sender used.
     */
    private List<InComeInCrease> FInCreaseList;
    /**
     * A single summary object that is null until set, so callers must check it before reading its
     * fields.
     */
    private YearFx FYearFx;

    /**
     * Returns the unit label as stored, null until set; the int amounts elsewhere in this class
     * carry no unit of their own.
     */
    public String getFAmountUnit() {
        return FAmountUnit;
    }

    public void setFAmountUnit(String FAmountUnit) {
        this.FAmountUnit = FAmountUnit;
    }

    /**
     * Returns an int flag rather than a boolean; it reads 0 until set, and nothing in this class
     * says which value allows profit to be shown.
     */
    public int getFProfitVisile() {
        return FProfitVisile;
    }

    public void setFProfitVisile(int FProfitVisile) {
        this.FProfitVisile = FProfitVisile;
    }

    /**
     * Returns the stored list reference, not a copy; it is null until set.
     */
    public List<ValueVo> getFInComeRange() {
        return FInComeRange;
    }

    public void setFInComeRange(List<ValueVo> FInComeRange) {
        this.FInComeRange = FInComeRange;
    }

    /**
     * Returns the stored list, null until set, so callers iterating it need a null check.
     */
    public List<InComeList> getFInComeList() {
        return FInComeList;
    }

    public void setFInComeList(List<InComeList> FInComeList) {
        this.FInComeList = FInComeList;
    }

    public List<InComeInCrease> getFInCreaseList() {
        return FInCreaseList;
    }

    public void setFInCreaseList(List<InComeInCrease> FInCreaseList) {
        this.FInCreaseList = FInCreaseList;
    }

    public YearFx getFYearFx() {
        return FYearFx;
    }

    public void setFYearFx(YearFx FYearFx) {
        this.FYearFx = FYearFx;
    }

    /**
     * Twenty String columns whose meaning is set only by the code that fills and reads them; this
     * class neither names nor checks them.
     */
    public static class MonthFx {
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
         * FInterID and FTrantype are ints that read 0 until set; the same pair of names appears in
         * CustomerPageDataVo.Bill.
         */
        private int FInterID;
        private int FTrantype;
        private String FAddSql;
        private String FAddCaption;

        /**
         * Each FColN getter and setter pair only reads or writes its own field, so a new column
         * needs a new field plus its own getter and setter.
         */
        public String getFCol1() {
            return FCol1;
        }

        public void setFCol1(String FCol1) {
            this.FCol1 = FCol1;
        }

        public String getFCol2() {
            return FCol2;
        }

        public void setFCol2(String FCol2) {
            this.FCol2 = FCol2;
        }

        public String getFCol3() {
            return FCol3;
        }

        public void setFCol3(String FCol3) {
            this.FCol3 = FCol3;
        }

        public String getFCol4() {
            return FCol4;
        }

        public void setFCol4(String FCol4) {
            this.FCol4 = FCol4;
        }

        public String getFCol5() {
            return FCol5;
        }

        public void setFCol5(String FCol5) {
            this.FCol5 = FCol5;
        }

        public String getFCol6() {
            return FCol6;
        }

        public void setFCol6(String FCol6) {
            this.FCol6 = FCol6;
        }

        public String getFCol7() {
            return FCol7;
        }

        public void setFCol7(String FCol7) {
            this.FCol7 = FCol7;
        }

        public String getFCol8() {
            return FCol8;
        }

        public void setFCol8(String FCol8) {
            this.FCol8 = FCol8;
        }

        public String getFCol9() {
            return FCol9;
        }

        public void setFCol9(String FCol9) {
            this.FCol9 = FCol9;
        }

        public String getFCol10() {
            return FCol10;
        }

        public void setFCol10(String FCol10) {
            this.FCol10 = FCol10;
        }

        public String getFCol11() {
            return FCol11;
        }

        public void setFCol11(String FCol11) {
            this.FCol11 = FCol11;
        }

        public String getFCol12() {
            return FCol12;
        }

        public void setFCol12(String FCol12) {
            this.FCol12 = FCol12;
        }

        public String getFCol13() {
            return FCol13;
        }

        public void setFCol13(String FCol13) {
            this.FCol13 = FCol13;
        }

        public String getFCol14() {
            return FCol14;
        }

        public void setFCol14(String FCol14) {
            this.FCol14 = FCol14;
        }

        public String getFCol15() {
            return FCol15;
        }

        public void setFCol15(String FCol15) {
            this.FCol15 = FCol15;
        }

        public String getFCol16() {
            return FCol16;
        }

        public void setFCol16(String FCol16) {
            this.FCol16 = FCol16;
        }

        public String getFCol17() {
            return FCol17;
        }

        public void setFCol17(String FCol17) {
            this.FCol17 = FCol17;
        }

        public String getFCol18() {
            return FCol18;
        }

        public void setFCol18(String FCol18) {
            this.FCol18 = FCol18;
        }

        public String getFCol19() {
            return FCol19;
        }

        public void setFCol19(String FCol19) {
            this.FCol19 = FCol19;
        }

        public String getFCol20() {
            return FCol20;
        }

        public void setFCol20(String FCol20) {
            this.FCol20 = FCol20;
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

        /**
         * Returns FAddSql unchanged; this class does nothing with its content.
         */
        public String getFAddSql() {
            return FAddSql;
        }

        public void setFAddSql(String FAddSql) {
            this.FAddSql = FAddSql;
        }

        public String getFAddCaption() {
            return FAddCaption;
        }

        public void setFAddCaption(String FAddCaption) {
            this.FAddCaption = FAddCaption;
        }
    }

    /**
     * Growth figures are primitive floats. They read 0.0 until set, and a float keeps about seven
     * significant digits, so 1234567.891 is stored as 1234567.875.
     */
    public static class InComeInCrease {
        private float FInComeInCrease;
        private float FProfitInCrease;

        public float getFInComeInCrease() {
            return FInComeInCrease;
        }

        public void setFInComeInCrease(float FInComeInCrease) {
            this.FInComeInCrease = FInComeInCrease;
        }

        public float getFProfitInCrease() {
            return FProfitInCrease;
        }

        public void setFProfitInCrease(float FProfitInCrease) {
            this.FProfitInCrease = FProfitInCrease;
        }
    }

    /**
     * One comparison entry with a current and a previous name, integer income and profit for each,
     * and separate tip Strings.
     */
    public static class InComeList {
        private String FNameCur;
        private String FNamePrev;
        /**
         * Amounts are ints, so they hold whole numbers only, up to 2,147,483,647, and a fraction
         * cannot be kept here.
         */
        private int FInComeCur;
        private int FInComePrev;
        private int FProfitCur;
        private int FProfitPrev;
        /**
         * The tip fields are separate Strings that nothing here builds from the int amounts, so
         * updating FInComeCur does not change FTipTextInComeCur.
         */
        private String FTipTextInComeCur;
        private String FTipTextInComePrev;
        /**
         * FTipInComeInCrease and FTipProfitInCrease are likewise set on their own; this class
         * stores no increase number of its own, only these Strings.
         */
        private String FTipInComeInCrease;
        private String FTipTextProfitCur;
        private String FTipTextProfitPrev;
        private String FTipProfitInCrease;

        public String getFNameCur() {
            return FNameCur;
        }

        public void setFNameCur(String FNameCur) {
            this.FNameCur = FNameCur;
        }

        public String getFNamePrev() {
            return FNamePrev;
        }

        public void setFNamePrev(String FNamePrev) {
            this.FNamePrev = FNamePrev;
        }

        /**
         * Returns 0 until set, so an unset income cannot be told apart from a real income of 0.
         */
        public int getFInComeCur() {
            return FInComeCur;
        }

        public void setFInComeCur(int FInComeCur) {
            this.FInComeCur = FInComeCur;
        }

        public int getFInComePrev() {
            return FInComePrev;
        }

        public void setFInComePrev(int FInComePrev) {
            this.FInComePrev = FInComePrev;
        }

        public int getFProfitCur() {
            return FProfitCur;
        }

        public void setFProfitCur(int FProfitCur) {
            this.FProfitCur = FProfitCur;
        }

        public int getFProfitPrev() {
            return FProfitPrev;
        }

        public void setFProfitPrev(int FProfitPrev) {
            this.FProfitPrev = FProfitPrev;
        }

        public String getFTipTextInComeCur() {
            return FTipTextInComeCur;
        }

        public void setFTipTextInComeCur(String FTipTextInComeCur) {
            this.FTipTextInComeCur = FTipTextInComeCur;
        }

        public String getFTipTextInComePrev() {
            return FTipTextInComePrev;
        }

        public void setFTipTextInComePrev(String FTipTextInComePrev) {
            this.FTipTextInComePrev = FTipTextInComePrev;
        }

        public String getFTipInComeInCrease() {
            return FTipInComeInCrease;
        }

        public void setFTipInComeInCrease(String FTipInComeInCrease) {
            this.FTipInComeInCrease = FTipInComeInCrease;
        }

        public String getFTipTextProfitCur() {
            return FTipTextProfitCur;
        }

        public void setFTipTextProfitCur(String FTipTextProfitCur) {
            this.FTipTextProfitCur = FTipTextProfitCur;
        }

        public String getFTipTextProfitPrev() {
            return FTipTextProfitPrev;
        }

        public void setFTipTextProfitPrev(String FTipTextProfitPrev) {
            this.FTipTextProfitPrev = FTipTextProfitPrev;
        }

        public String getFTipProfitInCrease() {
            return FTipProfitInCrease;
        }

        public void setFTipProfitInCrease(String FTipProfitInCrease) {
            this.FTipProfitInCrease = FTipProfitInCrease;
        }
    }

    /**
     * Year-over-year summary. It holds names for the two years and integer income and profit for
     * the previous full year, the previous same period and the current year. It also holds
     * increases as Strings with an int Xs field beside each, and profit rates as Strings.
     */
    public static class YearFx {
        private String FCurYearName;
        private String FPrevYearName;
        /**
         * Nothing here computes one figure from another: with FInComePrevSamePeriod 800 and
         * FInComeCurYear 1000, this class sets nothing in FInComeInCrease, which keeps whatever
         * String was last stored.
         */
        private int FInComePrevFullYear;
        private int FProfitPrevFullYear;
        private int FInComePrevSamePeriod;
        private int FProfitPrevSamePeriod;
        private int FInComeCurYear;
        private int FProfitCurYear;
        /**
         * These increases are Strings here but floats in InComeInCrease, so moving a value between
         * the two classes needs a parse or a format step.
         */
        private String FInComeInCrease;
        private String FProfitInCrease;
        /**
         * The Xs ints are set independently of the increase Strings beside them and read 0 until
         * set.
         */
        private int FInComeInCreaseXs;
        private int FProfitInCreaseXs;
        /**
         * Profit rates are Strings, so sorting or comparing them numerically needs parsing first.
         */
        private String FProfitRateCur;
        private String FProfitRatePrev;

        public String getFProfitRatePrev() {
            return FProfitRatePrev;
        }

        public void setFProfitRatePrev(String FProfitRatePrev) {
            this.FProfitRatePrev = FProfitRatePrev;
        }

        public String getFProfitRateCur() {
            return FProfitRateCur;
        }

        public void setFProfitRateCur(String FProfitRateCur) {
            this.FProfitRateCur = FProfitRateCur;
        }

        public String getFPrevYearName() {
            return FPrevYearName;
        }

        public void setFPrevYearName(String FPrevYearName) {
            this.FPrevYearName = FPrevYearName;
        }

        /**
         * Returns 0 until set, so a missing previous-year figure looks the same as a real 0.
         */
        public int getFInComePrevFullYear() {
            return FInComePrevFullYear;
        }

        public void setFInComePrevFullYear(int FInComePrevFullYear) {
            this.FInComePrevFullYear = FInComePrevFullYear;
        }

        public int getFProfitPrevFullYear() {
            return FProfitPrevFullYear;
        }

        public void setFProfitPrevFullYear(int FProfitPrevFullYear) {
            this.FProfitPrevFullYear = FProfitPrevFullYear;
        }

        public int getFInComePrevSamePeriod() {
            return FInComePrevSamePeriod;
        }

        public void setFInComePrevSamePeriod(int FInComePrevSamePeriod) {
            this.FInComePrevSamePeriod = FInComePrevSamePeriod;
        }

        public int getFProfitPrevSamePeriod() {
            return FProfitPrevSamePeriod;
        }

        public void setFProfitPrevSamePeriod(int FProfitPrevSamePeriod) {
            this.FProfitPrevSamePeriod = FProfitPrevSamePeriod;
        }

        public String getFCurYearName() {
            return FCurYearName;
        }

        public void setFCurYearName(String FCurYearName) {
            this.FCurYearName = FCurYearName;
        }

        public int getFInComeCurYear() {
            return FInComeCurYear;
        }

        public void setFInComeCurYear(int FInComeCurYear) {
            this.FInComeCurYear = FInComeCurYear;
        }

        public int getFProfitCurYear() {
            return FProfitCurYear;
        }

        public void setFProfitCurYear(int FProfitCurYear) {
            this.FProfitCurYear = FProfitCurYear;
        }

        /**
         * Returns the String as stored; any formatting in it is whatever the sender put there.
         */
        public String getFInComeInCrease() {
            return FInComeInCrease;
        }

        public void setFInComeInCrease(String FInComeInCrease) {
            this.FInComeInCrease = FInComeInCrease;
        }

        public String getFProfitInCrease() {
            return FProfitInCrease;
        }

        public void setFProfitInCrease(String FProfitInCrease) {
            this.FProfitInCrease = FProfitInCrease;
        }

        /**
         * Returns the int stored by setFInComeInCreaseXs, or 0 if that setter was never called.
         */
        public int getFInComeInCreaseXs() {
            return FInComeInCreaseXs;
        }

        public void setFInComeInCreaseXs(int FInComeInCreaseXs) {
            this.FInComeInCreaseXs = FInComeInCreaseXs;
        }

        public int getFProfitInCreaseXs() {
            return FProfitInCreaseXs;
        }

        /**
         * YearFx has no constructor with arguments, so each of its fourteen fields is filled one
         * setter at a time.
         */
        public void setFProfitInCreaseXs(int FProfitInCreaseXs) {
            this.FProfitInCreaseXs = FProfitInCreaseXs;
        }

    }
}
