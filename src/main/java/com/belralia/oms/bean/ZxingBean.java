package com.belralia.oms.bean;

import android.graphics.Bitmap;

/**
 * A scan result: the decoded text, the pay mode it was scanned for and the scanned image.
 */
public class ZxingBean {
    private String result = "";
    private String paymode = "";
    private Bitmap bitmap;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getPaymode() {
        return paymode;
    }

    public void setPaymode(String paymode) {
        this.paymode = paymode;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
