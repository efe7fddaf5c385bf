/*
 * Shows a PopupWindow under an anchor view and dims the host Activity window while it is open.
 * initPopupWindow creates, shows and returns the popup, and its dismiss listener restores full
 * opacity. showPopupWindow re-shows an existing popup and dims the window again. The Context
 * passed in must be an Activity, because it is cast for the dimming.
 */
package com.belralia.oms.utils.yzfutils.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.belralia.oms.R;

public class PopupWindowUtil {

    public static PopupWindow initPopupWindow(Context context, View view, int width, int height, View anchorView, float alpha) {
        // Shows the popup with no offset from the anchor.
        return initPopupWindow(context, view, width, height, 0, 0, anchorView, alpha);
    }
    public static PopupWindow initPopupWindow(Context context, View view, int width, int height, int displayX, int displayY , View anchorView, float alpha) {

        // The last argument makes the popup focusable, so it takes focus while shown.
        PopupWindow popupWindow = new PopupWindow(view, width, height,true);

        // A transparent background is set together with outside touchability, so taps outside the
        // popup close it while only the content view shows.
        popupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.showAsDropDown(anchorView,displayX,displayY);
        //设置背景透明度
        setBackgroundAlpha((Activity) context, alpha);
        //popupWindow隐藏时恢复屏幕正常透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the window to full opacity, which also clears the dim flag.
                if (context != null) {
                    setBackgroundAlpha((Activity) context, 1f);
                }
            }
        });
        return popupWindow;
    }
    public static void showPopupWindow(Context context,PopupWindow popupWindow,View anchorView,int xoff, int yoff, float alpha){
        popupWindow.showAsDropDown(anchorView,xoff,yoff);
        setBackgroundAlpha((Activity) context, alpha);
    }
    /**
     * 设置屏幕透明度，0.0-1.0，1为完全不透明，0为完全透明
     */

    public static void setBackgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // Exactly 1 means fully opaque, so the dim-behind flag is cleared; any other value adds
        // it.
        if (bgAlpha == 1) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // Attribute changes take effect only once they are written back to the window.
        context.getWindow().setAttributes(lp);
    }
}
