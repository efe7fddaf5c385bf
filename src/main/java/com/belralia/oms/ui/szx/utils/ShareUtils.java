/*
 * Thin share entry points: plain text goes straight to the system chooser, while images and files
 * are passed unchanged to ShareHelper, so both classes behave the same for those.
 */
package com.belralia.oms.ui.szx.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import java.io.File;

/**
 * The older share helper; files and images go through {@link ShareHelper}.
 */
public class ShareUtils {

    public static void shareText(String text, Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // createChooser shows the picker even when the user has set a default app for text.
        activity.startActivity(Intent.createChooser(intent, "分享"));
    }

    public static void shareImg(Bitmap bitmap, Activity activity) {
        ShareHelper.shareImg(bitmap, activity);
    }

    public static void shareFile(File file, String name, Activity activity) {
        ShareHelper.shareFile(file, name, activity);
    }
}
