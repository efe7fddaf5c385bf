// Stand-in for the maker's helper library com.smart.library (not served): turns image addresses into Uris for SimpleDraweeView.
package com.smart.library.util;

import android.net.Uri;

import java.io.File;

public class FrescoUtils {

    /** Null for an empty address; a file Uri for a local path; otherwise the parsed address. */
    public static Uri setUri(String url) {
        if (url == null || url.trim().length() == 0) {
            return null;
        }
        url = url.trim();
        if (url.startsWith("/")) {
            return Uri.fromFile(new File(url));
        }
        return Uri.parse(url);
    }
}
