/*
 * Mutable holder of eight values, each with a plain getter and setter and no checks.
 */
package com.belralia.oms.ui.szx.vo;

/**
 * Field and accessor names use lowercase run-together words; each accessor only capitalises the
 * first letter of its field.
 */
public class PushVo {

    /**
     * The three int fields (usescmode, billid, trantype) default to 0 when never set, so 0 cannot
     * be told apart from a missing value. The five String fields default to null.
     */
    private int usescmode;
    private String userid;
    private String time;
    private String msgtext;
    private String msgtitle;
    private int billid;
    private String supplierid;
    private int trantype;


    public int getUsescmode() {
        return usescmode;
    }

    public void setUsescmode(int usescmode) {
        this.usescmode = usescmode;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMsgtext() {
        return msgtext;
    }

    public void setMsgtext(String msgtext) {
        this.msgtext = msgtext;
    }

    public String getMsgtitle() {
        return msgtitle;
    }

    public void setMsgtitle(String msgtitle) {
        this.msgtitle = msgtitle;
    }

    public int getBillid() {
        return billid;
    }

    public void setBillid(int billid) {
        this.billid = billid;
    }

    public String getSupplierid() {
        return supplierid;
    }

    public void setSupplierid(String supplierid) {
        this.supplierid = supplierid;
    }

    public int getTrantype() {
        return trantype;
    }

    public void setTrantype(int trantype) {
        this.trantype = trantype;
    }
}
