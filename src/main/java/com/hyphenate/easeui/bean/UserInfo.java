/*
 * Key/value pair of strings rebuilt from stored JSON by DataStorage. FValue starts as an empty
 * string, so the no-arg and key-only constructors leave it empty rather than null.
 */
package com.hyphenate.easeui.bean;

public class UserInfo {

    private String FKey;

    private String FValue ="";

    public UserInfo(){}

    public UserInfo(String FKey){
        this.FKey = FKey;
    }

    public UserInfo(String FKey, String FValue){
        this.FKey = FKey;
        this.FValue = FValue;
    }

    public String getFKey() {
        return FKey;
    }

    public void setFKey(String FKey) {
        this.FKey = FKey;
    }

    public String getFValue() {
        return FValue;
    }

    public void setFValue(String FValue) {
        this.FValue = FValue;
    }
}
