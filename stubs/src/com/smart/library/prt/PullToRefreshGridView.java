// Stand-in for the maker's helper library com.smart.library (not served): pull-to-refresh wrapper around a GridView.
package com.smart.library.prt;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * Borrows the pinned-section list's atStart and atEnd tests to gate pulls on the grid.
 */
public class PullToRefreshGridView extends PullToRefreshBase<GridView> {

    public PullToRefreshGridView(Context context) {
        super(context);
    }

    public PullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected GridView createRefreshableView(Context context, AttributeSet attrs) {
        return new GridView(context, attrs);
    }

    @Override
    protected boolean isReadyForPullStart() {
        return PullToRefreshPinnedSectionListView.atStart(getRefreshableView());
    }

    @Override
    protected boolean isReadyForPullEnd() {
        return PullToRefreshPinnedSectionListView.atEnd(getRefreshableView());
    }
}
