/*
 * Shows the result rows of a cost search: employee, date, organisation, type, amount, goods
 * quantity and avatar. The remark appears only when it is non-empty, and a paid badge appears only
 * when the payment flag is "1". Row views are reused through a ViewHolder stored in each view's
 * tag.
 */
package com.belralia.oms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belralia.oms.R;
import com.belralia.oms.bean.CostListBean;
import com.smart.library.util.FrescoUtils;

import java.util.List;

public class CostSearchListAdapter extends BaseAdapter {
    private List<CostListBean.CostListData> mList;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Holds the entry bound most recently; each getView call overwrites it before filling the row.
     */
    private CostListBean.CostListData costListData;


    public CostSearchListAdapter(List<CostListBean.CostListData> mList, Context mContext) {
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
        // Views are looked up only when a row is first inflated; recycled rows get their holder
        // back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_cost_search_list, null);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_item_cost_list_name);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_item_cost_list_time);
            holder.tvCustomer = (TextView) convertView.findViewById(R.id.tv_item_cost_list_customer);
            holder.tvType = (TextView) convertView.findViewById(R.id.tv_item_cost_list_type);
            holder.tvRemark = (TextView) convertView.findViewById(R.id.tv_item_cost_list_remark);
            holder.tvMoney = (TextView) convertView.findViewById(R.id.tv_item_cost_list_money);
            holder.tvGoodsQuty = (TextView) convertView.findViewById(R.id.tv_item_cost_list_goods_quty);
            holder.ivIcon = (SimpleDraweeView) convertView.findViewById(R.id.iv_item_cost_list_icon);
            holder.ivHasPay = (ImageView) convertView.findViewById(R.id.iv_item_cost_list_has_pay);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        costListData = mList.get(position);
        holder.tvName.setText(costListData.getFEmp());
        holder.tvTime.setText(costListData.getFDate());
        holder.tvCustomer.setText(costListData.getFOrgaName());
        holder.tvType.setText(costListData.getFType());
        holder.tvMoney.setText(costListData.getFAmount());
        holder.tvGoodsQuty.setText(costListData.getFQty());
        // An empty remark hides the remark view. Visibility is set in both branches so a recycled
        // row whose last item had a remark does not keep showing it; getFRemark must not return
        // null.
        if (costListData.getFRemark().equals("")) {
            holder.tvRemark.setVisibility(View.GONE);
        } else {
            holder.tvRemark.setVisibility(View.VISIBLE);
            holder.tvRemark.setText(costListData.getFRemark());
        }
        // Only the exact string "1" shows the paid badge, e.g. "0" or "" hides it; the badge is
        // explicitly hidden otherwise so a reused row never keeps it.
        if (costListData.getFPayMentOk().equals("1")) {
            holder.ivHasPay.setVisibility(View.VISIBLE);
        } else {
            holder.ivHasPay.setVisibility(View.GONE);
        }
        holder.ivIcon.setImageURI(FrescoUtils.setUri(costListData.getFImageUrl()));
        return convertView;
    }

    class ViewHolder {
        public TextView tvName;
        public TextView tvTime;
        public TextView tvCustomer;
        public TextView tvType;
        public TextView tvRemark;
        public TextView tvMoney;
        public TextView tvGoodsQuty;
        public SimpleDraweeView ivIcon;
        public ImageView ivHasPay;
    }
}
