// Stand-in for SmartRefreshLayout 1.1.x com.scwang.smartrefresh.layout (version not served): called when the user pulls up to load the next page.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
