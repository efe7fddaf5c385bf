/*
 * Renders churn analysis rows in a ListView from a list of ChurnAnalysisBean.ChurnAnalysisData,
 * with nine text fields per row such as days without trading, trade count and amounts. Rows
 * alternate between white and a list background colour by position, and views are recycled through
 * a ViewHolder kept in the view tag. The list is held by reference, so changes made by its owner
 * appear once the adapter is told to refresh.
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
import com.belralia.oms.bean.ChurnAnalysisBean;

import java.util.List;

public class ChurnAnalysisAdapter extends BaseAdapter {

    private List<ChurnAnalysisBean.ChurnAnalysisData> mList;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Holds only the item of the row bound last. Each getView call overwrites it, so it carries no
     * state from one row to the next.
     */
    private ChurnAnalysisBean.ChurnAnalysisData documentData;

    public ChurnAnalysisAdapter(List<ChurnAnalysisBean.ChurnAnalysisData> list, Context context) {
        this.mList = list;
        this.mContext = context;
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Because the layout is inflated with a null parent, the root element's layout attributes
        // are not applied. The holder is then kept as the view tag for reuse.
        if (convertView == null){
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_churn_analysis, null);
            holder.tvUnTrade = (TextView) convertView.findViewById(R.id.tv_item_churn_analysis_right_un_trade);
            holder.tvTrade = (TextView) convertView.findViewById(R.id.tv_item_churn_analysis_right_trade);
            holder.tvTimes = (TextView) convertView.findViewById(R.id.tv_item_churn_analysis_right_times);
            holder.tvAmount = (TextView) convertView.findViewById(R.id.tv_item_churn_analysis_right_amount);
            holder.tvBeginTrade = (TextView) convertView.findViewById(R.id.tv_item_churn_analysis_right_begin_trade);
            holder.tvSumAmount = (TextView) convertView.findViewById(R.id.tv_item_churn_analysis_right_sum_amount);
            holder.tvPhone = (TextView) convertView.findViewById(R.id.tv_item_churn_analysis_right_phone);
            holder.tvAttacher = (TextView) convertView.findViewById(R.id.tv_item_churn_analysis_right_contact);
            holder.tvAddress = (TextView) convertView.findViewById(R.id.tv_item_churn_analysis_right_address);
            holder.llBg = convertView.findViewById(R.id.ll_item_churn_analysis_right_bg);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches set a colour because a recycled view keeps its last one. Even positions
        // such as 0 and 2 are white, and odd ones such as 1 and 3 use List_bg.
        if (position%2 == 0){
            holder.llBg.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }else {
            holder.llBg.setBackgroundColor(mContext.getResources().getColor(R.color.List_bg));
        }

        // Every text field is set on each bind, so no value from the recycled row's earlier item
        // is left behind.
        documentData = mList.get(position);
        holder.tvUnTrade.setText(documentData.getFUnTradeDays());
        holder.tvTrade.setText(documentData.getFTradeDate());
        holder.tvTimes.setText(documentData.getFTimes());
        holder.tvAmount.setText(documentData.getFAmount());
        holder.tvBeginTrade.setText(documentData.getFBegTradeDate());
        holder.tvSumAmount.setText(documentData.getFSumAmount());
        holder.tvPhone.setText(documentData.getFPhone());
        holder.tvAddress.setText(documentData.getFAddress());
        holder.tvAttacher.setText(documentData.getFAttacher());

        return convertView;
    }

    class ViewHolder{
        public TextView tvUnTrade;//未交易天数
        public TextView tvTrade;//最后交易时间
        public TextView tvTimes;//交易次数
        public TextView tvAmount;//货款金额
        public TextView tvBeginTrade;//开始交易日期
        public TextView tvSumAmount;//历史累计金额
        public TextView tvPhone;//电话
        public TextView tvAddress;//送货地址
        public TextView tvAttacher;//对帐人
        public LinearLayout llBg;//内容位置
    }
}
