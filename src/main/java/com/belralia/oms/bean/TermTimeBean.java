package com.belralia.oms.bean;

/**
 * A chosen date range: from and to date as text.
 */
public class TermTimeBean {
    private String fromData = "";
    private String toData = "";

    public String getFromData() {
        return fromData;
    }

    public void setFromData(String fromData) {
        this.fromData = fromData;
    }

    public String getToData() {
        return toData;
    }

    public void setToData(String toData) {
        this.toData = toData;
    }
}
