/*
 * Computes the distance in metres between two points, taking longitude before latitude in each
 * pair.
 */
package com.belralia.oms.utils.yzfutils.gdutil;

public class GisTools {

    //获取两个经纬度之间的距离
    public static double getTwoPointLngLatDistance(double lng1, double lat1, double lng2, double lat2) {

        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = rad(lat1 - lat2);
        double b = rad(lng1 - lng2);
        // Haversine formula on a sphere of radius 6378137 m; rounding example: 1234.56789 becomes
        // 1234.5679.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * 6378137.0;
        // 保留四位小数
        s = Math.round(s * 10000) / 10000.0;
        return s;
    }

    //角度转换为弧度
    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }
}
