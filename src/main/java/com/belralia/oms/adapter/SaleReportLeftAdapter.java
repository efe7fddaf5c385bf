/*
 * Shows each string of a list as one row, shading rows in alternating colours and giving long
 * strings two lines. getCount() reads mList.size() directly, so the list must not be null.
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
import com.belralia.oms.bean.DocumentSearchBean;

import java.util.List;

/**
 * desction:销售统计报表-左侧listview
 */
public class SaleReportLeftAdapter extends BaseAdapter {
    private Context mContext;
    private List<String>  mList;

    private LayoutInflater inflater;
    private DocumentSearchBean.DocumentData documentData;

    public SaleReportLeftAdapter(List<String> mList, Context context) {
        this.mList = mList;
        mContext = context;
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

    /**
     * Inflates a row and caches its two views in a ViewHolder only when no recycled view is given.
     * Otherwise it reuses the holder stored as the view's tag.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {

            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_sale_report_left, null);
            holder.tvNum = convertView.findViewById(R.id.tv_item_sale_report_left_num);
            holder.llBg = convertView.findViewById(R.id.ll_item_saler_report_left_bg);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // Even positions (0, 2, …) get white and odd ones get List_bg. Both branches are needed
        // because a recycled row keeps its old colour.
        if (position%2==0){
            holder.llBg.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }else {
            holder.llBg.setBackgroundColor(mContext.getResources().getColor(R.color.List_bg));
        }

        // A string of more than 8 characters, such as one of 9 characters, gets two lines, while
        // exactly 8 stays on one line. Setting the line count in both branches resets recycled
        // rows.
        if (mList.get(position).length()>8){
            holder.tvNum.setLines(2);
        }else {
            holder.tvNum.setLines(1);
        }
        holder.tvNum.setText((mList.get(position)));
        return convertView;
    }


    class ViewHolder {
        public LinearLayout llBg;

        public TextView tvNum;

        public TextView tvBase;

        public TextView tvQuty;

        public TextView tvSaleMoney;

        public TextView tvSalePersent;

    }
}
