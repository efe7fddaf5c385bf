/*
 * Serializable reminder settings: a morning and an afternoon value kept as strings, both
 * defaulting to "5", and an on/off flag that starts off.
 */
package com.belralia.oms.bean;

import java.io.Serializable;

public class AlarmBean implements Serializable {

    /**
     * Stored as text, so callers must parse it before using it as a number.
     */
    private String morningMunit ="5";
    private String afternoonMunit ="5";
    private boolean isAlarm=false;

    public String getMorningMunit() {
        return morningMunit;
    }

    public void setMorningMunit(String morningMunit) {
        this.morningMunit = morningMunit;
    }

    public String getAfternoonMunit() {
        return afternoonMunit;
    }

    public void setAfternoonMunit(String afternoonMunit) {
        this.afternoonMunit = afternoonMunit;
    }

    public boolean isAlarm() {
        return isAlarm;
    }

    public void setAlarm(boolean alarm) {
        isAlarm = alarm;
    }
}
