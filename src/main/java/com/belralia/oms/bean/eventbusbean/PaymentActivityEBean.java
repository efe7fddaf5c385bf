package com.belralia.oms.bean.eventbusbean;

/**
 * Sent to the payment screen: code 1 with the total of the picked bills, code 2 with a scanned
 * amount and the party and transfer item it belongs to.
 */
public class PaymentActivityEBean {
    private String billsMoney = "";
    private String qrcodeScanMoney = "";
    private int FOrgaID;
    private String FOrgaName = "";
    private int FZkItemID;
    private String FZkItemName = "";

    public PaymentActivityEBean(String billsMoney) {
        this.billsMoney = billsMoney;
    }

    public String getBillsMoney() {
        return billsMoney;
    }

    public String getQrcodeScanMoney() {
        return qrcodeScanMoney;
    }

    public int getFOrgaID() {
        return FOrgaID;
    }

    public String getFOrgaName() {
        return FOrgaName;
    }

    public int getFZkItemID() {
        return FZkItemID;
    }

    public String getFZkItemName() {
        return FZkItemName;
    }
}
