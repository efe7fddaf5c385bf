/*
 * Feeds a PinnedHeaderExpandableListView with groups from a list of ResultBean, and the children
 * of each group are its getFChild() list. A group row shows the group name plus markers. Their
 * visibility and background depend on the bean's isOpen and isOpenNow flags and on whether the
 * group has children. A child row only recolours its name by the child's own isOpen flag. The
 * adapter reads these flags but never changes them, so the caller must update the beans and
 * refresh the list before the rows change.
 */
package com.belralia.oms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.bean.FChildBean;
import com.belralia.oms.bean.ResultBean;
import com.belralia.oms.view.PinnedHeaderExpandableListView;

import java.util.List;

/**
 * 分类列表的adapter类
 */

public class ClassificationAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    //分组列表的list
    private List<ResultBean> mList;

    //分组所在的expandableListview
    private PinnedHeaderExpandableListView pinnedHeaderExpandableListView;


    public ClassificationAdapter(Context context, List<ResultBean> list, PinnedHeaderExpandableListView listView) {

        mContext = context;
        mList = list;

        pinnedHeaderExpandableListView = listView;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mList.get(groupPosition).getFChild().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * This calls size() directly, so any group the list view expands needs a non-null child list,
     * although getGroupView treats null as having no children.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return mList.get(groupPosition).getFChild().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();

            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_classification_group, null);
            viewHolder.gName = convertView.findViewById(R.id.tv_cic_group_name);
            viewHolder.redView = convertView.findViewById(R.id.v_cic_red_line);
            viewHolder.rlBg = convertView.findViewById(R.id.rl_group_bg);
            viewHolder.tvIsOpen = convertView.findViewById(R.id.tv_group_is_open);
            viewHolder.bottonView = convertView.findViewById(R.id.v_group_is_open);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // After the name is set, the branches below choose the marker states, first by isOpen and
        // then by whether the child list is null, non-empty or empty.
        viewHolder.gName.setText(mList.get(groupPosition).getFGroupName());
        // When isOpen is true the red marker is shown. A group with no children, whether its list
        // is null or empty, also gets a white background, a hidden expand text and an invisible
        // bottom line.
        if (mList.get(groupPosition).isOpen()) {
            if (mList.get(groupPosition).getFChild() == null) {//没有子部门
                viewHolder.tvIsOpen.setVisibility(View.GONE);
                viewHolder.redView.setVisibility(View.VISIBLE);
                viewHolder.bottonView.setVisibility(View.INVISIBLE);
                viewHolder.rlBg.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            } else if (mList.get(groupPosition).getFChild().size() > 0) {//有子部门
                viewHolder.tvIsOpen.setVisibility(View.VISIBLE);
                if (mList.get(groupPosition).isOpenNow()) {
                    viewHolder.tvIsOpen.setText(mContext.getResources().getString(R.string.data_goods_mus));
                    viewHolder.bottonView.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.tvIsOpen.setText(mContext.getResources().getString(R.string.data_goods_add));
                    viewHolder.bottonView.setVisibility(View.VISIBLE);
                }
                viewHolder.rlBg.setBackgroundColor(mContext.getResources().getColor(R.color.default_shape_line_color));
                viewHolder.redView.setVisibility(View.VISIBLE);
            } else {//没有子部门
                viewHolder.tvIsOpen.setVisibility(View.GONE);
                viewHolder.redView.setVisibility(View.VISIBLE);
                viewHolder.bottonView.setVisibility(View.INVISIBLE);
                viewHolder.rlBg.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }
        } else {
            // When isOpen is false, a group without children removes the red marker from the
            // layout and shows the bottom line on the line-coloured background.
            if (mList.get(groupPosition).getFChild() == null) {//没有子部门
                viewHolder.tvIsOpen.setVisibility(View.GONE);
                viewHolder.redView.setVisibility(View.GONE);
                viewHolder.bottonView.setVisibility(View.VISIBLE);
                viewHolder.rlBg.setBackgroundColor(mContext.getResources().getColor(R.color.default_shape_line_color));
            } else if (mList.get(groupPosition).getFChild().size() > 0) {//有子部门
                // A closed group with children keeps the red marker's space but hides it. The
                // bottom line set visible below is then overridden by the isOpenNow branch,
                // exactly as in the open case.
                viewHolder.redView.setVisibility(View.INVISIBLE);
                viewHolder.tvIsOpen.setVisibility(View.VISIBLE);
                viewHolder.bottonView.setVisibility(View.VISIBLE);
                if (mList.get(groupPosition).isOpenNow()) {
                    viewHolder.tvIsOpen.setText(mContext.getResources().getString(R.string.data_goods_mus));
                    viewHolder.bottonView.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.tvIsOpen.setText(mContext.getResources().getString(R.string.data_goods_add));
                    viewHolder.bottonView.setVisibility(View.VISIBLE);
                }
                viewHolder.rlBg.setBackgroundColor(mContext.getResources().getColor(R.color.default_shape_line_color));
            } else {//没有子部门
                viewHolder.tvIsOpen.setVisibility(View.GONE);
                viewHolder.redView.setVisibility(View.GONE);
                viewHolder.bottonView.setVisibility(View.VISIBLE);
                viewHolder.rlBg.setBackgroundColor(mContext.getResources().getColor(R.color.default_shape_line_color));
            }
        }

        return convertView;
    }

    /**
     * A child row inflates a one-text layout and reuses the holder from its tag. Its name turns
     * orange when the child bean's isOpen is true and dark grey otherwise, and the colour is set
     * both ways so a recycled row never keeps the old one.
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ChildViewHolder childViewHolder = null;
        if (convertView == null) {
            childViewHolder = new ChildViewHolder();

            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_classification_child, null);
            childViewHolder.cName = convertView.findViewById(R.id.tv_cic_child_name);

            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        childViewHolder.cName.setText(mList.get(groupPosition).getFChild().get(childPosition).getFGroupName());
        if (mList.get(groupPosition).getFChild().get(childPosition).isOpen()) {
            childViewHolder.cName.setTextColor(mContext.getResources().getColor(R.color.orange));
        } else {
            childViewHolder.cName.setTextColor(mContext.getResources().getColor(R.color.dark_grey));
        }

        return convertView;
    }

    /**
     * Returning true lets the expandable list deliver child click events.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Holder kept as the group row's tag. Every getGroupView call sets the state of all five
     * views, so no branch leaves a recycled value behind.
     */
    public static class ViewHolder {
        public TextView gName;
        public View redView;
        public LinearLayout rlBg;
        public TextView tvIsOpen;
        public View bottonView;
    }

    public static class ChildViewHolder {
        public TextView cName;
    }


}
