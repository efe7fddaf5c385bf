/*
 * Shows work report entries as list rows with a date, a week value and content text, inflating a
 * row only when none is recycled and reusing it through a holder in the view tag. getView takes
 * the entry at the requested position and copies its three strings into the holder's text views.
 */
package com.belralia.oms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.bean.WorkReportBean;

import java.util.List;

public class MyWorkReportAdapter extends BaseAdapter {
    private List<WorkReportBean.WorkReportData> mList;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Last entry bound by getView; overwritten on every call and not read elsewhere.
     */
    private WorkReportBean.WorkReportData workReportData;

    public MyWorkReportAdapter(List<WorkReportBean.WorkReportData> list, Context context) {
        mList = list;
        mContext = context;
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
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Only a null convertView leads to inflation and view lookups; otherwise the holder stored
        // in the tag is reused.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_my_work_report, null);
            holder.tvTime = (TextView) view.findViewById(R.id.tv_item_my_work_report_time);
            holder.tvSecond = (TextView) view.findViewById(R.id.tv_item_my_work_report_time_second);
            holder.tvContent = (TextView) view.findViewById(R.id.tv_item_my_work_report_content);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        workReportData = mList.get(i);
        holder.tvTime.setText(workReportData.getFDate());
        // The second time field shows the value from getFWeek.
        holder.tvSecond.setText(workReportData.getFWeek());
        holder.tvContent.setText(workReportData.getFContext());

        return view;
    }

    class ViewHolder {
        public TextView tvTime;
        public TextView tvContent;
        public TextView tvSecond;
    }

}
