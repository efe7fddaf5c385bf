/*
 * Resource and system helpers that use the application instance rather than a caller's context, so
 * they can be called from any class without an Activity. Resources are found by name at run time
 * in the app's own package, and a lookup by name that finds nothing comes back as 0.
 */
package com.belralia.oms.ui.szx.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;

import com.belralia.oms.base.XiubaApplication;

public class ResUtils {

    public static int getMipmapResource(String name) {
        return getResource(name, "mipmap");
    }

    public static int getIdResource(String name) {
        return getResource(name, "id");
    }

    private static int getResource(String name, String type) {
        Context context = XiubaApplication.getInstance();
        // getIdentifier searches by name at run time, so a missing resource yields 0 rather than
        // an exception.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * The resource id given as application meta-data of that name in the manifest; 0 when absent.
     */
    public static int getMetaDataResource(String name) {
        Context context = XiubaApplication.getInstance();
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // getInt also gives 0 for a missing key, so a missing meta-data block and a missing
            // key read the same.
            return info.metaData == null ? 0 : info.metaData.getInt(name);
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static ColorStateList getColorStateList(int color) {
        // One color for every view state.
        return ColorStateList.valueOf(color);
    }

    public static void copyToClipboard(String text) {
        ClipboardManager manager = (ClipboardManager) XiubaApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever is on the clipboard; "text" is the clip's label, not its content.
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
