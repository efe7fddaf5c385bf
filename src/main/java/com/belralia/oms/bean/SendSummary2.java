/*
 * Holds one summary row: a total and a sale amount as text, plus an integer count.
 */
package com.belralia.oms.bean;

public class SendSummary2 {
    private String FTotal;
    private int FCount;
    private String FSaleAmount;

    /**
     * The only constructor sets all three fields, so there is no empty instance, though the
     * setters can still change them later.
     */
    public SendSummary2(String FTotal,int FCount,String FSaleAmount) {
        this.FTotal=FTotal;
        this.FCount=FCount;
        this.FSaleAmount=FSaleAmount;
    }

    public String getFTotal() {
        return FTotal;
    }

    public void setFTotal(String FTotal) {
        this.FTotal = FTotal;
    }

    public int getFCount() {
        return FCount;
    }

    public void setFCount(int FCount) {
        this.FCount = FCount;
    }

    public String getFSaleAmount() {
        return FSaleAmount;
    }

    public void setFSaleAmount(String FSaleAmount) {
        this.FSaleAmount = FSaleAmount;
    }

}
