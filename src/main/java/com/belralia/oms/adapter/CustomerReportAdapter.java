/*
 * Shows one customer report row per CustomerData entry with its date, receivable amount, received
 * amount and memo. The first row is given the list_head_orange background and every other row
 * white, so position 0 stands out as the heading row.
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
import com.belralia.oms.bean.CustomerReportBean;

import java.util.List;

public class CustomerReportAdapter extends BaseAdapter {
    private List<CustomerReportBean.CustomerData> mList;
    private Context mContext;
    private LayoutInflater inflater;
    public CustomerReportAdapter(List<CustomerReportBean.CustomerData> mList, Context mContext) {
        this.mList=mList;
        this.mContext=mContext;
        inflater=LayoutInflater.from(mContext);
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
        final ViewHolder holder;
        if (convertView==null){
            holder=new ViewHolder();
            // The row layout is inflated once per new view, and its child lookups are kept in a
            // ViewHolder tag so that recycled rows reuse them.
            convertView=inflater.inflate(R.layout.item_customer_reort,null);
            holder.tvTime= (TextView) convertView.findViewById(R.id.tv_item_customer_report_data);
            holder.tvYs= (TextView) convertView.findViewById(R.id.tv_item_customer_report_ys);
            holder.tvSk= (TextView) convertView.findViewById(R.id.tv_item_customer_report_sk);
            holder.tvRemark= (TextView) convertView.findViewById(R.id.tv_item_customer_report_remark);
            holder.llBg= (LinearLayout) convertView.findViewById(R.id.ll_customer_bg);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }
        // Only position 0 gets the orange heading colour. Every other position sets white
        // explicitly, because a recycled view may have been row 0 before and would otherwise keep
        // the orange.
        if (position==0){
            holder.llBg.setBackgroundColor(mContext.getResources().getColor(R.color.list_head_orange));
        }else {
            holder.llBg.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        // goodsData is reused as a scratch holder for the entry being bound and is replaced on
        // each call.
        goodsData=mList.get(position);
        holder.tvTime.setText(goodsData.getFDate());
        holder.tvYs.setText(goodsData.getFYs());
        holder.tvRemark.setText(goodsData.getFMemo());
        // Each text field is set on every bind, so a recycled row always shows the current entry's
        // values.
        holder.tvSk.setText(goodsData.getFSk());
        return convertView;
    }
     class ViewHolder{
        public TextView tvTime,tvYs,tvRemark,tvSk;
        public LinearLayout llBg;
    }

    private CustomerReportBean.CustomerData goodsData;
}
