/*
 * Binds a list of HasBuyGoodsBean.HasGoodsData rows to item_has_buygoods views for a list widget.
 * On a fresh row it looks up the eight child views once and keeps them in a ViewHolder stored as
 * the view's tag. Recycled rows get that holder back from the tag. getView then stripes the row
 * background by position and copies seven string fields of the row's bean into the text views. The
 * constructor keeps the caller's list reference, so the count and rows follow whatever that list
 * holds when the list widget asks.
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
import com.belralia.oms.bean.HasBuyGoodsBean;

import java.util.List;

public class HasBuyGoodsAdapter extends BaseAdapter {
    /**
     * Backing rows; getCount, getItem and getView all index directly into this list, so positions
     * must lie in 0..size-1.
     */
    private List<HasBuyGoodsBean.HasGoodsData> mList;

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Scratch reference to the row being bound, overwritten at the start of each bind and never
     * read outside getView.
     */
    private HasBuyGoodsBean.HasGoodsData documentData;


    public HasBuyGoodsAdapter(List<HasBuyGoodsBean.HasGoodsData> mList, Context mContext) {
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
        // The row id is just the position, so the same bean gets a different id if the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no recycled row: inflate one, resolve its children
        // once and attach the holder with setTag so later reuses skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_has_buygoods, null);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_item_has_buy_time);
            holder.tvCurrentQty = (TextView) convertView.findViewById(R.id.tv_item_has_buy_current_quty);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_item_has_buy_price);
            holder.tvAmount = (TextView) convertView.findViewById(R.id.tv_item_has_buy_amount);
            holder.tvNum = (TextView) convertView.findViewById(R.id.tv_item_has_buy_num);
            holder.tvAllQty = (TextView) convertView.findViewById(R.id.tv_item_has_buy_all_qty);
            holder.tvAllMoney = (TextView) convertView.findViewById(R.id.tv_item_has_buy_all_money);
            holder.llBg = (LinearLayout) convertView.findViewById(R.id.ll_item_has_buy_bg);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Even positions get white and odd ones List_bg, e.g. 0 white, 1 List_bg, 2 white; both
        // branches set a color, so a recycled row never keeps the previous row's stripe.
        if (position % 2 == 0) {
            holder.llBg.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.llBg.setBackgroundColor(mContext.getResources().getColor(R.color.List_bg));
        }
        documentData = mList.get(position);
        holder.tvTime.setText(documentData.getFLastDate());
        holder.tvCurrentQty.setText(documentData.getFQty());
        holder.tvPrice.setText(documentData.getFPrice());
        holder.tvAmount.setText(documentData.getFAmount());
        holder.tvNum.setText(documentData.getFTimes());
        // A null summed quantity is replaced with an empty string here; the other getters are
        // passed to setText unchanged.
        if (documentData.getFSumQty() == null) {
            holder.tvAllQty.setText("");
        } else {
            holder.tvAllQty.setText(documentData.getFSumQty());
        }
        holder.tvAllMoney.setText(documentData.getFSumAmount());
        return convertView;
    }

    class ViewHolder {
        public TextView tvTime, tvCurrentQty, tvPrice, tvAmount, tvNum, tvAllQty, tvAllMoney;
        public LinearLayout llBg;
    }
}
