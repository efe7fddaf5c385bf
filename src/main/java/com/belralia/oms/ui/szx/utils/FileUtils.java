package com.belralia.oms.ui.szx.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belralia.oms.base.XiubaApplication;
import com.belralia.oms.brodercast.server.ToastManager;
import com.belralia.oms.utils.LoadDialog;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's file folder (external files dir, or internal when there is none) and file helpers.
 */
public class FileUtils {

    public interface Callback {
        void complete(File file);
    }

    private static File getBaseDir() {
        Context context = XiubaApplication.getInstance();
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * The app's file folder, ending with a separator.
     */
    public static String getFilePath() {
        return getBaseDir().getAbsolutePath() + File.separator;
    }

    public static String getFileDir() {
        return getBaseDir().getAbsolutePath();
    }

    /**
     * A sub-folder of the app's file folder, made when missing.
     */
    public static File getFile(String name) {
        File dir = new File(getBaseDir(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private static long lastJpgTime;

    /**
     * A jpg name after the clock in ms, a ms later than the last name when the clock hasn't moved on.
     */
    public static synchronized String getJpgName() {
        lastJpgTime = Math.max(System.currentTimeMillis(), lastJpgTime + 1);
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date(lastJpgTime)) + ".jpg";
    }

    public static String createJpgPath() {
        return getFilePath() + getJpgName();
    }

    public static File createJpg() {
        return new File(createJpgPath());
    }

    /**
     * A new jpg file for the camera to write into.
     */
    public static File createTmpFile(Context context) {
        return createJpg();
    }

    /**
     * The lower-case suffix without the dot; "" when there is none.
     */
    public static String getFileType(String path) {
        if (path == null) {
            return "";
        }
        int dot = path.lastIndexOf('.');
        if (dot < 0 || dot < path.lastIndexOf('/')) {
            return "";
        }
        return path.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    public static String getFileSize(long size) {
        DecimalFormat format = new DecimalFormat("#.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return format.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return format.format(size / (1024.0 * 1024)) + "MB";
        }
        return format.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    /**
     * Downloads url into the app's file folder under its own name and reports the file on the main
     * thread; with showDialog the loading dialog is shown meanwhile. Failures are toasted.
     */
    public static void downloadFile(final String url, final Activity activity, final boolean showDialog, final Callback callback) {
        String name = url.substring(url.lastIndexOf('/') + 1);
        if (name.contains("?")) {
            name = name.substring(0, name.indexOf('?'));
        }
        final File file = new File(getFilePath(), name);
        final Handler handler = new Handler(Looper.getMainLooper());
        if (showDialog) {
            LoadDialog.show(activity);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = false;
                try {
                    Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
                    if (response.isSuccessful()) {
                        InputStream in = response.body().byteStream();
                        OutputStream out = new FileOutputStream(file);
                        byte[] buffer = new byte[8192];
                        int length;
                        while ((length = in.read(buffer)) != -1) {
                            out.write(buffer, 0, length);
                        }
                        out.close();
                        in.close();
                        ok = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    file.delete();
                }
                final boolean downloaded = ok;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (showDialog) {
                            LoadDialog.close();
                        }
                        if (downloaded) {
                            callback.complete(file);
                        } else {
                            ToastManager.show("下载失败");
                        }
                    }
                });
            }
        }).start();
    }
}
