package com.belralia.oms.bean;

/**
 * Holds one selectable bill: its id, full amount, an entered amount and a checked flag, with a
 * readable toString.
 */
public class PaymentBill {
    private String billid;

    public String getBillid() {
        return billid;
    }

    public void setBillid(String billid) {
        this.billid = billid;
    }

    public double getBillMoney() {
        return billMoney;
    }

    public void setBillMoney(double billMoney) {
        this.billMoney = billMoney;
    }

    public double getInputMoney() {
        return inputMoney;
    }

    public void setInputMoney(double inputMoney) {
        this.inputMoney = inputMoney;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    private double billMoney;
    private double inputMoney;
    private boolean checked;

    /**
     * The only constructor, so every instance needs the three values up front; checked stays false
     * until setChecked is called.
     */
    public PaymentBill(String billid, double billMoney, double inputMoney) {
        this.billid = billid;
        this.billMoney = billMoney;
        this.inputMoney = inputMoney;
    }

    @Override
    public String toString() {
        // Example: new PaymentBill("A1", 50.0, 20.0) prints PaymentBill{billid='A1',
        // billMoney=50.0, inputMoney=20.0, checked=false}.
        return "PaymentBill{" +
                "billid='" + billid + '\'' +
                ", billMoney=" + billMoney +
                ", inputMoney=" + inputMoney +
                ", checked=" + checked +
                '}';
    }
}
