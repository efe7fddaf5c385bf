package com.belralia.oms.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads photos scaled down for display and upload; keeps the pictures taken on the current
 * screen in bmp.
 */
public class BitmapCompress {

    /**
     * Pictures taken so far; the camera screen clears it when it is done.
     */
    public static List<Bitmap> bmp = new ArrayList<Bitmap>();
    /**
     * Number of pictures in bmp.
     */
    public static int max = 0;

    /**
     * Decodes the file at path with a power-of-two sample size, halving until both sides are at
     * most size pixels (0 or less: 1000).
     *
     * @throws IOException if the file can't be read as a picture
     */
    public static Bitmap revitionImageSize(String path, int size) throws IOException {
        if (size <= 0) {
            size = 1000;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not a picture: " + path);
        }
        int i = 0;
        while (true) {
            if ((options.outWidth >> i <= size) && (options.outHeight >> i <= size)) {
                break;
            }
            i += 1;
            if (i >= 30) {
                break;
            }
        }
        options.inSampleSize = (int) Math.pow(2.0D, i);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
