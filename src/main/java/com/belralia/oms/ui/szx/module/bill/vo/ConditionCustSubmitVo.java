/*
 * Holds one custom search condition as a set of text fields with plain accessors. Every field
 * starts non-null, so under Gson's default settings a fresh instance writes each key with an empty
 * string instead of leaving it out.
 */
package com.belralia.oms.ui.szx.module.bill.vo;

public class ConditionCustSubmitVo {
    /**
     * The setters store whatever is passed in, so passing null undoes the empty-string default.
     */
    private String FLeft = "";
    private String FName = "";
    private String FRela = "";
    private String FValue = "";
    private String FValueId = "";
    private String FRight = "";
    /**
     * Starts as 且 ("and"), the only field here with a non-empty starting value.
     */
    private String FLogic = "且";
    private String FDataType = "";
    private String FAials = "";//字段别名

    public String getFLeft() {
        return FLeft;
    }

    public void setFLeft(String value) {
        this.FLeft = value;
    }

    public String getFName() {
        return FName;
    }

    public void setFName(String value) {
        this.FName = value;
    }

    public String getFRela() {
        return FRela;
    }

    public void setFRela(String value) {
        this.FRela = value;
    }

    public String getFValue() {
        return FValue;
    }

    public String getFValueId() {
        return FValueId;
    }

    public void setFValueId(String fValueId) {
        FValueId = fValueId;
    }

    public void setFValue(String value) {
        this.FValue = value;
    }

    public String getFRight() {
        return FRight;
    }

    public void setFRight(String value) {
        this.FRight = value;
    }

    public String getFLogic() {
        return FLogic;
    }

    public void setFLogic(String value) {
        this.FLogic = value;
    }

    public String getFDataType() {
        return FDataType;
    }

    public void setFDataType(String value) {
        this.FDataType = value;
    }

    public String getFAials() {
        return FAials;
    }

    public void setFAials(String value) {
        this.FAials = value;
    }
}
