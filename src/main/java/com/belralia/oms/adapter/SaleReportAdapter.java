/*
 * Shows sales report rows as seven text columns with alternating background colours. getView
 * reuses row views through a ViewHolder tag and picks the stripe colour from the row position. It
 * then chooses one or two text lines for all seven columns from the length of the row's total
 * before writing the seven values.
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
import com.belralia.oms.bean.ReportSaleBean;

import java.util.List;

public class SaleReportAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<ReportSaleBean.ReportData> mList;
    private Context mContext;

    /**
     * Row being bound. It is reassigned in each getView call and read only within it.
     */
    private ReportSaleBean.ReportData documentData;


    public SaleReportAdapter(List<ReportSaleBean.ReportData> mList, Context mContext) {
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
            convertView = inflater.inflate(R.layout.item_sale_report, null);
            holder.tvAuxtary = (TextView) convertView.findViewById(R.id.tv_item_sale_report_auxtary);
            holder.tvQuty = (TextView) convertView.findViewById(R.id.tv_item_sale_report_quty);
            holder.tvSaleMoney = (TextView) convertView.findViewById(R.id.tv_item_sale_report_money);
            holder.tvSalePersent = (TextView) convertView.findViewById(R.id.tv_item_sale_report_money_persent);
            holder.tvRate = (TextView) convertView.findViewById(R.id.tv_item_sale_rat);
            holder.tvRatePercent = (TextView) convertView.findViewById(R.id.tv_item_sale_report_rat_percent);
            holder.tvNum = (TextView) convertView.findViewById(R.id.tv_item_sale_report_num);
            holder.llBg = (LinearLayout) convertView.findViewById(R.id.ll_sale_report_bg);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Even positions get white and odd ones the List_bg colour, so positions 0, 2 and 4 are
        // white and 1 and 3 are tinted. The colour depends on position, not on the item, so it
        // stays right when views are recycled.
        if (position % 2 == 0) {
            holder.llBg.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.llBg.setBackgroundColor(mContext.getResources().getColor(R.color.List_bg));
        }
        documentData = mList.get(position);
        // FTotal only sizes the row and is not itself displayed. A total of "123456789" (9
        // characters) gives every column two lines, while "12345678" keeps them at one, so all
        // columns of a row share one height.
        if(documentData.getFTotal().length() > 8){
            holder.tvAuxtary.setLines(2);
            holder.tvQuty.setLines(2);
            holder.tvSaleMoney.setLines(2);
            holder.tvSalePersent.setLines(2);
            holder.tvRate.setLines(2);
            holder.tvRatePercent.setLines(2);
            holder.tvNum.setLines(2);
        }else {
            holder.tvAuxtary.setLines(1);
            holder.tvQuty.setLines(1);
            holder.tvSaleMoney.setLines(1);
            holder.tvSalePersent.setLines(1);
            holder.tvRate.setLines(1);
            holder.tvRatePercent.setLines(1);
            holder.tvNum.setLines(1);
        }
        holder.tvAuxtary.setText(documentData.getFAuxQty());
        holder.tvQuty.setText(documentData.getFQty());
        holder.tvSaleMoney.setText(documentData.getFAmount());
        holder.tvSalePersent.setText(documentData.getFAmountRate());
        holder.tvRate.setText(documentData.getFProfit());
        holder.tvRatePercent.setText(documentData.getFProfitRate());
        holder.tvNum.setText(documentData.getFOrder());
        return convertView;
    }

    class ViewHolder {

        public TextView tvAuxtary;
        public TextView tvQuty;
        public TextView tvSaleMoney;
        public TextView tvNum;
        public TextView tvRate;
        public TextView tvRatePercent;
        public TextView tvSalePersent;
        public LinearLayout llBg;
    }


}
