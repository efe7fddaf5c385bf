/*
 * Lists cost goods entries with a name cell and a quantity-plus-unit cell. Each cell's layout
 * carries its row position in a tag, and its click listener reads that tag when tapped. Tapping
 * the name opens the goods screen with request code 1003. Tapping the quantity either warns that
 * no goods are chosen yet or opens the quantity dialog with that entry and its index. setData
 * swaps the list but does not redraw by itself.
 */
package com.belralia.oms.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.bean.CostGoodsAndQutyBean;
import com.belralia.oms.ui.field.CostQutyToastActivity;
import com.belralia.oms.ui.szx.module.files.Goods.GoodsAct;
import com.smart.library.util.ToastUtil;

import java.util.List;

public class CostGoodsAdapter extends BaseAdapter {

    private List<CostGoodsAndQutyBean.CostGoods> mList;
    private Activity mContext;
    private LayoutInflater inflater;
    /**
     * Holds the entry bound most recently; it is overwritten on each getView call.
     */
    private CostGoodsAndQutyBean.CostGoods costListData;


    public CostGoodsAdapter(List<CostGoodsAndQutyBean.CostGoods> mList, Activity mContext) {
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
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_apply_cost_goods, null);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_apply_cost_gooods_name);
            holder.tvQuty = (TextView) convertView.findViewById(R.id.tv_apply_cost_gooods_quty);
            holder.llName = (LinearLayout) convertView.findViewById(R.id.ll_apply_cost_gooods_name);
            holder.llQuty = (LinearLayout) convertView.findViewById(R.id.ll_apply_cost_gooods_quty);
            // The position tags are set in both branches, so a recycled view always carries the
            // position it is showing now, not the one it was created for.
            holder.llQuty.setTag(position);
            holder.llName.setTag(position);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            holder.llQuty.setTag(position);
            holder.llName.setTag(position);
        }
        costListData = mList.get(position);
        holder.tvName.setText(costListData.getName());
        // The quantity and unit are joined with no separator, e.g. quantity "5" and unit "box"
        // display as "5box".
        holder.tvQuty.setText(costListData.getFQty() + costListData.getFUnitName());
        holder.llName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row index comes from the tag at click time, not from the position parameter,
                // so the click always refers to the row the view currently shows.
                GoodsAct.action((Integer) holder.llName.getTag(), mContext, 1003);
            }
        });
        holder.llQuty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An entry whose goods id is the empty string has no goods chosen, so a toast is
                // shown instead of the quantity dialog; getFGoodsID must not return null.
                if (mList.get((int) holder.llQuty.getTag()).getFGoodsID().equals("")) {
                    ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.data_customer_select_goods));
                } else {
                    CostQutyToastActivity.goActivity(mContext, mList.get((int) holder.llQuty.getTag()), (int) holder.llQuty.getTag());
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        public TextView tvName;
        public TextView tvQuty;
        public LinearLayout llName;
        public LinearLayout llQuty;
    }

    /**
     * 刷新data
     */
    public void setData(List<CostGoodsAndQutyBean.CostGoods> data) {
        // The adapter keeps the given list itself and does not call notifyDataSetChanged, so the
        // caller must trigger the redraw.
        mList = data;
    }
}
