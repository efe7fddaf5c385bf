package com.belralia.oms.utils;

import android.app.Activity;
import android.content.Context;

/**
 * The round progress dialog of the older screens: the shared {@link LoadDialog}.
 */
public class DialogUtil {

    public static void showRoundProcessDialog(Context context, String msg) {
        LoadDialog.show(context);
    }

    public static void closeRoundProcessDialog() {
        LoadDialog.close();
    }

    public static void showDialog(Activity activity, String msg) {
        LoadDialog.show(activity);
    }

    public static void dismissDialog() {
        LoadDialog.close();
    }
}
