/*
 * Opens a URL inside the app registered for the weixin scheme. If no app handles it, falls back to
 * an app-store page and then to a browser download page. launchWeChatWithUrl wraps the target in
 * that scheme and checks that some activity resolves it; otherwise it calls openAppStore, which
 * tries a market link first and a fixed web address per package if that fails. Errors are reported
 * with short toasts.
 */
package com.belralia.oms.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class WeChatLauncher {

    /**
     * 启动微信并跳转到指定URL
     * @param context 上下文对象
     * @param targetUrl 要跳转的URL
     */
    public static void launchWeChatWithUrl(Context context, String targetUrl) {
        // A null or empty target stops early, and the toast is shown only when there is a context
        // to show it.
        if (context == null || targetUrl == null || targetUrl.isEmpty()) {
            if (context != null) {
                Toast.makeText(context, "参数异常", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        try {
            // 构造启动微信的Intent
            // weixin://dl/business/?url=编码后的目标地址
            String encodedUrl = Uri.encode(targetUrl);
            // Percent-encoding the target keeps its own ?, & and = from merging into the outer
            // query; for example, a?b=1 becomes a%3Fb%3D1.
            String weChatSchema = "weixin://dl/business/?url=" + encodedUrl;

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(weChatSchema));
            // NEW_TASK lets a context that is not an Activity start the activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // 检查是否安装了微信
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "未安装微信，请先下载", Toast.LENGTH_SHORT).show();
                // 跳转到应用市场下载微信
                openAppStore(context, "com.tencent.mm");
            }

        } catch (Exception e) {
            Toast.makeText(context, "唤醒微信失败：" + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * 跳转到应用商店
     * @param context 上下文
     * @param packageName 要打开的应用包名
     */
    public static void openAppStore(Context context, String packageName) {
        try {
            // 尝试跳转到市场应用（首选）
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // If no market app handles the link, startActivity throws and the catch opens a
            // browser page instead.
            context.startActivity(intent);
        } catch (Exception e) {
            // 跳转到应用市场失败，尝试跳转到浏览器
            String url;
            if (packageName.equals("com.tencent.mm")) {
                url = "https://weixin110.qq.com/download";
            } else if (packageName.equals("com.eg.android.AlipayGphone")) {
                url = "https://d.alipay.com";
            } else {
                url = "https://www.wanandroid.com/tools/apps";
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
