/*
 * Lists InvoicingAnalysisBean.InvoicingData rows as four text columns on an alternating white and
 * List_bg background. item_invoicing_analysis is inflated only when no recycled view is passed in;
 * otherwise the ViewHolder comes back from the tag. Each bind copies getFtotal, getFJh, getFXs and
 * getFBal into the name, Jh, Xs and Jc text views, in that order.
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
import com.belralia.oms.bean.InvoicingAnalysisBean;

import java.util.List;

public class InvoicingAnalysisAdapter extends BaseAdapter {
    private List<InvoicingAnalysisBean.InvoicingData> mList;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Row being bound, reassigned by every getView call and not used elsewhere.
     */
    private InvoicingAnalysisBean.InvoicingData hasBuyDetailData;


    public InvoicingAnalysisAdapter(List<InvoicingAnalysisBean.InvoicingData> mList, Context mContext) {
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
            convertView = inflater.inflate(R.layout.item_invoicing_analysis, null);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_item_invoicing_analysis_name);
            holder.tvJh = (TextView) convertView.findViewById(R.id.tv_item_invoicing_analysis_jh);
            holder.tvXs = (TextView) convertView.findViewById(R.id.tv_item_invoicing_analysis_xs);
            holder.tvJc = (TextView) convertView.findViewById(R.id.tv_item_invoicing_analysis_jc);
            holder.llBg = (LinearLayout) convertView.findViewById(R.id.ll_item_invoicing_analysis_bg);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Even positions are white and odd ones List_bg; both cases set a color, so a reused row
        // gets the correct stripe for its new position.
        if (position % 2 == 0) {
            holder.llBg.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.llBg.setBackgroundColor(mContext.getResources().getColor(R.color.List_bg));
        }
        hasBuyDetailData = mList.get(position);
        // The name column shows getFtotal and the Jc column shows getFBal, so the view names do
        // not match the getters one to one.
        holder.tvName.setText(hasBuyDetailData.getFtotal());
        holder.tvJh.setText(hasBuyDetailData.getFJh());
        holder.tvXs.setText(hasBuyDetailData.getFXs());
        holder.tvJc.setText(hasBuyDetailData.getFBal());

        return convertView;
    }

    class ViewHolder {
        public TextView tvName, tvJh, tvXs, tvJc;
        public LinearLayout llBg;
    }
}
