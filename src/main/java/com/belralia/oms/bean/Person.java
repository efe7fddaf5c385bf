package com.belralia.oms.bean;

/**
 * The customer or supplier a receipt or payment is for: its id and name.
 */
public class Person {
    private int pid;
    private String pname = "";

    public Person() {
    }

    public Person(int pid, String pname) {
        this.pid = pid;
        this.pname = pname;
    }

    public int getPid() {
        return pid;
    }
}
