/*
 * Lists per-employee attendance totals in a ListView, one row per
 * AttendanceTotalBean.AttendanceTotalData. Each row shows the name, department, late count and the
 * counts of missed start and end check-ins. getView reuses a convertView through its ViewHolder,
 * stripes the background by position and copies the five strings from the bean without formatting
 * them.
 */
package com.belralia.oms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.bean.AttendanceTotalBean;

import java.util.List;

public class AttendanceTotalAdapter extends BaseAdapter {
    private List<AttendanceTotalBean.AttendanceTotalData> mList;
    private Context mContext;
    /**
     * Holds only the item bound last; it is overwritten on every getView.
     */
    private AttendanceTotalBean.AttendanceTotalData bean;
    private LayoutInflater inflater;

    public AttendanceTotalAdapter(List<AttendanceTotalBean.AttendanceTotalData> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids do not follow items when the list changes order.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        //如果缓存convertView为空，则需要创建View
        //等于null 就证明这个item为新的
        if (convertView == null) {
            viewHolder = new ViewHolder();
            //自定义的布局文件
            convertView = inflater.inflate(R.layout.item_attendance_total, null);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_item_attendance_total_name);
            viewHolder.tvDepart = (TextView) convertView.findViewById(R.id.tv_item_attendance_total_depart);
            viewHolder.tvCd = (TextView) convertView.findViewById(R.id.tv_item_attendance_total_cd);
            viewHolder.tvSbwdk = (TextView) convertView.findViewById(R.id.tv_item_attendance_total_sbwdk);
            viewHolder.tvXbwdk = (TextView) convertView.findViewById(R.id.tv_item_attendance_total_xbwdk);
            viewHolder.llBg = (LinearLayout) convertView.findViewById(R.id.ll_item_attendance_total_bg);
            convertView.setTag(viewHolder);
        } else {
            //不为空，获取这个View的持有者
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Even positions are white and odd ones List_bg, so position 3 gets List_bg. Both branches
        // set a color because the row may be recycled.
        if (position%2==0){
            viewHolder.llBg.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }else {
            viewHolder.llBg.setBackgroundColor(mContext.getResources().getColor(R.color.List_bg));
        }

        bean = mList.get(position);

        viewHolder.tvName.setText(bean.getFUserName());
        viewHolder.tvDepart.setText(bean.getFDeptName());
        // The counts arrive as strings and are shown exactly as received.
        viewHolder.tvCd.setText(bean.getFLateTimes());
        viewHolder.tvSbwdk.setText(bean.getFNoKqOnTimes());
        viewHolder.tvXbwdk.setText(bean.getFNoKqOffTimes());

        return convertView;
    }


    /**
     * Caches the row's child views, found once when the row is inflated.
     */
    class ViewHolder {
        //姓名
        public TextView tvName;

        //部门
        public TextView tvDepart;

        //迟到
        public TextView tvCd;

        //上班未打卡
        public TextView tvSbwdk;

        //下班未打卡
        public TextView tvXbwdk;

        public LinearLayout llBg;
    }
}
