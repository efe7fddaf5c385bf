package com.belralia.oms.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.amap.api.maps.model.LatLng;
import com.smart.library.util.ToastUtil;

/**
 * Hands a destination to an installed navigation app (AMap, Baidu Maps or Google Maps).
 */
public class NavigationUtil {

    /**
     * Whether the app with this package name is installed.
     */
    public static boolean isAvilible(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * AMap takes GCJ-02 coordinates, as the position already is.
     */
    public static void goToGaoDeMap(Context context, LatLng latLng) {
        Uri uri = Uri.parse("amapuri://route/plan/?dlat=" + latLng.latitude + "&dlon=" + latLng.longitude + "&dev=0&t=0");
        start(context, uri, "com.autonavi.minimap");
    }

    /**
     * Baidu Maps is told the position is GCJ-02 (coord_type=gcj02).
     */
    public static void goToBaiDuMap(Context context, LatLng latLng) {
        Uri uri = Uri.parse("baidumap://map/direction?destination=" + latLng.latitude + "," + latLng.longitude
                + "&coord_type=gcj02&mode=driving");
        start(context, uri, "com.baidu.BaiduMap");
    }

    public static void goGugeMap(Context context, LatLng latLng) {
        Uri uri = Uri.parse("google.navigation:q=" + latLng.latitude + "," + latLng.longitude);
        start(context, uri, "com.google.android.apps.maps");
    }

    private static void start(Context context, Uri uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(packageName);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast(context, "没有安装该地图应用");
        }
    }
}
