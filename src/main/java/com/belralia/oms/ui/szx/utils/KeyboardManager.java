package com.belralia.oms.ui.szx.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.belralia.oms.utils.yzfutils.CommonUtil;

public class KeyboardManager {

    /**
     * Hides the soft keyboard and moves the focus to the given view, so no field takes it back.
     */
    public static void hideInputMethod(Activity activity, View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        CommonUtil.hideKeyboard(activity, view.getWindowToken());
    }

    /**
     * Focuses the field and shows the soft keyboard once the field is laid out.
     */
    public static void showInputMethod(final EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 200);
    }
}
