/*
 * Thin wrappers for opening and closing the soft keyboard, plus a detector that infers the
 * keyboard's height from how much of the window the layout leaves visible.
 */
package com.belralia.oms.utils.yzfutils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import com.belralia.oms.ui.szx.utils.KeyboardManager;

public class KeyBoardUtil {

    public interface OnSoftKeyboardChangeListener {
        void onSoftKeyBoardChange(int softKeybardHeight, boolean visible);
    }

    public static void closeKeyboard(Activity activity) {
        CommonUtil.hideSoftKeyboard(activity);
    }

    public static void openKeybord(EditText editText, Context context) {
        KeyboardManager.showInputMethod(editText);
    }

    public static void hideSoftInputMethod(Activity activity, EditText editText) {
        CommonUtil.hideKeyboard(activity, editText.getWindowToken());
    }

    /**
     * Watches the visible height of the activity's window: when more than a fifth of the screen is
     * covered, the soft keyboard counts as shown. The listener hears only changes.
     */
    public static void setKeyboardChangedListener(Activity activity, final OnSoftKeyboardChangeListener listener) {
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts as hidden, so nothing is reported until the keyboard first appears.
            private boolean lastVisible;
            private int lastHeight = -1;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int screenHeight = decorView.getRootView().getHeight();
                // With a screen height of 2000 and a visible frame ending at 1200, this gives 800,
                // which is over 2000 / 5 = 400, so the keyboard counts as shown. A frame ending at
                // 1900 gives 100, which counts as hidden.
                int keyboardHeight = screenHeight - rect.bottom;
                boolean visible = keyboardHeight > screenHeight / 5;
                // Reports a show or hide, and also a new height while the keyboard stays shown; a
                // hide always reports height 0.
                if (visible != lastVisible || (visible && keyboardHeight != lastHeight)) {
                    lastVisible = visible;
                    lastHeight = keyboardHeight;
                    listener.onSoftKeyBoardChange(visible ? keyboardHeight : 0, visible);
                }
            }
        });
    }
}
