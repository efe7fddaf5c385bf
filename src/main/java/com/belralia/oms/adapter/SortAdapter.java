/*
 * Feeds a ListView with customer rows from a shared list, grouping them under letter headers and
 * letting each row be ticked or unticked. getView binds one SortData per row. It uses
 * getSectionForPosition and getPositionForSection to show a letter header only on the first row of
 * each letter, unless search mode is on. A click on the select area reads the row position stored
 * in that view's tag, hands the change to the hosting activity, then refreshes the list. The
 * context must be a VistAddCustomerActivity, because the click handler casts it to that type.
 */
package com.belralia.oms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.bean.VistAddCustomerBean;
import com.belralia.oms.ui.field.VistAddCustomerActivity;

import java.util.List;

public class SortAdapter extends BaseAdapter implements SectionIndexer {
    private Context mContext;
    /**
     * Held as passed in; getCount, getItem, the section lookups and the click handler all read
     * this same list.
     */
    private List<VistAddCustomerBean.SortData> list = null;
    private VistAddCustomerBean.SortData sortData;
    /**
     * When true, getView hides every letter header instead of working out which row starts a
     * letter.
     */
    private boolean isSearch = false;
    private LayoutInflater inflater;
    /**
     * Decides whether the select area is shown on each row.
     */
    private boolean isAddCustomer;

    public SortAdapter(Context mContext, List<VistAddCustomerBean.SortData> list, boolean isAddCustomer) {

        this.mContext = mContext;
        this.list = list;
        this.isAddCustomer = isAddCustomer;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Takes effect on the next getView call, so rows already on screen only change after
     * notifyDataSetChanged.
     */
    public void setIsSearch(boolean isSearch) {
        this.isSearch = isSearch;
    }


    public int getCount() {
        return this.list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = inflater.inflate(R.layout.item_plan_vist, null);
            viewHolder.tvName = (TextView) view.findViewById(R.id.tv_item_plan_vist_name);
            viewHolder.tvAddress = (TextView) view.findViewById(R.id.tv_item_plan_vist_address);
            viewHolder.tvStatus = (TextView) view.findViewById(R.id.tv_item_plan_vist_status);
            viewHolder.ivSelect = (ImageView) view.findViewById(R.id.iv_item_plan_vist_select);
            viewHolder.llSelect = (LinearLayout) view.findViewById(R.id.ll_item_plan_vist_select);
            // The tag holds the row position for the click listener; it is reset in both branches
            // because a recycled view may now show a different row.
            viewHolder.llSelect.setTag(position);
            viewHolder.tvLetter = (TextView) view.findViewById(R.id.tv_item_plan_vist_letter);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
            viewHolder.llSelect.setTag(position);
        }
        // Reassigned on every bind, so it only holds the row being drawn now.
        sortData = list.get(position);
        viewHolder.tvName.setText(sortData.getFOrgaName());// 设置名
        viewHolder.tvStatus.setText(sortData.getFStatus());//设置显示拜访或未拜访
        if (isAddCustomer) {
            viewHolder.llSelect.setVisibility(View.VISIBLE);
        } else {
            viewHolder.llSelect.setVisibility(View.GONE);
        }
        // An empty address hides the address line entirely rather than leaving a blank gap.
        if (sortData.getFAddress().equals("")) {//没有地址就不显示
            viewHolder.tvAddress.setVisibility(View.GONE);
        } else {
            viewHolder.tvAddress.setVisibility(View.VISIBLE);
            viewHolder.tvAddress.setText(sortData.getFAddress());// 设置地址
        }

        if (sortData.isSelect()) {//是否选择判断
            viewHolder.ivSelect.setBackgroundResource(R.drawable.iv_login_remember);
        } else {
            viewHolder.ivSelect.setBackgroundResource(R.drawable.iv_login_not_remember);
        }
        // Outside search mode a row shows its header only if it is the first row carrying its
        // letter: for letters A, A, B, positions 0 and 2 show it, while position 1 hides it
        // because the first A is at 0.
        if (isSearch) {
            viewHolder.tvLetter.setVisibility(View.GONE);
        } else {
            // 根据position获取分类的首字母的Char ascii值
            int section = getSectionForPosition(position);

            // 如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
            if (position == getPositionForSection(section)) {
                viewHolder.tvLetter.setVisibility(View.VISIBLE);
                viewHolder.tvLetter.setText(sortData.getFLetter());
            } else {
                viewHolder.tvLetter.setVisibility(View.GONE);
            }
        }


        // A new listener is attached on each bind; it reads the position from the tag at click
        // time, so a recycled view reports the row it shows now.
        viewHolder.llSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int click = (int) viewHolder.llSelect.getTag();
                // A ticked row is passed on as deselected, with -1 as the index for
                // initSelectData; an unticked one is passed on as selected with its position.
                if (list.get(click).isSelect()) {
                    ((VistAddCustomerActivity) mContext).initSearchData(click, false);
                    ((VistAddCustomerActivity) mContext).initAllData(list.get(click).getFOrgaName(), false);
                    ((VistAddCustomerActivity) mContext).initSelectData(list.get(click).getFOrgaName(), true, -1);
                } else {
                    ((VistAddCustomerActivity) mContext).initSearchData(click, true);
                    ((VistAddCustomerActivity) mContext).initAllData(list.get(click).getFOrgaName(), true);
                    ((VistAddCustomerActivity) mContext).initSelectData(list.get(click).getFOrgaName(), false, click);
                }
                // Rebinds the visible rows so the select icons reflect the list after the
                // activity's calls.
                notifyDataSetChanged();
            }
        });

        return view;

    }


    /**
     * Caches the row's child views so findViewById runs once per inflated view.
     */
    final static class ViewHolder {
        public TextView tvLetter;
        public TextView tvName;
        public LinearLayout llSelect;
        public TextView tvAddress;
        public TextView tvStatus;
        ImageView ivSelect;

    }


    @Override
    public int getSectionForPosition(int position) {
        // Returns the char code of the first letter, such as 66 for "B"; an empty letter string
        // throws StringIndexOutOfBoundsException.
        return list.get(position).getFLetter().charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        // Linear scan from the top, so it returns the first matching row; the stored letter is
        // upper-cased before comparing, and -1 means no row matches that code.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getFLetter();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }
}
