package com.belralia.oms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belralia.oms.R;
import com.belralia.oms.bean.VistAddCustomerBean;
import com.smart.library.util.FrescoUtils;

import java.util.List;

/**
 * Adapter for the task executor list grouped by letter. A row's section is the char code of the
 * first character of its FLetter, and the first row of each section shows the letter header.
 * Selection is toggled by the screen's item click; this adapter only shows it.
 */
public class TaskSortAdapter extends BaseAdapter implements SectionIndexer {
    private Context mContext;
    /**
     * The screen's own list, changed in place by the screen. It must be non-null and ordered by
     * letter.
     */
    private List<VistAddCustomerBean.SortData> list;
    private boolean isSearch = false;
    private LayoutInflater inflater;

    public TaskSortAdapter(Context mContext, List<VistAddCustomerBean.SortData> list) {
        this.mContext = mContext;
        this.list = list;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Search results hide the letter headers.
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
            view = inflater.inflate(R.layout.item_task_sort, null);
            viewHolder.tvLetter = (TextView) view.findViewById(R.id.tv_item_task_sort_letter);
            viewHolder.ivIcon = (SimpleDraweeView) view.findViewById(R.id.iv_item_task_sort_icon);
            viewHolder.tvName = (TextView) view.findViewById(R.id.tv_item_task_sort_name);
            viewHolder.tvDept = (TextView) view.findViewById(R.id.tv_item_task_sort_dept);
            viewHolder.ivSelect = (ImageView) view.findViewById(R.id.iv_item_task_sort_select);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        VistAddCustomerBean.SortData sortData = list.get(position);
        viewHolder.ivIcon.setImageURI(FrescoUtils.setUri(sortData.getFImageUrl()));
        viewHolder.tvName.setText(sortData.getFUserName());
        viewHolder.tvDept.setText(sortData.getFDeptName());
        if (sortData.isSelect()) {
            viewHolder.ivSelect.setBackgroundResource(R.drawable.iv_login_remember);
        } else {
            viewHolder.ivSelect.setBackgroundResource(R.drawable.iv_login_not_remember);
        }
        if (isSearch) {
            viewHolder.tvLetter.setVisibility(View.GONE);
        } else {
            int section = getSectionForPosition(position);
            // The first row of a letter group shows the letter.
            if (position == getPositionForSection(section)) {
                viewHolder.tvLetter.setVisibility(View.VISIBLE);
                viewHolder.tvLetter.setText(sortData.getFLetter());
            } else {
                viewHolder.tvLetter.setVisibility(View.GONE);
            }
        }
        return view;
    }

    final static class ViewHolder {
        public TextView tvLetter;
        public SimpleDraweeView ivIcon;
        public TextView tvName;
        public TextView tvDept;
        public ImageView ivSelect;
    }

    @Override
    public int getSectionForPosition(int position) {
        // The char code of the row's upper-cased letter, so that it compares with the side bar's
        // upper-case letters.
        return list.get(position).getFLetter().toUpperCase().charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        // First row whose upper-cased letter equals the section, or -1 when none does.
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
