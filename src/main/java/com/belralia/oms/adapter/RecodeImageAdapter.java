/*
 * Binds attendance record images to list rows, each showing a picture loaded through FrescoUtils
 * with the record's time and GPS address text. getCount and getView read the list passed to the
 * constructor directly. getView inflates item_recode_image only for new rows and caches its three
 * views in a ViewHolder tag. On every bind it also resizes the picture to a square.
 */
package com.belralia.oms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belralia.oms.R;
import com.belralia.oms.bean.AttendanceRecodeBean;
import com.smart.library.util.DeviceUtils;
import com.smart.library.util.FrescoUtils;

import java.util.List;

public class RecodeImageAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<AttendanceRecodeBean.RecodeImageData> mList;
    /**
     * Layout params of the image being bound. They are reassigned on every getView call, so
     * nothing is kept between rows.
     */
    private RelativeLayout.LayoutParams lp;

    private Context mContext;

    public RecodeImageAdapter(List<AttendanceRecodeBean.RecodeImageData> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // A recycled convertView already carries its ViewHolder in its tag, so inflation and
            // findViewById run only for rows that are new.
            convertView = inflater.inflate(R.layout.item_recode_image, null);
            holder.ivIcon = (SimpleDraweeView) convertView.findViewById(R.id.iv_item_recode_image);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_item_recode_image_time);
            holder.tvAddress = (TextView) convertView.findViewById(R.id.tv_item_recode_image_address);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AttendanceRecodeBean.RecodeImageData data = mList.get(position);

        holder.ivIcon.setImageURI(FrescoUtils.setUri(data.getFImageUrl()));
        lp = (RelativeLayout.LayoutParams) holder.ivIcon.getLayoutParams();
        // The cast applies to the difference before the integer division, so halving truncates.
        // For example, a 1080 px screen minus 60 px gives 1020, which makes a 510 px square.
        int size = (int) (DeviceUtils.getScreenWidth() - DeviceUtils.dipToPx(20)) / 2;
        lp.width = size;
        lp.height = size;
        // Setting the params again makes the view take the changed width and height.
        holder.ivIcon.setLayoutParams(lp);
        holder.tvTime.setText(data.getFTime());
        holder.tvAddress.setText(data.getFGpsAdd());

        return convertView;
    }

    class ViewHolder {

        public SimpleDraweeView ivIcon;
        public TextView tvTime;
        public TextView tvAddress;
    }
}
