/*
 * Holds one daily visit report detail page. FValue1 is a header line, FValue2 and FValue3 are HTML
 * fragments, and FValue4 lists the visited stops as Data rows. Every value is a String, so numbers
 * such as distances and counts must be parsed before any arithmetic.
 */
package com.belralia.oms.ui.szx.module.visit.vo;

import java.util.List;

public class ReportDailyDetailsPageVo {
    /**
     * FValue1 : 2020-07-01[周三]  示例员工  示例计划 拜访进度:3/3
     * FValue2 : <p><span value='1'>[签]</span><span value='2'>[拍]</span><span value='3'>[往]</span><span>1</span><span value='4'>[未]</span></p>
     * FValue3 : <p>拜访<span>3</span>家 单据<span>1</span>张 金额<span>8569.00</span>元</p>
     * FValue4 : [{"FTimeRange":"09:19~09:19","FMinutes":"(0)","FOrgaName":"示例客户","FAddress":"示例地址","FKm":"","FTimes":"6"},{"FTimeRange":"00:00~00:00","FMinutes":"(0)","FOrgaName":"0-散户","FAddress":"","FKm":"","FTimes":"0"}]
     */

    private String FValue1;
    /**
     * This is kept as raw markup with span tags and value attributes, as in the sample, and
     * nothing in this class parses it.
     */
    private String FValue2;
    private String FValue3;
    /**
     * Gson leaves this null when the JSON has no FValue4 key, so code that iterates it needs a
     * null check.
     */
    private List<Data> FValue4;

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

    public String getFValue3() {
        return FValue3;
    }

    public void setFValue3(String FValue3) {
        this.FValue3 = FValue3;
    }

    public List<Data> getFValue4() {
        return FValue4;
    }

    public void setFValue4(List<Data> FValue4) {
        this.FValue4 = FValue4;
    }

    /**
     * One stop in the day, holding the time range, minutes, customer, address, distance and times
     * exactly as received.
     */
    public static class Data {
        /**
         * FTimeRange : 09:19~09:19
         * FMinutes : (0)
         * FOrgaName : 示例客户
         * FAddress : 示例地址
         * FKm :
         * FTimes : 6
         */

        private String FTimeRange;
        /**
         * This is display text that includes parentheses, such as (0), so it cannot be parsed
         * directly as a number.
         */
        private String FMinutes;
        private String FOrgaName;
        private String FAddress;
        /**
         * This can be an empty string, as in the sample.
         */
        private String FKm;
        private String FTimes;

        public String getFTimeRange() {
            return FTimeRange;
        }

        public void setFTimeRange(String FTimeRange) {
            this.FTimeRange = FTimeRange;
        }

        public String getFMinutes() {
            return FMinutes;
        }

        public void setFMinutes(String FMinutes) {
            this.FMinutes = FMinutes;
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

        public String getFKm() {
            return FKm;
        }

        public void setFKm(String FKm) {
            this.FKm = FKm;
        }

        public String getFTimes() {
            return FTimes;
        }

        public void setFTimes(String FTimes) {
            this.FTimes = FTimes;
        }
    }
}
