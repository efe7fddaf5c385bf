/*
 * Shows a list of audit records in an Android list view and reuses row views through a holder
 * stored as each row's tag. The constructor keeps the caller's list as is, and getCount, getItem
 * and getView all index that same list. The mode string decides how getView fills each row. Mode
 * "1" shows the type alone, with a local icon chosen by a numeric code. Any other mode shows the
 * biller plus the type, with an image loaded from a URL.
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
import com.belralia.oms.bean.AuditListBean;
import com.smart.library.util.FrescoUtils;

import java.util.List;

/**
 * 审批
 * <p>
 */
public class AuditApplyListAdapter extends BaseAdapter {

    private Context mContext;
    private List<AuditListBean.AuditListData> mList;
    private LayoutInflater inflater;
    /**
     * A scratch slot that getView overwrites on every call, so it only holds the record of the row
     * bound most recently.
     */
    private AuditListBean.AuditListData auditListData;
    /**
     * The mode flag that getView compares with "1". It must be non-null, because equals is called
     * on it.
     */
    private String isWhich;

    public AuditApplyListAdapter(List<AuditListBean.AuditListData> list, Context mContext, String isWhich) {
        mList = list;
        this.mContext = mContext;
        inflater = LayoutInflater.from(this.mContext);
        this.isWhich = isWhich;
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
        // Row ids are plain positions, so an id follows the index rather than the record when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // 初始化item布局
        ViewHolder holder = null;
        // A row is inflated and its child views looked up only when no recycled view is offered.
        // The holder saved with setTag lets later reuse skip these lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_audit_apply, null);
            holder.tvType = convertView.findViewById(R.id.tv_item_audit_apply_type);
            holder.tvResult = convertView.findViewById(R.id.tv_item_audit_apply_result);
            holder.tvRemark = convertView.findViewById(R.id.tv_item_audit_apply_result_remark);
            holder.tvTime = convertView.findViewById(R.id.tv_item_audit_apply_time);
            holder.tvTimeMin = convertView.findViewById(R.id.tv_item_audit_apply_time_min);
            holder.ivIcon = convertView.findViewById(R.id.iv_item_audit_apply_icon);
            holder.ivStatus = convertView.findViewById(R.id.iv_item_audit_apply_status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        auditListData = mList.get(position);
        holder.tvTime.setText(auditListData.getFDate());
        holder.tvTimeMin.setText(auditListData.getFtime());
        holder.tvResult.setText(auditListData.getFResult());
        // Mode "1" shows the type alone. Any other mode puts the biller and a string resource in
        // front of it, so biller A and type B give A, then that string, then B.
        if (isWhich.equals("1")) {
            holder.tvType.setText(auditListData.getFType());
        } else {
            holder.tvType.setText(auditListData.getFBiller() + mContext.getResources().getString(R.string.de) + auditListData.getFType());
        }
        // An empty remark hides its line. The getter must not return null, because equals is
        // called on its result.
        if (auditListData.getFRemark().equals("")) {
            holder.tvRemark.setVisibility(View.GONE);
        } else {
            holder.tvRemark.setVisibility(View.VISIBLE);
            holder.tvRemark.setText(auditListData.getFRemark());
        }

        // Mode "1" picks a drawable for each of the codes 8001 to 8004. Other modes load the
        // record's image URL through Fresco instead.
        if (isWhich.equals("1")) {
            if (auditListData.getFTrantype() == 8001) {
                holder.ivIcon.setBackgroundResource(R.drawable.iv_audit_cost);
            } else if (auditListData.getFTrantype() == 8002) {
                holder.ivIcon.setBackgroundResource(R.drawable.iv_audit_bussiness);
            } else if (auditListData.getFTrantype() == 8003) {
                holder.ivIcon.setBackgroundResource(R.drawable.iv_audit_leave);
            } else if (auditListData.getFTrantype() == 8004) {
                holder.ivIcon.setBackgroundResource(R.drawable.iv_audit_other);
            }
        } else {
            holder.ivIcon.setImageURI(FrescoUtils.setUri(auditListData.getFImageUrl()));
        }

        // Status 0 hides the badge, and statuses 1 and 2 show it with the agree or the refuse
        // drawable.
        if (auditListData.getFStatus() == 0) {
            holder.ivStatus.setVisibility(View.GONE);
        } else if (auditListData.getFStatus() == 1) {
            holder.ivStatus.setVisibility(View.VISIBLE);
            holder.ivStatus.setBackgroundResource(R.drawable.iv_audit_agree);
        } else if (auditListData.getFStatus() == 2) {
            holder.ivStatus.setVisibility(View.VISIBLE);
            holder.ivStatus.setBackgroundResource(R.drawable.iv_audit_refuse);
        }

        return convertView;

    }

    /**
     * Caches a row's child views so that binding a recycled row needs no findViewById calls.
     */
    class ViewHolder {
        public TextView tvType;
        public TextView tvResult;
        public TextView tvRemark;
        public TextView tvTime;
        public TextView tvTimeMin;
        public SimpleDraweeView ivIcon;
        public ImageView ivStatus;
    }
}
