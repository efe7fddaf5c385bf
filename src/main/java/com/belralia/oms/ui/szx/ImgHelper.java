/*
 * Declares a static image-posting call taking an address, a customer, an image path, a local-save
 * flag and a context.
 */
package com.belralia.oms.ui.szx;

import android.content.Context;

public class ImgHelper {
    public static void postImage(String address, String customer, String imgPath, boolean isSaveImageLocal, Context mContext) {
    }
}
