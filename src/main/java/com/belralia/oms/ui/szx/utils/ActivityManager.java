/*
 * Tracks the app's activities through Application lifecycle callbacks and exposes that state
 * through static methods. Each created activity is appended to a shared list and removed when it
 * is destroyed. The last resumed activity is held weakly. A counter of starts minus stops tells
 * whether any activity is visible. The static state fills only after an instance is registered as
 * lifecycle callbacks.
 */
package com.belralia.oms.ui.szx.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.belralia.oms.ui.szx.PLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity管理类
 */
public class ActivityManager implements Application.ActivityLifecycleCallbacks {


    /**
     * Counts started minus stopped activities: two starts and one stop give 1, so isInBack() stays
     * false until the second stop brings the count to 0.
     */
    private static int flag;

    public static boolean isInBack() {
        return flag <= 0;
    }

    /**
     * Uses creation order, so this is the activity created just before the newest one still alive,
     * not necessarily the one shown before it. With one entry or none, it falls back to
     * getCurrentAct().
     */
    public static Activity getPreviousAct() {
        if (activityTask.size() > 1) {
            return activityTask.get(activityTask.size() - 2);
        } else {
            return getCurrentAct();
        }
    }

    /**
     * 关闭指定界面
     * @param cls 指定Activity - 如:Launcher.class
     */
    public static void remove(Class cls) {
        for (int i = 0; i < activityTask.size(); i++) {
            Activity activity = activityTask.get(i);
            // Matches the class exactly, so subclasses of cls are not finished; entries leave the
            // list later through onActivityDestroyed.
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }

    /**
     * Held weakly so a resumed activity can still be collected; once it is, getCurrentAct()
     * returns null instead of falling back to the list.
     */
    private static WeakReference<Activity> currentAct;
    /**
     * Holds strong references, in creation order, until each activity's onActivityDestroyed.
     */
    private static List<Activity> activityTask = new ArrayList<>();

    public static Activity getCurrentAct() {
        if (currentAct != null) {
            return currentAct.get();
        } else {
            if (activityTask.size() > 0) {
                return activityTask.get(activityTask.size() - 1);
            } else {
                return null;
            }
        }
    }

    private static void remove(Activity a) {
        activityTask.remove(a);
    }


    private static void add(Activity activity) {
        activityTask.add(activity);
    }

    /**
     * 关闭所有Activity
     */
    public static void removeAll() {
        for (Activity activity : activityTask) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared at once, so the list is empty before the finished activities are destroyed;
        // their later removal finds nothing.
        activityTask.clear();
    }

    /**
     * 退出系统并清空所有Activity
     */
    public static void exit() {
        removeAll();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        flag++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Set on every resume, so from here on getCurrentAct() returns this activity while it is
        // alive.
        currentAct = new WeakReference<>(activity);
        PLog.e(activity.getLocalClassName(), "任务栈id：" + AppUtils.getTopTask());
        if (getCurrentAct() != null)
            PLog.e(activity.getLocalClassName(), "任务栈id_：" + getCurrentAct().getTaskId());
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        flag--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        remove(activity);
    }
}
