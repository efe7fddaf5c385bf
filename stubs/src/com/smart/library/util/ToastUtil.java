// Stand-in for the maker's helper library com.smart.library (not served): shows short toasts.
package com.smart.library.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    private static Toast toast;

    public static void showToast(Context context, String message) {
        if (context == null) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.show();
    }

    /** The one caller passes a numeric result code, which is shown as text. */
    public static void showToast(Context context, int code) {
        showToast(context, String.valueOf(code));
    }
}
