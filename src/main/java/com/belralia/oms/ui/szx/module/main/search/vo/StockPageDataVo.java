/*
 * One warehouse row of an item's stock as StockFra shows it: the warehouse name and the usable and
 * actual quantities, all Strings shown as received; a row named 合计 is the totals row shaded grey.
 */
package com.belralia.oms.ui.szx.module.main.search.vo;

public class StockPageDataVo {
    /** 仓库名称 */
    private String FStockName;
    /** 仓库有效库存 */
    private String FQtyUsable;
    /** 仓库库存 */
    private String FQtyFact;

    public String getFStockName() {
        return FStockName;
    }

    public void setFStockName(String FStockName) {
        this.FStockName = FStockName;
    }

    public String getFQtyFact() {
        return FQtyFact;
    }

    public void setFQtyFact(String FQtyFact) {
        this.FQtyFact = FQtyFact;
    }

    public String getFQtyUsable() {
        return FQtyUsable;
    }

    public void setFQtyUsable(String FQtyUsable) {
        this.FQtyUsable = FQtyUsable;
    }
}
