/*
 * Holds one account entry: an id and name, an amount, an image URL string and a separately entered
 * amount, each behind a get/set pair with no checks.
 */
package com.belralia.oms.bean;

public class PayBean {
    private  int FAcctID;
    private  String FAcctName;

    public int getFAcctID() {
        return FAcctID;
    }

    public void setFAcctID(int FAcctID) {
        this.FAcctID = FAcctID;
    }

    public String getFAcctName() {
        return FAcctName;
    }

    public void setFAcctName(String FAcctName) {
        this.FAcctName = FAcctName;
    }

    public double getFAmount() {
        return FAmount;
    }

    public void setFAmount(double FAmount) {
        this.FAmount = FAmount;
    }

    public String getFSkImageUrl() {
        return FSkImageUrl;
    }

    public void setFSkImageUrl(String FSkImageUrl) {
        this.FSkImageUrl = FSkImageUrl;
    }

    public double getInputMoney() {
        return inputMoney;
    }

    public void setInputMoney(double inputMoney) {
        this.inputMoney = inputMoney;
    }

    /**
     * Declared after the accessors; the doubles start at 0.0 and the two strings at null when
     * unset.
     */
    private  double FAmount;
    private  String FSkImageUrl;
    private  double inputMoney;
}
