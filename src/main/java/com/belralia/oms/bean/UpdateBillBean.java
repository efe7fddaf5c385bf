package com.belralia.oms.bean;

/**
 * The header of a saved bill, read before the bill is opened again for editing.
 */
public class UpdateBillBean extends AnswerBean<UpdateBillBean.UpdateBill> {

    /**
     * Customer or supplier, the stock goods leave from and the stock they go to, and the bill date.
     */
    public static class UpdateBill {
        public int FOrgaID;
        public String FOrgaName = "";
        public int FOutStockID;
        public String FOutStockName = "";
        public int FInStockID;
        public String FInStockName = "";
        public String FDate = "";
    }
}
