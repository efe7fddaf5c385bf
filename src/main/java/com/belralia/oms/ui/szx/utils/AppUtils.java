/*
 * Collects static helpers built on the platform's package, activity and notification services.
 * They cover runtime environment checks, app version and package lookups, a service-running test,
 * shortcuts to vendor autostart settings screens, and a persistent notification. Several lookups
 * use the XiubaApplication instance instead of a passed Context. The version and package lookups
 * catch failures and return 0 or an empty string.
 */
package com.belralia.oms.ui.szx.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.belralia.oms.R;
import com.belralia.oms.base.XiubaApplication;
import com.belralia.oms.ui.szx.Constant;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.List;

public class AppUtils {

    /**
     * 是否在卓易通环境
     *
     * @return
     */
    public static boolean isInZhuoyiEnv() {
        // The class check comes first; the device and cgroup checks run only when that class is
        // absent.
        try {
            Class.forName("com.zytcn.container.ContainerManager");
            return true;
        } catch (ClassNotFoundException e) {
            // 检查设备信息以判断
            String manufacturer = Build.MANUFACTURER.toLowerCase();
            String model = Build.MODEL.toLowerCase();

            // Manufacturer and model are lowercased first, so the match ignores case.
            if (manufacturer.contains("zhuoyi") || model.contains("zyt")) {
                return true;
            }

            // 检查 cgroup 信息
            try {
                // Only the first line of the cgroup file is checked. An empty file gives null,
                // whose contains call throws and is caught, so the method returns false.
                String result = readFile("/proc/self/cgroup");
                if (result.contains("isulad") || result.contains("anco") || result.contains("zhuoyi") || result.contains("zyt")) {
                    return true;
                }
            } catch (Exception ee) {
                // File read failed, not in Zhuoyi environment
            }
        }
        return false;
    }

    /**
     * Returns just the first line, or null when the file is empty.
     */
    private static String readFile(String filePath) throws Exception {
        File file = new File(filePath);
        BufferedReader reader = new BufferedReader(new FileReader(file));
        String line = reader.readLine();
        reader.close();
        return line;
    }

    /**
     * 判断服务是否正常运行
     *
     * @param context
     * @param serviceClsName
     * @return
     */
    public static boolean isServiceWork(Context context, String serviceClsName) {
        android.app.ActivityManager myManager = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Searches only the first 40 running services; on recent Android versions the list holds
        // only the caller's own services.
        List<android.app.ActivityManager.RunningServiceInfo> runningService = myManager
                .getRunningServices(40);
        if (runningService.size() <= 0) {
            return false;
        }
        boolean isWork = false;
        for (int i = 0; i < runningService.size(); i++) {
            // Compares the full class name exactly, so a simple class name never matches.
            if (runningService.get(i).service.getClassName().toString().equals(serviceClsName)) {
                isWork = true;
                break;
            }
        }
        return isWork;
    }

    /**
     * 获取最近任务数
     *
     * @return
     */
    public static int getTopTask() {
        android.app.ActivityManager activityManager = (android.app.ActivityManager) XiubaApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        int taskId = 0;
        List<android.app.ActivityManager.RunningTaskInfo> list = null;
        // Asks for a single task; on recent Android versions only the caller's own tasks come
        // back, and the result stays 0 when the list is empty.
        list = activityManager.getRunningTasks(1);

        if (list.size() > 0) {
            taskId = list.get(0).id;
        }

        return taskId;
    }

