package com.belralia.oms.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.base.adapter.VBaseAdapter;
import com.belralia.oms.bean.SendTable2;

/**
 * Delivered bills: one bill per row with customer, bill number, time, phone, address, amount,
 * received amount and remark.
 */
public class SendGoodsNewAdapter extends VBaseAdapter<SendTable2> {

    public SendGoodsNewAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void fillData(int position, View v) {
        ViewHolder vh = (ViewHolder) v.getTag();
        SendTable2 item = mData.get(position);
        vh.tvName.setText(item.getFOrgaName());
        vh.tvBillNo.setText(item.getFBillNo());
        vh.tvTime.setText(item.getFTime());
        vh.tvPhone.setText(item.getFPhone());
        vh.tvAddress.setText(item.getFAddress());
        vh.tvAmount.setText(item.getFAmount());
        vh.tvSkAmount.setText(item.getFSkAmount());
        vh.tvRemark.setText(item.getFRemark());
    }

    @Override
    public View generateView(int position) {
        View v = mLayoutInflater.inflate(R.layout.item_send_goods_new, null, false);
        ViewHolder vh = new ViewHolder();
        vh.tvName = (TextView) v.findViewById(R.id.tv_item_send_goods_new_name);
        vh.tvBillNo = (TextView) v.findViewById(R.id.tv_item_send_goods_new_bill_no);
        vh.tvTime = (TextView) v.findViewById(R.id.tv_item_send_goods_new_time);
        vh.tvPhone = (TextView) v.findViewById(R.id.tv_item_send_goods_new_phone);
        vh.tvAddress = (TextView) v.findViewById(R.id.tv_item_send_goods_new_address);
        vh.tvAmount = (TextView) v.findViewById(R.id.tv_item_send_goods_new_amount);
        vh.tvSkAmount = (TextView) v.findViewById(R.id.tv_item_send_goods_new_sk_amount);
        vh.tvRemark = (TextView) v.findViewById(R.id.tv_item_send_goods_new_remark);
        v.setTag(vh);
        return v;
    }

    class ViewHolder {
        TextView tvName;
        TextView tvBillNo;
        TextView tvTime;
        TextView tvPhone;
        TextView tvAddress;
        TextView tvAmount;
        TextView tvSkAmount;
        TextView tvRemark;
    }
}
