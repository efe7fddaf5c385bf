package com.belralia.oms.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class AlipayLauncher {
    public static void launchAlipayWithUrl(Context context, String url) {
        if (context == null || url == null || url.isEmpty()) {
            // 没有 Context 时无法弹出提示
            if (context != null) {
                Toast.makeText(context, "参数异常", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        try {
            // Uri.encode escapes the whole target so it travels as one url parameter; for example
            // a target containing "a=1&b=2" becomes "a%3D1%26b%3D2" and does not split into extra
            // link parameters.
            String alipayUrl = "alipay://platformapi/startapp?appId=60000002&url=" + Uri.encode(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(alipayUrl));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // 判断支付宝客户端是否安装
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                // 未安装支付宝，提示用户下载
                Toast.makeText(context, "未安装支付宝，请先下载", Toast.LENGTH_SHORT).show();
                // 跳转到应用商店
                openAppStore(context, "com.eg.android.AlipayGphone");
            }
        } catch (Exception e) {
            Toast.makeText(context, "唤醒支付宝失败：" + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    private static void openAppStore(Context context, String packageName) {
        WeChatLauncher.openAppStore(context, packageName);
    }
}
