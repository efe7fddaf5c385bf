/*
 * Renders goods purchase lines as list rows whose layout switches on a mode string and on each
 * item's gift marker. The constructor fixes flag for the adapter's lifetime. getView reuses row
 * views through a ViewHolder tag. Because rows are recycled, every branch sets visibility
 * explicitly rather than relying on the layout default.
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
import com.belralia.oms.bean.GoodsBuyBean;

import java.util.List;

public class ReportDetailAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<GoodsBuyBean.GoodsData> mList;
    private Context mContext;

    /**
     * Item currently being bound. It is overwritten at the start of each getView call, so it holds
     * no state between calls.
     */
    private GoodsBuyBean.GoodsData goodsData;

    /**
     * Mode string compared with "detail" in getView; any other value, including a different letter
     * case, takes the dated layout. It must be non-null, because getView calls equals on it.
     */
    private String flag;

    public ReportDetailAdapter(List<GoodsBuyBean.GoodsData> mList, Context mContext, String flag) {
        this.mList = mList;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.flag = flag;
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
            convertView = inflater.inflate(R.layout.item_report_detail, null);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_item_report_detail_time);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_item_report_detail_name);
            holder.tvQuty = (TextView) convertView.findViewById(R.id.tv_item_report_detail_quty);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_item_report_detail_price);
            holder.tvMoney = (TextView) convertView.findViewById(R.id.tv_item_report_detail_money);
            holder.llGift = (LinearLayout) convertView.findViewById(R.id.ll_item_report_detail_gift);
            holder.tvBarCode = (TextView) convertView.findViewById(R.id.tv_item_report_detail_bar_code);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        goodsData = mList.get(position);
        // In "detail" mode the first text view shows the item name and the name view is hidden.
        // Otherwise the same view shows the date, and the name view shows the organisation name
        // and is made visible again in case the recycled row had hidden it.
        if (flag.equals("detail")) {
            holder.tvTime.setText(goodsData.getFItemName());
            holder.tvName.setVisibility(View.GONE);
        } else {
            holder.tvName.setVisibility(View.VISIBLE);
            holder.tvTime.setText(goodsData.getFDate());
            holder.tvName.setText(goodsData.getFOrgaName());
        }

        holder.tvQuty.setText(goodsData.getFQty());
        // An empty bar code hides its view and any other value is shown. Both branches set
        // visibility because a recycled row may still carry the previous item's state.
        if (goodsData.getFBarCode().equals("")) {
            holder.tvBarCode.setVisibility(View.GONE);
        } else {
            holder.tvBarCode.setVisibility(View.VISIBLE);
            holder.tvBarCode.setText(goodsData.getFBarCode());
        }
        // Gift lines (FZp equal to 1) show the gift layout, hide the amount and put the gift type
        // text into the price view. Every other value shows price and amount and hides the gift
        // layout.
        if (goodsData.getFZp() == 1) {
            holder.llGift.setVisibility(View.VISIBLE);
            holder.tvMoney.setVisibility(View.GONE);
            holder.tvPrice.setText(goodsData.getFZpType());
        } else {
            holder.llGift.setVisibility(View.GONE);
            holder.tvMoney.setVisibility(View.VISIBLE);
            holder.tvPrice.setText(goodsData.getFPrice());
            holder.tvMoney.setText(goodsData.getFAmount());
        }
        return convertView;
    }

    class ViewHolder {

        public TextView tvTime;
        public TextView tvName;
        public TextView tvQuty;
        public TextView tvMoney;
        public TextView tvPrice;
        public LinearLayout llGift;
        public TextView tvBarCode;
    }
}
