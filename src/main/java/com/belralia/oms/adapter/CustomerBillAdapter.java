/*
 * Fills one statement row for each BillData entry, showing five text values, and colours row
 * backgrounds alternately white and List_bg. The ViewHolder fields are bound to views whose ids do
 * not follow the field names; for example, tvFxsMount is the view with id
 * tv_item_current_bill_money and shows getFXsAmount. Each bind writes every field again, so
 * nothing is carried over when a row is recycled.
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
import com.belralia.oms.bean.CustomerBillBean;

import java.util.List;

/**
 * 客户对账界面
 */

public class CustomerBillAdapter extends BaseAdapter {
    private Context mContext;
    private List <CustomerBillBean.BillData> mList;
    private LayoutInflater inflater;
    public CustomerBillAdapter(List <CustomerBillBean.BillData> mList,Context mContext) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView==null){
            holder=new ViewHolder();
            convertView=inflater.inflate(R.layout.item_current_bill,null);
           // The mapping is fixed here: money view gets FXsAmount, enddate view gets FSkAmount,
           // saler view gets FEndBal, phone view gets FBillType and contact view gets FRemark.
           holder.tvFxsMount= (TextView) convertView.findViewById(R.id.tv_item_current_bill_money);
            holder.tvFskMount= (TextView) convertView.findViewById(R.id.tv_item_current_bill_enddate);
            holder.tvEndBal= (TextView) convertView.findViewById(R.id.tv_item_current_bill_saler);
            holder.tvBillType= (TextView) convertView.findViewById(R.id.tv_item_current_bill_phone);
            holder.tvRemart= (TextView) convertView.findViewById(R.id.tv_item_current_bill_contact);
            holder.llBg = (LinearLayout) convertView.findViewById(R.id.ll_item_current_bill_bg);

            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }
        // Row parity decides the colour, so position 0 is white, position 1 is List_bg, position 2
        // is white again. Both branches set a colour so that a recycled row never keeps the wrong
        // one.
        if (position%2==0){
            holder.llBg.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }else {
            holder.llBg.setBackgroundColor(mContext.getResources().getColor(R.color.List_bg));
        }
        // documentData holds the entry for the row being bound and is overwritten on every call,
        // so after a pass it refers only to the last row bound.
        documentData=mList.get(position);
       holder.tvFxsMount.setText(documentData.getFXsAmount());
        holder.tvFskMount.setText(documentData.getFSkAmount());
        holder.tvEndBal.setText(documentData.getFEndBal());
        holder.tvBillType.setText(documentData.getFBillType());
        holder.tvRemart.setText(documentData.getFRemark());
        return convertView;
    }
    class ViewHolder{
        public TextView tvFxsMount,tvFskMount,tvEndBal,tvBillType,tvRemart;
        public LinearLayout llBg;
    }
    private CustomerBillBean.BillData documentData;
}
