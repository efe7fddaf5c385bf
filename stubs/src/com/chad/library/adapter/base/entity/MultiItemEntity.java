// Stand-in for BaseRecyclerViewAdapterHelper 2.x com.chad.library.adapter.base (2.x API not served): row type of a multi-type item.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
