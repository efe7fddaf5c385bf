/*
 * Lists stock locations with two quantity columns and highlights the row last chosen through
 * setSelect, using a selection index kept in the adapter. setSelect marks the new item selected,
 * clears the previously selected one, records the index and asks the list to redraw. getView then
 * copies each item's select flag into the row's selected state. The constructor's flag decides
 * whether the quantity view tvInFact is shown at all.
 */
package com.belralia.oms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.bean.StockeyBean;

import java.util.List;

public class StockeyAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<StockeyBean.StockeyListData> mList;
    private Context mContext;

    private StockeyBean.StockeyListData stockeyListData;

    private boolean flag;
    /**
     * The initial value of -1 means nothing has been chosen yet.
     */
    private int currentSelectPosition = -1;//当前点击的位置

    public StockeyAdapter(List<StockeyBean.StockeyListData> mList, boolean flag, Context mContext) {
        this.mList = mList;
        this.flag = flag;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * 设置当前点击位置
     *
     * @param position 选中的位置，以便更新
     */
    public void setSelect(int position) {
        // Choosing the current index again returns early and skips the redraw.
        if (position == currentSelectPosition) {
            return;
        } else {
            // Out-of-range positions leave every flag unchanged but are still recorded, and -1
            // clears the old selection without choosing another. With the index at 2 in a
            // three-item list, setSelect(5) only clears item 2 and stores 5.
            if (position >= 0 && position < mList.size())
                mList.get(position).setSelect(true);
            if (currentSelectPosition >= 0 && currentSelectPosition < mList.size())
                mList.get(currentSelectPosition).setSelect(false);
            // The stored index is what the next call clears, so it must be updated after both flag
            // changes.
            currentSelectPosition = position;
        }
        notifyDataSetChanged();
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
            convertView = inflater.inflate(R.layout.item_stockey, null);
            holder.tvWhere = (TextView) convertView.findViewById(R.id.tv_item_stockey_where);
            holder.ll_content = (LinearLayout) convertView.findViewById(R.id.ll_content);
            holder.tvCanUse = (TextView) convertView.findViewById(R.id.tv_item_stockey_can_use);
            holder.tvInFact = (TextView) convertView.findViewById(R.id.tv_item_stockey_in_fact);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        stockeyListData = mList.get(position);
        // The flag is fixed at construction: true shows tvInFact on every row and false hides it
        // on every row.
        holder.tvInFact.setVisibility(flag ? View.VISIBLE : View.GONE);
        holder.tvInFact.setText(stockeyListData.getFQtyUsable());
        holder.tvCanUse.setText(stockeyListData.getFQtyFact());
        holder.tvWhere.setText(stockeyListData.getFStockName());
        // The row highlight comes from the item's select flag rather than from the view, so it
        // stays correct after rows are recycled.
        holder.ll_content.setSelected(stockeyListData.isSelect());
        return convertView;
    }

    class ViewHolder {

        public TextView tvInFact;
        public TextView tvWhere;
        public TextView tvCanUse;
        public LinearLayout ll_content;
    }

}
