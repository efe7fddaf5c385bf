/*
 * Lists the steps of an approval flow, one row per step, with the name, date, memo text and
 * avatar. The step currently in progress gets an orange background and every other step a grey
 * one. Every row after the first also shows an icon chosen from its status code. Row views are
 * reused through a ViewHolder kept in each view's tag.
 */
package com.belralia.oms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belralia.oms.R;
import com.belralia.oms.bean.CostDetailBean;
import com.smart.library.util.FrescoUtils;

import java.util.List;

public class CostDetailAuditAdapter extends BaseAdapter {
    private List<CostDetailBean.CostDetailApprova> mList;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Holds the item bound most recently; it is overwritten at the start of each getView and read
     * only within that call.
     */
    private CostDetailBean.CostDetailApprova documentData;

    public CostDetailAuditAdapter(List<CostDetailBean.CostDetailApprova> mList, Context mContext) {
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
            convertView = inflater.inflate(R.layout.item_cost_detail_audit, null);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_item_cost_detail_audit_name);
            holder.tvStatus = (TextView) convertView.findViewById(R.id.tv_item_cost_detail_audit_status);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_item_cost_detail_audit_time);
            holder.ivIcon = (SimpleDraweeView) convertView.findViewById(R.id.iv_item_cost_detail_audit_icon);
            holder.llBg = (LinearLayout) convertView.findViewById(R.id.llitem_cost_detail_audit_bg);
            holder.ivStatus = (ImageView) convertView.findViewById(R.id.iv_item_cost_detail_audit_status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The text and avatar are set on every bind, so a recycled row always shows the current
        // step's values.
        documentData = mList.get(position);
        holder.tvName.setText(documentData.getFName());
        holder.tvTime.setText(documentData.getFDate());
        holder.tvStatus.setText(documentData.getFMemo());
        holder.ivIcon.setImageURI(FrescoUtils.setUri(documentData.getFImageUrl()));
        //是否当前流程
        if (documentData.getFIsNow().equals("1")) {
            holder.llBg.setBackgroundResource(R.drawable.shape_login_defalute_orange_color);
        } else {
            holder.llBg.setBackgroundResource(R.drawable.shape_login_defalute_grey_color);
        }
        //对应icon背景
        if (position > 0) {
            if (documentData.getFStatus().equals("0")) {
                holder.ivStatus.setImageResource(R.mipmap.ic_audit_apply_3);
            } else if (documentData.getFStatus().equals("1")) {
                holder.ivStatus.setImageResource(R.mipmap.ic_audit_apply_1);
            } else if (documentData.getFStatus().equals("2")) {
                holder.ivStatus.setImageResource(R.mipmap.ic_audit_apply_2);
            } else if (documentData.getFStatus().equals("3")) {
                // Clearing the image in every branch without an icon keeps a recycled view from
                // showing the icon of the row it last displayed.
                holder.ivStatus.setImageBitmap(null);
            } else {
                holder.ivStatus.setImageBitmap(null);
            }
        } else {
            holder.ivStatus.setImageBitmap(null);
        }
        return convertView;
    }

    class ViewHolder {
        public TextView tvName;
        public SimpleDraweeView ivIcon;
        public TextView tvTime;
        public TextView tvStatus;
        public LinearLayout llBg;
        public ImageView ivStatus;
    }
}
