/*
 * Base view holder that binds annotated views with ButterKnife and stores the row position it
 * shows.
 */
package com.belralia.oms.base.adapter;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

/**
 * ViewHolder
 */
public class VBaseViewHolder {
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPosition(int position, View view) {
        // An unattached view keeps the position exactly as given.
        if (view.getParent() == null) {
            this.position = position;
        } else {
            // An attached view must have a ListView parent; any other parent type makes this cast
            // throw ClassCastException.
            ListView parentListView = (ListView) view.getParent();
            int parentListViewHeaderCount = parentListView.getHeaderViewsCount();
            this.position = position-(parentListView instanceof ListView ? 0 : parentListViewHeaderCount);
        }
    }

    protected VBaseViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
