package com.belralia.oms.bean;

/**
 * Holds an account entry with an int id, a name, a double amount and an image URL, plus two local
 * boolean flags. It is plain state with no logic.
 */
public class GoodCheck2 {

    private int FAcctID;
    private String FAcctName;
    private double FAmount;
    private String FSkImageUrl;
    /**
     * Both flags default to false. Their setters drop the is prefix, so as bean properties they
     * read as check and once.
     */
    private boolean isCheck;
    private boolean isOnce;

    public boolean isOnce() {
        return isOnce;
    }

    public void setOnce(boolean once) {
        isOnce = once;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getFAcctID() {
        return this.FAcctID;
    }

    public void setFAcctID(int value) {
        this.FAcctID = value;
    }

    public String getFAcctName() {
        return this.FAcctName;
    }

    public void setFAcctName(String value) {
        this.FAcctName = value;
    }

    public double getFAmount() {
        return this.FAmount;
    }

    public void setFAmount(double value) {
        this.FAmount = value;
    }


    public String getFSkImageUrl() {
        return FSkImageUrl;
    }

    public void setFSkImageUrl(String FSkImageUrl) {
        this.FSkImageUrl = FSkImageUrl;
    }




}
