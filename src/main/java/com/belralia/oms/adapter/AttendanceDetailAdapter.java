/*
 * Lists per-day attendance details in a ListView, one row per AttendanceDetailBean.DetailData,
 * showing the date, employee name and four check-in times. getView reuses a convertView through
 * its ViewHolder and stripes the background by position. Each time is colored red when its own
 * abnormal flag is "1". Every color is set on every bind, so a recycled row never keeps another
 * row's styling.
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
import com.belralia.oms.bean.AttendanceDetailBean;

import java.util.List;

public class AttendanceDetailAdapter extends BaseAdapter {
    private List<AttendanceDetailBean.DetailData> mList;
    private Context mContext;
    /**
     * Holds only the item bound last; getView overwrites it before reading it.
     */
    private AttendanceDetailBean.DetailData bean;
    /**
     * Created once from the context and reused for every row inflation.
     */
    private LayoutInflater inflater;

    public AttendanceDetailAdapter(List<AttendanceDetailBean.DetailData> mList, Context mContext) {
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
        // The position serves as the id, so ids are not stable when items move.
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
            convertView = inflater.inflate(R.layout.item_attendance_detail, null);
            viewHolder.tvTime = (TextView) convertView.findViewById(R.id.tv_item_attendance_detail_date);
            viewHolder.clerk = (TextView) convertView.findViewById(R.id.clerk);
            viewHolder.tvOne = (TextView) convertView.findViewById(R.id.tv_item_attendance_detail_one);
            viewHolder.tvTwo = (TextView) convertView.findViewById(R.id.tv_item_attendance_detail_two);
            viewHolder.tvThree = (TextView) convertView.findViewById(R.id.tv_item_attendance_detail_three);
            viewHolder.tvFourth = (TextView) convertView.findViewById(R.id.tv_item_attendance_detail_fourth);
            viewHolder.llBg = (LinearLayout) convertView.findViewById(R.id.ll_item_attendance_detail_bg);
            convertView.setTag(viewHolder);
        } else {
            //不为空，获取这个View的持有者
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Even positions are white and odd ones List_bg, so positions 0, 1 and 2 come out white,
        // List_bg and white. Both branches set a color because the row may be recycled.
        if (position%2==0){
            viewHolder.llBg.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }else {
            viewHolder.llBg.setBackgroundColor(mContext.getResources().getColor(R.color.List_bg));
        }

        bean = mList.get(position);
        viewHolder.tvTime.setText(bean.getFDate());
        viewHolder.clerk.setText(bean.getFEmpName());
        viewHolder.tvOne.setText(bean.getFKqTime1());
        viewHolder.tvTwo.setText(bean.getFKqTime2());
        viewHolder.tvThree.setText(bean.getFKqTime3());
        viewHolder.tvFourth.setText(bean.getFKqTime4());

        // Reset on every bind so the name always shows in dark grey.
        viewHolder.clerk.setTextColor(mContext.getResources().getColor(R.color.dark_grey));

        // Each of the four slots is checked on its own: a flag of "1" gives red and any other
        // value gives dark grey. A null flag throws, because equals is called on it.
        if (bean.getFKqTime1AbNormal().equals("1")) {
            viewHolder.tvOne.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            viewHolder.tvOne.setTextColor(mContext.getResources().getColor(R.color.dark_grey));
        }
        if (bean.getFKqTime2AbNormal().equals("1")) {
            viewHolder.tvTwo.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            viewHolder.tvTwo.setTextColor(mContext.getResources().getColor(R.color.dark_grey));
        }
        if (bean.getFKqTime3AbNormal().equals("1")) {
            viewHolder.tvThree.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            viewHolder.tvThree.setTextColor(mContext.getResources().getColor(R.color.dark_grey));
        }
        if (bean.getFKqTime4AbNormal().equals("1")) {
            viewHolder.tvFourth.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            viewHolder.tvFourth.setTextColor(mContext.getResources().getColor(R.color.dark_grey));
        }
        return convertView;
    }


    /**
     * Holds the row's views, which are found once when the row is inflated.
     */
    class ViewHolder {
        //日期
        public TextView tvTime;

        //员工姓名
        public TextView clerk;

        //第一次
        public TextView tvOne;

        public TextView tvTwo;

        public TextView tvThree;

        public TextView tvFourth;

        public LinearLayout llBg;
    }
}
