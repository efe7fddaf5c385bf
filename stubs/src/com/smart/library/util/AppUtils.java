// Stand-in for the maker's helper library com.smart.library (not served): the running application's package name.
package com.smart.library.util;

import android.app.Application;

public class AppUtils {

    public static String getApkPackageName() {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return app == null ? null : app.getPackageName();
        } catch (Exception e) {
            return null;
        }
    }
}
