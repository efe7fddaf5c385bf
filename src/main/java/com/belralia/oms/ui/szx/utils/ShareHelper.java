package com.belralia.oms.ui.szx.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.belralia.oms.base.XiubaApplication;
import com.belralia.oms.brodercast.server.ToastManager;
import com.belralia.oms.utils.WeChatLauncher;

import java.io.File;

/**
 * Sharing through the system share sheet; the "wechat" calls aim it at WeChat when it is installed.
 */
public class ShareHelper {

    /**
     * WeChat's package name, used both to aim intents and to open its store page.
     */
    private static final String WECHAT = "com.tencent.mm";

    /**
     * Shares a file given by URL (downloaded first) or by local path. name, when given, is the
     * chooser title.
     */
    public static void shareFile(String urlOrPath, final String name, final Activity activity) {
        if (TextUtils.isEmpty(urlOrPath)) {
            ToastManager.show("没有文件");
            return;
        }
        // Any string starting with "http", "https" included, counts as remote; everything else is
        // taken as a local file path.
        if (urlOrPath.startsWith("http")) {
            FileUtils.downloadFile(urlOrPath, activity, true, new FileUtils.Callback() {
                @Override
                public void complete(File file) {
                    // Runs once the download completes, so the chooser appears only after it.
                    shareFile(file, name, activity);
                }
            });
        } else {
            shareFile(new File(urlOrPath), name, activity);
        }
    }

    public static void shareFile(File file, String name, Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(getMimeType(file.getName()));
        // From Android 7 on, getUri also puts the URI grant flags on this intent, so it has to be
        // called on the intent that is actually sent.
        intent.putExtra(Intent.EXTRA_STREAM, UriUtils.getUri(intent, file));
        // Without a name, the chooser title is "分享" (share).
        activity.startActivity(Intent.createChooser(intent, TextUtils.isEmpty(name) ? "分享" : name));
    }

    /**
     * Opens a stored file in a viewer app; a picture is shared as its image instead. Both are fetched
     * from the path: the bitmap (a list row's type icon) is not the file.
     */
    public static void shareOrOpenFile(String path, Bitmap bitmap, final Activity activity) {
        if (TextUtils.isEmpty(path)) {
            ToastManager.show("没有文件");
            return;
        }
        if (path.startsWith("http")) {
            FileUtils.downloadFile(path, activity, true, new FileUtils.Callback() {
                @Override
                public void complete(File file) {
                    openFile(file, activity);
                }
            });
        } else {
            openFile(new File(path), activity);
        }
    }

    private static void openFile(File file, Activity activity) {
        // Pictures go to the share sheet rather than to a viewer.
        if (getMimeType(file.getName()).startsWith("image/")) {
            shareFile(file, null, activity);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(UriUtils.getUri(intent, file), getMimeType(file.getName()));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            shareFile(file, null, activity);
        }
    }

    public static void shareImg(Bitmap bitmap, Activity activity) {
        String name = FileUtils.getJpgName();
        // The bitmap is saved to a file first because the intent carries a file Uri, not the
        // bitmap; a failed save stops here with a toast.
        if (!BitmapUtils.saveToSdcard(bitmap, FileUtils.getFilePath(), name)) {
            ToastManager.show("图片保存失败");
            return;
        }
        // Same folder and name as the save above, so this is the file just written.
        shareFile(new File(FileUtils.getFilePath(), name), null, activity);
    }

    /**
     * Shares the image at the URL (downloaded first) to WeChat.
     */
    public static void wechatImg(String url, final Activity activity) {
        if (TextUtils.isEmpty(url)) {
            ToastManager.show("没有图片");
            return;
        }
        // There is no "http" check here: the URL always goes through the download.
        FileUtils.downloadFile(url, activity, true, new FileUtils.Callback() {
            @Override
            public void complete(File file) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                // A generic image type, so the file's extension is not consulted.
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, UriUtils.getUri(intent, file));
                startToWechat(intent, activity);
            }
        });
    }

    /**
     * Shares a web page (title, description and link) to WeChat as text.
     */
    public static void wechatWeb(String title, String description, Bitmap thumb, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + description + "\n" + url);
        // The intent is started from the application context, which has no task of its own, so
        // NEW_TASK is needed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startToWechat(intent, XiubaApplication.getInstance());
    }

    private static void startToWechat(Intent intent, Context context) {
        intent.setPackage(WECHAT);
        // resolveActivity returns null when no activity in the WeChat package accepts the intent,
        // as when WeChat is not installed.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            ToastManager.show("未安装微信，请先下载");
            WeChatLauncher.openAppStore(context, WECHAT);
            return;
        }
        context.startActivity(intent);
    }

    private static String getMimeType(String name) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getFileType(name));
        return type == null ? "*/*" : type;
    }
}
