package com.belralia.oms.adapter;

import android.content.Context;
import android.view.View;

import com.belralia.oms.R;
import com.belralia.oms.bean.AssignWorkBean;

/**
 * Bills to assign to a deliverer (type 0) or already assigned (type 1). Each row can be checked
 * by tapping its check area; the checked bills are read through getCheckedNoList.
 */
public class AssignWorkerAdapter extends VTextRowsAdapter<AssignWorkBean.AssignWork> {

    /**
     * The list kind the fragment shows; both kinds use the same row.
     */
    private int type;

    public AssignWorkerAdapter(Context mContext, int type) {
        super(mContext, R.layout.item_assign_worker, R.id.tv_item_assign_worker_time,
                R.id.tv_item_assign_worker_name, R.id.tv_item_assign_worker_bill_no,
                R.id.tv_item_assign_worker_phone, R.id.tv_item_assign_worker_address,
                R.id.tv_item_assign_worker_amount, R.id.tv_item_assign_worker_sh, R.id.tv_item_assign_worker_remark);
        this.type = type;
    }

    @Override
    public void fillData(final int position, View v) {
        super.fillData(position, v);
        final AssignWorkBean.AssignWork item = mData.get(position);
        if (item.isCheck()) {
            v.findViewById(R.id.iv_item_assign_worker_check).setBackgroundResource(R.drawable.iv_login_remember);
        } else {
            v.findViewById(R.id.iv_item_assign_worker_check).setBackgroundResource(R.drawable.iv_login_not_remember);
        }
        // The listener is set on every bind, so a reused row toggles the bill it shows now.
        v.findViewById(R.id.ll_item_assign_worker_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item.setCheck(!item.isCheck());
                notifyDataSetChanged();
            }
        });
    }

    @Override
    protected String[] getTexts(int position, AssignWorkBean.AssignWork item) {
        return new String[]{item.getFTime(), item.getFOrgaName(), item.getFBillNo(), item.getFPhone(),
                item.getFAddress(), item.getFAmount(), item.getFSh(), item.getFRemark()};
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
}