    /**
     * 判断包名是否存在
     *
     * @param pkgName
     * @return
     */
    public static boolean checkAppExist(String pkgName) {
        if (TextUtils.isEmpty(pkgName)) {
            return false;
        }
        // On systems that isHarmonyOS() accepts, every non-empty name counts as installed without
        // a lookup.
        if (isHarmonyOS()) {
            return true;
        }
        try {
            // GET_UNINSTALLED_PACKAGES also finds apps that were removed with their data kept.
            XiubaApplication.getInstance().getPackageManager()
                    .getApplicationInfo(pkgName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 关于鸿蒙系统判断，以下方法写全三种情况。
     * 目前中国大陆各主流厂商也都推出了获取系统类型的SDK，所以不要只使用以下方法判断，请先根据各大厂商的sdk接口获取类型，一些小厂商以及其他方法都获取不到时再使用以下方案：
     * @return 是否鸿蒙系统
     */
    public static boolean isHarmonyOS() {
        // Three checks run in order, and the first conclusive one decides.
        try {
            //方式一
            Class.forName("ohos.aafwk.ability.Ability");
            return true;
        } catch (final ClassNotFoundException ignored) {
        }
        try {
            //方式二
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            Object osBrand = buildExClass.getMethod("getOsBrand").invoke(null);
            // When this reflective call succeeds, its answer is final. The manufacturer check
            // below runs only if the class or method is missing or the call throws.
            return "HarmonyOS".equals(osBrand.toString());
        } catch (Exception ignored) {

        }
        //方式三
        if ("HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) || "HONOR".equalsIgnoreCase(Build.MANUFACTURER)) {
            // A HUAWEI device reporting release "2.0" counts as HarmonyOS, while release "10" does
            // not.
            if (Build.VERSION.RELEASE.startsWith("2.") || Build.VERSION.RELEASE.startsWith("3.")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取APP版本号
     *
     * @return 当前应用的版本号
     */
    public static int getAppVersionCode() {
        // Stays 0 when the lookup fails.
        int version = 0;
        try {
            PackageManager manager = XiubaApplication.getInstance().getPackageManager();
            PackageInfo info = manager.getPackageInfo(XiubaApplication.getInstance().getPackageName(), 0);
            version = info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    public static String getAppVersionName() {
        String version = "";
        try {
            PackageManager manager = XiubaApplication.getInstance().getPackageManager();
            PackageInfo info = manager.getPackageInfo(XiubaApplication.getInstance().getPackageName(), 0);
            version = info.versionName;
            // A null or empty name becomes "", and so does a failed lookup.
            if (TextUtils.isEmpty(version)) {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    public static String getAppPackageName() {
        String packageName = "";
        try {
            PackageManager manager = XiubaApplication.getInstance().getPackageManager();
            // Reads the app's own name back through PackageManager; any failure leaves "".
            PackageInfo info = manager.getPackageInfo(XiubaApplication.getInstance().getPackageName(), 0);
            packageName = info.packageName;
            if (TextUtils.isEmpty(packageName)) {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageName;
    }

    /**
     * 华为、小米、魅族、OPPO、VIVO修改系统设置权限
     *
     * @param context
     */
    public static void setRunPermission(Context context) {
        // The brand is compared in lowercase, so "HUAWEI" and "Huawei" both match; a brand not
        // listed here opens nothing.
        if (Build.BRAND == null) return;
        if (Build.BRAND.toLowerCase().equals("huawei") || Build.BRAND.toLowerCase().equals("honor")) {
            try {
                // If this component cannot be started, the exception leads to the older Huawei
                // screen. Brands with a single target let the exception reach the caller.
                showActivity("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity", context);
            } catch (Exception e) {
                showActivity("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.bootstart.BootStartActivity", context);
            }
        } else if (Build.BRAND.toLowerCase().equals("xiaomi")) {
            showActivity("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity", context);
        } else if (Build.BRAND.toLowerCase().equals("oppo")) {
            try {
                // Each failing package falls through to the next in order; an exception from the
                // last one reaches the caller.
                showActivity("com.coloros.phonemanager", context);
            } catch (Exception e) {
                try {
                    showActivity("com.oppo.safe", context);
                } catch (Exception e1) {
                    try {
                        showActivity("com.coloros.oppoguardelf", context);
                    } catch (Exception e2) {
                        showActivity("com.coloros.safecenter", context);
                    }
                }
            }
        } else if (Build.BRAND.toLowerCase().equals("vivo")) {
            showActivity("com.iqoo.secure", context);
        } else if (Build.BRAND.toLowerCase().equals("meizu")) {
            showActivity("com.meizu.safe", context);
        } else if (Build.BRAND.toLowerCase().equals("samsung")) {
            try {
                showActivity("com.samsung.android.sm_cn", context);
            } catch (Exception e) {
                showActivity("com.samsung.android.sm", context);
            }
        } else if (Build.BRAND.toLowerCase().equals("letv")) {
            showActivity("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity", context);
        } else if (Build.BRAND.toLowerCase().equals("smartisan")) {
            showActivity("com.smartisanos.security", context);
        }
    }

    private static void showActivity(String packageName, Context context) {
        // getLaunchIntentForPackage returns null for a package that is not installed or has no
        // launcher entry.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        context.startActivity(intent);
    }

    private static void showActivity(String packageName, String activityDir, Context context) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, activityDir));
        // NEW_TASK lets a Context that is not an activity, such as the application, start the
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void notification(String s, int notification_id, Class<?> cls, Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Request code 0 means calls for the same cls share one PendingIntent, and an
        // existing one is reused.
        PendingIntent pendingIntent = PendingIntent.getActivity(context,
                0, new Intent(context, cls),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        Notification notification = getNotification(s, pendingIntent, context);
        // Ongoing and no-clear flags keep the user from swiping or clearing the notification; a
        // later call with the same id replaces it.
        notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
        manager.notify(notification_id, notification);
    }

    public static Notification getNotification(String s, Context context) {
        // Builds a notification with no tap action.
        return getNotification(s, null, context);
    }

    public static Notification getNotification(String s, PendingIntent pendingIntent, Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(R.drawable.logo)
                .setContentText(s);
        if (pendingIntent != null) builder.setContentIntent(pendingIntent);
        // From Android 8.0 a notification needs a channel; creating an existing channel id again
        // keeps the user's settings for it.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(Constant.BROADCAST_CHANNEL_ID);
            // The channel id doubles as its visible name.
            manager.createNotificationChannel(new NotificationChannel(Constant.BROADCAST_CHANNEL_ID, Constant.BROADCAST_CHANNEL_ID, NotificationManager.IMPORTANCE_HIGH));
        }
        return builder.build();
    }
}
