package com.belralia.oms.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.base.adapter.VBaseAdapter;
import com.belralia.oms.bean.SendTable2;

/**
 * Delivery report: one delivered bill per row with time, deliverer, customer, bill number,
 * phone, address, amount, received amount and remark.
 */
public class SendTableAdapter extends VBaseAdapter<SendTable2> {

    public SendTableAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void fillData(int position, View v) {
        ViewHolder vh = (ViewHolder) v.getTag();
        SendTable2 item = mData.get(position);
        vh.tvTime.setText(item.getFTime());
        vh.tvSh.setText(item.getFSh());
        vh.tvName.setText(item.getFOrgaName());
        vh.tvBillNo.setText(item.getFBillNo());
        vh.tvPhone.setText(item.getFPhone());
        vh.tvAddress.setText(item.getFAddress());
        vh.tvAmount.setText(item.getFAmount());
        vh.tvSkAmount.setText(item.getFSkAmount());
        vh.tvRemark.setText(item.getFRemark());
    }

    @Override
    public View generateView(int position) {
        View v = mLayoutInflater.inflate(R.layout.item_send_table, null, false);
        ViewHolder vh = new ViewHolder();
        vh.tvTime = (TextView) v.findViewById(R.id.tv_item_send_table_time);
        vh.tvSh = (TextView) v.findViewById(R.id.tv_item_send_table_sh);
        vh.tvName = (TextView) v.findViewById(R.id.tv_item_send_table_name);
        vh.tvBillNo = (TextView) v.findViewById(R.id.tv_item_send_table_bill_no);
        vh.tvPhone = (TextView) v.findViewById(R.id.tv_item_send_table_phone);
        vh.tvAddress = (TextView) v.findViewById(R.id.tv_item_send_table_address);
        vh.tvAmount = (TextView) v.findViewById(R.id.tv_item_send_table_amount);
        vh.tvSkAmount = (TextView) v.findViewById(R.id.tv_item_send_table_sk_amount);
        vh.tvRemark = (TextView) v.findViewById(R.id.tv_item_send_table_remark);
        v.setTag(vh);
        return v;
    }

    class ViewHolder {
        TextView tvTime;
        TextView tvSh;
        TextView tvName;
        TextView tvBillNo;
        TextView tvPhone;
        TextView tvAddress;
        TextView tvAmount;
        TextView tvSkAmount;
        TextView tvRemark;
    }
}
