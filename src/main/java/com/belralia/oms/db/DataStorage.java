/*
 * Wraps the easeui DataStorage string store and layers typed getters and setters on it, converting
 * objects to and from JSON with Gson under fixed keys. The object getters fall back either to a
 * new default instance (login data, alarm settings, stock conditions) or to null (attendance
 * times, home config), so callers need to null-check only the latter. setMergeCurrSupplier writes
 * through the application instance, so it needs no Context but does need XiubaApplication to be
 * created.
 */
package com.belralia.oms.db;

import android.content.Context;
import android.text.TextUtils;

import com.belralia.oms.base.XiubaApplication;
import com.belralia.oms.bean.AlarmBean;
import com.belralia.oms.bean.AttendanceTimeBean;
import com.belralia.oms.bean.CommonlyBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.ui.report.StockDetailTermActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * SharedPreference数据存储: the app's stored values, kept as strings (objects as JSON).
 */
public class DataStorage {

    /**
     * Every typed method in this class reads or writes through this pair, which delegates to the
     * easeui store.
     */
    public static void setData(Context context, String key, String value) {
        com.hyphenate.easeui.sputil.DataStorage.setData(context, key, value);
    }

    public static String getData(Context context, String key) {
        return com.hyphenate.easeui.sputil.DataStorage.getData(context, key);
    }

    /**
     * 登录信息, stored under "loginData"; an empty UserBean when nothing is stored.
     */
    public static UserBean getLoginData(Context context) {
        String json = getData(context, "loginData");
        UserBean userBean = null;
        if (!TextUtils.isEmpty(json)) {
            // fromJson returns null for the JSON text "null", which also falls back to an empty
            // UserBean; malformed JSON throws JsonSyntaxException to the caller.
            userBean = new Gson().fromJson(json, UserBean.class);
        }
        return userBean == null ? new UserBean() : userBean;
    }

    /**
     * 考勤提醒设置, stored under "alarmData"; the default settings when nothing is stored.
     */
    public static AlarmBean getAlarmData(Context context) {
        String json = getData(context, "alarmData");
        AlarmBean alarmBean = null;
        if (!TextUtils.isEmpty(json)) {
            alarmBean = new Gson().fromJson(json, AlarmBean.class);
        }
        return alarmBean == null ? new AlarmBean() : alarmBean;
    }

    /**
     * 考勤时间, stored under "alarmTime"; null when nothing is stored.
     */
    public static List<AttendanceTimeBean.AttendanceTimeData> getAlarmTime(Context context) {
        String json = getData(context, "alarmTime");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // The anonymous TypeToken subclass keeps the generic element type, so the elements come
        // back as AttendanceTimeData objects rather than maps.
        return new Gson().fromJson(json, new TypeToken<List<AttendanceTimeBean.AttendanceTimeData>>() {
        }.getType());
    }

    /**
     * 首页配置, stored under "commonLyResult" by CommonlyFrgment; null when nothing is stored.
     */
    public static CommonlyBean.CommonLyResult getCommonLyResult(Context context) {
        String json = getData(context, "commonLyResult");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return new Gson().fromJson(json, CommonlyBean.CommonLyResult.class);
    }

    /**
     * 是否合并供应商 ("1"/"0"), stored under "merge_supplier".
     */
    public static String getMergeSupplier(Context context) {
        String merge = getData(context, "merge_supplier");
        // A missing or empty value reads as "0", not merged.
        return TextUtils.isEmpty(merge) ? "0" : merge;
    }

    /**
     * 是否合并币别 ("1"/"0"), stored under "merge_curr_supplier".
     */
    public static void setMergeCurrSupplier(String mergeCurr) {
        // Uses the application instance as the Context, so callers without one can store the flag.
        setData(XiubaApplication.getInstance(), "merge_curr_supplier", mergeCurr);
    }

    /**
     * 即时库存查询条件, stored under "stockData".
     */
    public static void setStockData(StockDetailTermActivity.InitPageData initPageData, Context context) {
        // Overwrites the previous conditions as one JSON string, which getStockData reads back.
        setData(context, "stockData", new Gson().toJson(initPageData));
    }

    public static StockDetailTermActivity.InitPageData getStockData(Context context) {
        String json = getData(context, "stockData");
        StockDetailTermActivity.InitPageData initPageData = null;
        if (!TextUtils.isEmpty(json)) {
            initPageData = new Gson().fromJson(json, StockDetailTermActivity.InitPageData.class);
        }
        // Empty or missing data yields fresh default conditions, never null.
        return initPageData == null ? new StockDetailTermActivity.InitPageData() : initPageData;
    }
}
