/*
 * Holds a print request for one bill: its internal ID, whether to print and whether to print the
 * brief sheet, plus a transaction type and a result string.
 */
package com.belralia.oms.ui.szx.module.order.vo;

import java.io.Serializable;

public class PrintVo implements Serializable {
    private int FInterID;   // YES int 打印单据的内码
    private int FNeedPrint; // 可省略 int 0-不打1-打印
    private int FPrintTwo;  //   可省略 int 0-不打印简表, 1-打印简表
    private String resultStr;
    private int FTrantype;

    public int getFTrantype() {
        return FTrantype;
    }

    public void setFTrantype(int FTrantype) {
        this.FTrantype = FTrantype;
    }

    public String getResultStr() {
        return resultStr;
    }

    public void setResultStr(String resultStr) {
        this.resultStr = resultStr;
    }

    /**
     * There is no no-argument constructor, and each constructor sets one field and leaves the rest
     * at their defaults, so new PrintVo(5) has FNeedPrint 0 and FPrintTwo 0, meaning do not print
     * and no brief sheet.
     */
    public PrintVo(String resultStr) {
        this.resultStr = resultStr;
    }

    public PrintVo(int FInterID) {
        this.FInterID = FInterID;
    }

    public int getFInterID() {
        return FInterID;
    }

    public void setFInterID(int FInterID) {
        this.FInterID = FInterID;
    }

    public int getFNeedPrint() {
        return FNeedPrint;
    }

    public void setFNeedPrint(int FNeedPrint) {
        this.FNeedPrint = FNeedPrint;
    }

    public int getFPrintTwo() {
        return FPrintTwo;
    }

    public void setFPrintTwo(int FPrintTwo) {
        this.FPrintTwo = FPrintTwo;
    }
}
