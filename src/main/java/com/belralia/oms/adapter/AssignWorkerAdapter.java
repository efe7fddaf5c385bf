package com.belralia.oms.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.base.adapter.VBaseAdapter;
import com.belralia.oms.bean.AssignWorkBean;

/**
 * Bills to assign to a deliverer (type 0) or already assigned (type 1). Each row can be checked
 * by tapping its check area; the checked bills are read through getCheckedNoList.
 */
public class AssignWorkerAdapter extends VBaseAdapter<AssignWorkBean.AssignWork> {

    /**
     * The list kind the fragment shows; both kinds use the same row.
     */
    private int type;

    public AssignWorkerAdapter(Context mContext, int type) {
        super(mContext);
        this.type = type;
    }

    @Override
    public void fillData(final int position, View v) {
        ViewHolder vh = (ViewHolder) v.getTag();
        final AssignWorkBean.AssignWork item = mData.get(position);
        vh.tvTime.setText(item.getFTime());
        vh.tvName.setText(item.getFOrgaName());
        vh.tvBillNo.setText(item.getFBillNo());
        vh.tvPhone.setText(item.getFPhone());
        vh.tvAddress.setText(item.getFAddress());
        vh.tvAmount.setText(item.getFAmount());
        vh.tvSh.setText(item.getFSh());
        vh.tvRemark.setText(item.getFRemark());
        if (item.isCheck()) {
            vh.ivCheck.setBackgroundResource(R.drawable.iv_login_remember);
        } else {
            vh.ivCheck.setBackgroundResource(R.drawable.iv_login_not_remember);
        }
        // The listener is set on every bind, so a reused row toggles the bill it shows now.
        vh.llCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item.setCheck(!item.isCheck());
                notifyDataSetChanged();
            }
        });
    }

    /**
     * The FInterIDs of the checked bills joined by ",", in list order, or "" when none is
     * checked. For example bills 12 and 15 give "12,15".
     */
    public String getCheckedNoList() {
        StringBuilder sb = new StringBuilder();
        for (AssignWorkBean.AssignWork item : mData) {
            if (item.isCheck()) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(item.getFInterID());
            }
        }
        return sb.toString();
    }

    @Override
    public View generateView(int position) {
        View v = mLayoutInflater.inflate(R.layout.item_assign_worker, null, false);
        ViewHolder vh = new ViewHolder();
        vh.llCheck = (LinearLayout) v.findViewById(R.id.ll_item_assign_worker_check);
        vh.ivCheck = (ImageView) v.findViewById(R.id.iv_item_assign_worker_check);
        vh.tvTime = (TextView) v.findViewById(R.id.tv_item_assign_worker_time);
        vh.tvName = (TextView) v.findViewById(R.id.tv_item_assign_worker_name);
        vh.tvBillNo = (TextView) v.findViewById(R.id.tv_item_assign_worker_bill_no);
        vh.tvPhone = (TextView) v.findViewById(R.id.tv_item_assign_worker_phone);
        vh.tvAddress = (TextView) v.findViewById(R.id.tv_item_assign_worker_address);
        vh.tvAmount = (TextView) v.findViewById(R.id.tv_item_assign_worker_amount);
        vh.tvSh = (TextView) v.findViewById(R.id.tv_item_assign_worker_sh);
        vh.tvRemark = (TextView) v.findViewById(R.id.tv_item_assign_worker_remark);
        v.setTag(vh);
        return v;
    }

    class ViewHolder {
        LinearLayout llCheck;
        ImageView ivCheck;
        TextView tvTime;
        TextView tvName;
        TextView tvBillNo;
        TextView tvPhone;
        TextView tvAddress;
        TextView tvAmount;
        TextView tvSh;
        TextView tvRemark;
    }
}
