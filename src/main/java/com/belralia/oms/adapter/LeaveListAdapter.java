/*
 * Shows BussinessListBean.BussinessListData entries as item_leave_list rows. Each row has an
 * avatar loaded through FrescoUtils from getFImageUrl, plus the employee, a from-to time range,
 * the cause, the type and the time length. Views are cached in a ViewHolder set as the row's tag
 * on first inflation and reused when a row is recycled. The constructor keeps the caller's list
 * reference, so the count follows that list.
 */
package com.belralia.oms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belralia.oms.R;
import com.belralia.oms.bean.BussinessListBean;
import com.smart.library.util.FrescoUtils;

import java.util.List;

public class LeaveListAdapter extends BaseAdapter {
    private List<BussinessListBean.BussinessListData> mList;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Scratch reference to the entry being bound, overwritten on every getView call.
     */
    private BussinessListBean.BussinessListData bussinessListData;

    public LeaveListAdapter(List<BussinessListBean.BussinessListData> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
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
            convertView = inflater.inflate(R.layout.item_leave_list, null);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_item_leave_name);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_item_leave_time);
            holder.tvDay = (TextView) convertView.findViewById(R.id.tv_item_leave_day);
            holder.tvReson = (TextView) convertView.findViewById(R.id.tv_item_leave_reson);
            holder.tvType = (TextView) convertView.findViewById(R.id.tv_item_leave_type);
            // The avatar is a Fresco SimpleDraweeView, so the image is loaded from a URI rather
            // than set as a bitmap.
            holder.ivIcon = (SimpleDraweeView) convertView.findViewById(R.id.iv_item_leave_icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bussinessListData = mList.get(position);
        holder.ivIcon.setImageURI(FrescoUtils.setUri(bussinessListData.getFImageUrl()));
        holder.tvName.setText(bussinessListData.getFEmp());
        // The two times are joined by an arrow, so a from value of 09:00 and a to value of 12:00
        // read "09:00 → 12:00".
        holder.tvTime.setText(bussinessListData.getFFromTime() + " → " + bussinessListData.getFToTime());
        holder.tvReson.setText(bussinessListData.getFCause());
        holder.tvType.setText(bussinessListData.getFType());
        // The day view shows getFTimeLong as the entry gives it, with no formatting.
        holder.tvDay.setText(bussinessListData.getFTimeLong());
        return convertView;
    }

    class ViewHolder {
        public TextView tvName, tvTime, tvDay, tvReson, tvType;
        public SimpleDraweeView ivIcon;
    }
}
