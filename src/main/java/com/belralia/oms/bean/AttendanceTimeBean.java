/*
 * Holds one attendance time entry. The outer class has no members of its own and only groups
 * AttendanceTimeData, whose two string fields start empty rather than null.
 */
package com.belralia.oms.bean;

/**
 * 考勤时间: FValue1 is the time ("HH:mm"), FValue2 its caption (到/退).
 */
public class AttendanceTimeBean {

    public static class AttendanceTimeData {
        private String FValue1 = "";
        private String FValue2 = "";
        /**
         * Defaults to 0 until setPosition is called; nothing in this class ties it to the two text
         * values.
         */
        private int position;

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

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
