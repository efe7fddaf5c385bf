/*
 * Shows one shared full-screen loading dialog with an animated image, kept open for nested callers
 * by a counter. Each show while the dialog is visible raises the count, and each close either
 * lowers the count or, once it is zero, dismisses the dialog. Calls to show and close are meant to
 * be paired.
 */
package com.belralia.oms.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belralia.oms.R;

public class LoadDialog extends Dialog {
    private static LoadDialog loadDialog;
    /**
     * Counts the extra show calls made while the dialog was already visible. For example, show,
     * show, show leaves 2, so the third close is the one that dismisses.
     */
    private static int showCount;

    public LoadDialog(Context context) {
        super(context);
        setContentView(R.layout.dia_load);
        setCancelable(true);// 可关闭
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Setting the dim flag with a zero amount keeps the backdrop undimmed.
        lp.dimAmount = 0F;
        window.setAttributes(lp);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        SimpleDraweeView simpleDraweeView = findViewById(R.id.iv_load);
        Glide.with(context)
                .load(R.drawable.loadgif)
                .asGif()
                .error(R.drawable.loadgif)
                .placeholder(R.drawable.loadgif)
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(simpleDraweeView);
    }

    public static void show(Context context) {
        if (context == null) {
            return;
        }
        // A dialog the user cancelled is no longer showing, so its leftover count is dropped and a
        // new dialog is built.
        if (loadDialog == null || !loadDialog.isShowing()) {
            showCount = 0;
            loadDialog = new LoadDialog(context);
            loadDialog.show();
        } else {
            showCount++;
        }
    }

    public static void close() {
        if (showCount > 0) {
            showCount--;
        } else {
            if (loadDialog != null) {
                loadDialog.dismiss();
            }
        }
    }
}
