/*
 * Sends text, or an image file, to another app through the system share flow.
 */
package com.belralia.oms.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.belralia.oms.ui.szx.utils.ShareHelper;

import java.io.File;

/**
 * Shares text, or an image file, through the system share sheet.
 */
public class AndroidShare {

    public static final int TEXT = 0;
    public static final int IMAGE = 1;

    private final Activity activity;

    public AndroidShare(Activity activity) {
        this.activity = activity;
    }

    /**
     * An image is only shared when type is IMAGE and the path is not empty; every other case falls
     * back to a plain-text send with the title as subject and chooser title.
     */
    public void shareOthers(String title, String content, int type, String imagePath) {
        if (type == IMAGE && !TextUtils.isEmpty(imagePath)) {
            ShareHelper.shareFile(new File(imagePath), title, activity);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, content);
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
