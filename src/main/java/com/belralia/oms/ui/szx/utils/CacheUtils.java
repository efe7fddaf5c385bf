/*
 * Measures and empties the app's internal and external cache folders by walking each folder tree
 * recursively; a missing cache folder (null or absent) counts as zero bytes and is skipped.
 */
package com.belralia.oms.ui.szx.utils;

import android.content.Context;

import com.belralia.oms.base.XiubaApplication;

import java.io.File;

/**
 * The app's cache folders (internal and external).
 */
public class CacheUtils {

    public static String getTotalCacheSize() {
        Context context = XiubaApplication.getInstance();
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        // An empty cache reads "0KB" here, where getFileSize would give "0B".
        return size == 0 ? "0KB" : FileUtils.getFileSize(size);
    }

    public static void clearAllCache() {
        Context context = XiubaApplication.getInstance();
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        // listFiles returns null when the folder cannot be read, so such a folder adds nothing.
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File child : files) {
                // Children are emptied before their own delete, since File.delete fails on a
                // non-empty folder; the cache folder passed in is kept, only its contents go.
                deleteContents(child);
                child.delete();
            }
        }
    }
}
