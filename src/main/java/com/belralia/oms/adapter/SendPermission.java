/*
 * Holds two integer permission values, FSpecial and FDeliver, with plain getters and setters and
 * no checks on their range.
 */
package com.belralia.oms.adapter;

public class SendPermission  {

    private int FSpecial;
    private int FDeliver;

    public int getFSpecial() {
        return FSpecial;
    }

    public void setFSpecial(int FSpecial) {
        this.FSpecial = FSpecial;
    }

    public int getFDeliver() {
        return FDeliver;
    }

    public void setFDeliver(int FDeliver) {
        this.FDeliver = FDeliver;
    }
}
