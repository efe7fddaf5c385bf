/*
 * Keeps the logged-in user and two distance limits in static fields shared across the process.
 * getUser reloads from DataStorage whenever the cached user is missing or has an empty result, and
 * it never returns null. isLogin treats a non-empty result as the login marker. logout clears the
 * cached user and stops push tags and the background services.
 */
package com.belralia.oms.ui.szx.model;

import android.content.Context;
import android.text.TextUtils;

import com.belralia.oms.base.XiubaApplication;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.brodercast.server.LocationService;
import com.belralia.oms.brodercast.server.WmsService;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.szx.JPush;

public class UserModel {
    /**
     * These limits are kept only in memory. They read 0 until set, including after a process
     * restart.
     */
    private static int visitMaxDistance;
    private static int FEndMaxDistance;
    private static UserBean user;

    public static int getVisitMaxDistance() {
        return visitMaxDistance;
    }

    public static void setVisitMaxDistance(int visitMaxDistance) {
        UserModel.visitMaxDistance = visitMaxDistance;
    }

    public static int getFEndMaxDistance() {
        return FEndMaxDistance;
    }

    public static void setFEndMaxDistance(int FEndMaxDistance) {
        UserModel.FEndMaxDistance = FEndMaxDistance;
    }

    public static void setUser(UserBean user) {
        UserModel.user = user;
    }

    /**
     * A user whose result is empty is treated as not loaded, so each call retries DataStorage
     * until a logged-in user is found.
     */
    public static UserBean getUser() {
        if (null == user || TextUtils.isEmpty(user.getResult())) {
            user = DataStorage.getLoginData(XiubaApplication.getInstance());
        }

        if (user == null) {
            // The empty fallback is not saved, so the next call tries storage again.
            user = new UserBean();
        }
        return user;
    }

    public static boolean isLogin() {
        return !TextUtils.isEmpty(getUser().getResult());
    }

    public static void logout(Context context){
        // Only the in-memory copy is cleared here. The next getUser reloads from DataStorage, so
        // whatever is stored there decides isLogin afterwards.
        UserModel.user = null;
        JPush.clearTags();
        LocationService.stop(context);
        WmsService.stop(context);
    }
}
