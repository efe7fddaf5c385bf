package com.belralia.oms.ui.szx.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.smart.library.util.ToastUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Map helpers: a distance for display and handing a position to the phone's map app.
 */
public class MapUtils {

    /**
     * Metres under 1000 as "850米", longer distances in kilometres with two decimals, e.g. "1.25公里".
     */
    public static String distanceConverter(int distance) {
        if (distance < 1000) {
            return distance + "米";
        }
        return new BigDecimal(distance).divide(new BigDecimal(1000), 2, RoundingMode.HALF_UP).toPlainString() + "公里";
    }

    /**
     * Opens the map app at the position (latitude, longitude); a position of 0 is no position.
     */
    public static void openMap(double latitude, double longitude, Activity activity) {
        if (latitude == 0 && longitude == 0) {
            ToastUtil.showToast(activity, "没有定位信息");
            return;
        }
        Uri uri = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast(activity, "没有安装地图应用");
        }
    }
}
