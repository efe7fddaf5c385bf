/*
 * Converts between files and Uris to exchange content with other apps. For an outgoing file it
 * builds a Uri to put in an intent and adds the grant flags to that same intent. For an incoming
 * Uri it finds a readable path; when there is none, it copies the content into the folder given by
 * FileUtils.getFilePath and returns the copy's path. The application instance supplies the context
 * for the provider lookup.
 */
package com.belralia.oms.ui.szx.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.belralia.oms.base.XiubaApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class UriUtils {

    /**
     * A Uri another app may read and write for the file: through the app's FileProvider (authority
     * "&lt;package&gt;.fileprovider") from Android 7 on, with the grants added to the intent.
     */
    public static Uri getUri(Intent intent, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Context context = XiubaApplication.getInstance();
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // The file must lie under a path that the provider's configuration covers, or
            // getUriForFile throws IllegalArgumentException.
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        // Before Android 7 the plain file Uri works, and no grant flags are added.
        return Uri.fromFile(file);
    }

    /**
     * The file path behind a picked Uri; content that has no path is copied into the app's file
     * folder first. Null when it cannot be read.
     */
    public static String getFilePath(Uri uri, Activity activity) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = activity.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME}, null, null, null);
            String name = null;
            if (cursor != null && cursor.moveToFirst()) {
                int dataIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (dataIndex >= 0) {
                    String path = cursor.getString(dataIndex);
                    // The DATA path is used only when it is set and this process can read it;
                    // otherwise the content is copied.
                    if (path != null && new File(path).canRead()) {
                        return path;
                    }
                }
                int nameIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME);
                if (nameIndex >= 0) {
                    name = cursor.getString(nameIndex);
                }
            }
            if (name == null) {
                // Without a display name, the last segment of the Uri names the copy.
                name = uri.getLastPathSegment();
            }
            if (name != null) {
                // Keeps only the last part of the name, so "a/b.jpg" becomes "b.jpg" and the copy
                // stays in the folder.
                name = new File(name).getName();
            }
            // With no name at all, the current time in milliseconds is used; an existing file with
            // the same name is overwritten.
            File file = new File(FileUtils.getFilePath(), name == null ? String.valueOf(System.currentTimeMillis()) : name);
            InputStream in = resolver.openInputStream(uri);
            if (in == null) {
                return null;
            }
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int length;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            out.close();
            in.close();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cursor != null) {
                // Runs on every exit, including the early returns inside the try.
                cursor.close();
            }
        }
    }
}
