// Stand-in for the maker's helper library com.smart.library (not served): turns image addresses into Uris for SimpleDraweeView, and builds a drawee hierarchy with a loading bar.
package com.smart.library.util;

import android.app.Activity;
import android.net.Uri;

import com.facebook.drawee.drawable.ProgressBarDrawable;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;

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

    /** A hierarchy that shows a progress bar while the image loads. */
    public static GenericDraweeHierarchy setProgress(Activity activity) {
        return new GenericDraweeHierarchyBuilder(activity.getResources())
                .setProgressBarImage(new ProgressBarDrawable())
                .build();
    }
}
