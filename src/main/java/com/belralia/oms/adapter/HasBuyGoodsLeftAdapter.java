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

/**
 * Customers that bought a goods: the fixed left column with the customer name of each row.
 */
public class HasBuyGoodsLeftAdapter extends BaseAdapter {
    private Context mContext;
    private List<HasBuyGoodsBean.HasGoodsData> mList;

    private LayoutInflater inflater;

    /**
     * The list is kept as given, so it must not be null, and callers that change it must call
     * notifyDataSetChanged.
     */
    public HasBuyGoodsLeftAdapter(List<HasBuyGoodsBean.HasGoodsData> mList, Context context) {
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_has_buy_goods_left, null);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_item_has_buy_goods_left_name);
            holder.llBg = (LinearLayout) convertView.findViewById(R.id.ll_item_has_buy_goods_left_bg);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Rows alternate between white and List_bg, like the right-hand table beside this column.
        if (position % 2 == 0) {
            holder.llBg.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.llBg.setBackgroundColor(mContext.getResources().getColor(R.color.List_bg));
        }

        String name = mList.get(position).getFOrgaName();
        // Names longer than 8 characters get two lines, others one; reset every time because a
        // reused view keeps its old line count.
        if (name != null && name.length() > 8) {
            holder.tvName.setLines(2);
        } else {
            holder.tvName.setLines(1);
        }
        holder.tvName.setText(name);
        return convertView;
    }

    class ViewHolder {
        public LinearLayout llBg;

        public TextView tvName;
    }
}
