package com.belralia.oms.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.belralia.oms.bean.SendGoodsNewBean;

import java.util.Locale;

/**
 * Delivery bills as rows of texts with the distance from the device to the customer. The distance
 * is shown only when both the bill and the device have a position (a coordinate of exactly 0
 * counts as unknown).
 */
public abstract class SendGoodsDistanceAdapter extends VTextRowsAdapter<SendGoodsNewBean.SendGoods> {

    private final int distanceId;
    private double latitude;
    private double longitude;

    protected SendGoodsDistanceAdapter(Context mContext, int layoutId, int distanceId, int... textIds) {
        super(mContext, layoutId, textIds);
        this.distanceId = distanceId;
    }

    /**
     * Device latitude; the rows are redrawn with the new distances.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
        notifyDataSetChanged();
    }

    /**
     * Device longitude; the rows are redrawn with the new distances.
     */
    public void setLongitude(double longitude) {
        this.longitude = longitude;
        notifyDataSetChanged();
    }

    @Override
    public void fillData(int position, View v) {
        super.fillData(position, v);
        SendGoodsNewBean.SendGoods item = mData.get(position);
        TextView tvDistance = (TextView) v.findViewById(distanceId);
        String distance = distance(item.getFGpsX(), item.getFGpsY());
        if (distance == null) {
            tvDistance.setVisibility(View.GONE);
        } else {
            tvDistance.setVisibility(View.VISIBLE);
            tvDistance.setText(distance);
        }
    }

    /**
     * FGpsX is the latitude and FGpsY the longitude. Returns null when a position is unknown;
     * below 1000 m the distance is in metres, otherwise in kilometres with two decimals.
     */
    private String distance(double gpsX, double gpsY) {
        if (gpsX == 0 || gpsY == 0 || latitude == 0 || longitude == 0) {
            return null;
        }
        float metres = AMapUtils.calculateLineDistance(new LatLng(gpsX, gpsY), new LatLng(latitude, longitude));
        if (metres < 1000) {
            return (int) metres + "m";
        }
        return String.format(Locale.US, "%.2fkm", metres / 1000f);
    }
}
