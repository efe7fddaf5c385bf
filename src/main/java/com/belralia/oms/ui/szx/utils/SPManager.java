/*
 * Gives the app-wide default SharedPreferences, opened on the application instance so all callers
 * share one file; edits need apply or commit.
 */
package com.belralia.oms.ui.szx.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.belralia.oms.base.XiubaApplication;

public class SPManager {

    public static SharedPreferences getDefaultPre() {
        return PreferenceManager.getDefaultSharedPreferences(XiubaApplication.getInstance());
    }

    public static SharedPreferences.Editor getDefaultPreEditor() {
        return getDefaultPre().edit();
    }
}
