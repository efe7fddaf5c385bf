package com.belralia.oms.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.belralia.oms.R;
import com.belralia.oms.base.adapter.VBaseAdapter;
import com.belralia.oms.bean.SendGoodsNewBean;

import java.util.Locale;

/**
 * Loading order of a car: the rows come in loading order, numbered from 1, each with customer,
 * bill number, address, quantity and the distance from the device to the customer. The distance
 * is shown only when both positions are known (a coordinate of exactly 0 counts as unknown).
 */
public class LoadCarAdapter extends VBaseAdapter<SendGoodsNewBean.SendGoods> {

    private double latitude;
    private double longitude;

    public LoadCarAdapter(Context mContext) {
        super(mContext);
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
        ViewHolder vh = (ViewHolder) v.getTag();
        SendGoodsNewBean.SendGoods item = mData.get(position);
        vh.tvIndex.setText(String.valueOf(position + 1));
        vh.tvName.setText(item.getFOrgaName());
        vh.tvBillNo.setText(item.getFBillNo());
        vh.tvAddress.setText(item.getFAddress());
        vh.tvQty.setText(item.getFQty());
        String distance = distance(item.getFGpsX(), item.getFGpsY());
        if (distance == null) {
            vh.tvDistance.setVisibility(View.GONE);
        } else {
            vh.tvDistance.setVisibility(View.VISIBLE);
            vh.tvDistance.setText(distance);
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

    @Override
    public View generateView(int position) {
        View v = mLayoutInflater.inflate(R.layout.item_load_car, null, false);
        ViewHolder vh = new ViewHolder();
        vh.tvIndex = (TextView) v.findViewById(R.id.tv_item_load_car_index);
        vh.tvName = (TextView) v.findViewById(R.id.tv_item_load_car_name);
        vh.tvBillNo = (TextView) v.findViewById(R.id.tv_item_load_car_bill_no);
        vh.tvAddress = (TextView) v.findViewById(R.id.tv_item_load_car_address);
        vh.tvQty = (TextView) v.findViewById(R.id.tv_item_load_car_qty);
        vh.tvDistance = (TextView) v.findViewById(R.id.tv_item_load_car_distance);
        v.setTag(vh);
        return v;
    }

    class ViewHolder {
        TextView tvIndex;
        TextView tvName;
        TextView tvBillNo;
        TextView tvAddress;
        TextView tvQty;
        TextView tvDistance;
    }
}
