// Stand-in for ML Kit barcode scanning (com.google.mlkit; needs native code and a newer androidx than our aapt takes): an image to scan.
package com.google.mlkit.vision.common;

import android.media.Image;

public class InputImage {
    private final Image mediaImage;
    private final int rotationDegrees;

    private InputImage(Image mediaImage, int rotationDegrees) {
        this.mediaImage = mediaImage;
        this.rotationDegrees = rotationDegrees;
    }

    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        if (image == null) {
            throw new IllegalArgumentException("image is null");
        }
        return new InputImage(image, rotationDegrees);
    }
}
