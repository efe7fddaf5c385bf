package com.belralia.oms.bean;

/**
 * An id and its name as picked on the payment screen: the transfer item, the settlement type or
 * the account.
 */
public class Zhuankuan {
    private int pid;
    private String pname = "";

    public Zhuankuan() {
    }

    public Zhuankuan(int pid, String pname) {
        this.pid = pid;
        this.pname = pname;
    }

    public int getPid() {
        return pid;
    }

    public String getPname() {
        return pname;
    }
}
