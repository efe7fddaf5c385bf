/*
 * Lists planned visits with name, status, an optional address and a select image, and passes taps
 * on the select area to PlanVistActivity. getView reuses rows through a tagged holder and writes
 * the current position into the select area's tag on every bind. The click listener reads that tag
 * when tapped, so a recycled row reports the position it now shows. The selected state lives on
 * the data items: the adapter reads isSelect and calls the activity's setSelect to change it.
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

import com.belralia.oms.R;
import com.belralia.oms.bean.PlanVistBean;
import com.belralia.oms.ui.field.PlanVistActivity;

import java.util.List;

public class PlanVistAdapter extends BaseAdapter {


    private List<PlanVistBean.PlanVistData> mList;
    private Context mContext;
    private LayoutInflater inflater;

    private PlanVistBean.PlanVistData planVistData;
    /**
     * Activity whose setSelect receives each tap on a row's select area.
     */
    private PlanVistActivity ac;

    public PlanVistAdapter(List<PlanVistBean.PlanVistData> list, Context context, PlanVistActivity ac) {
        mList = list;
        mContext = context;
        this.ac = ac;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_plan_vist, null);
            holder.tvName = (TextView) view.findViewById(R.id.tv_item_plan_vist_name);
            holder.tvAddress = (TextView) view.findViewById(R.id.tv_item_plan_vist_address);
            holder.tvStatus = (TextView) view.findViewById(R.id.tv_item_plan_vist_status);
            holder.ivSelect = (ImageView) view.findViewById(R.id.iv_item_plan_vist_select);
            holder.llSelect = (LinearLayout) view.findViewById(R.id.ll_item_plan_vist_select);
            // The select area's tag carries the row position that the click listener reads.
            holder.llSelect.setTag(i);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
            // Recycled rows must refresh the tag; otherwise a tap would act on the row's former
            // position.
            holder.llSelect.setTag(i);
        }
        planVistData = mList.get(i);
        holder.tvName.setText(planVistData.getFOrgaName());
        holder.tvStatus.setText(planVistData.getFStatus());
        // An empty address hides the address view; the else branch must make it visible again
        // because a recycled row may have been hidden.
        if(planVistData.getFAddress().equals("")){
            holder.tvAddress.setVisibility(View.GONE);
        }else {
            holder.tvAddress.setVisibility(View.VISIBLE);
            holder.tvAddress.setText(planVistData.getFAddress());
        }

        // The two drawables mark the item as selected or not selected.
        if (planVistData.isSelect()) {
            holder.ivSelect.setBackgroundResource(R.drawable.iv_login_remember);
        } else {
            holder.ivSelect.setBackgroundResource(R.drawable.iv_login_not_remember);
        }
        // The anonymous listener needs a final reference to this holder.
        final ViewHolder clickHolder = holder;

        // A new listener replaces the previous one on every bind.
        holder.llSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position comes from the tag at click time, not from the value at bind time.
                int click = (Integer) clickHolder.llSelect.getTag();
                // A selected item leads to setSelect(click, false, true) and an unselected one to
                // setSelect(click, true, false); the adapter does not change isSelect itself.
                if (mList.get(click).isSelect()) {
                        ac.setSelect(click, false,true);
                } else {
                        ac.setSelect(click, true,false);
                }
            }
        });
        return view;
    }

    class ViewHolder {

        ImageView ivSelect;
        public LinearLayout llSelect;
        public TextView tvName;
        public TextView tvAddress;
        public TextView tvStatus;
    }


}
