// Stand-in for ML Kit barcode scanning (com.google.mlkit; needs native code and a newer androidx than our aapt takes): a found barcode.
package com.google.mlkit.vision.barcode.common;

public class Barcode {
    private final String rawValue;

    public Barcode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String getRawValue() {
        return rawValue;
    }
}
