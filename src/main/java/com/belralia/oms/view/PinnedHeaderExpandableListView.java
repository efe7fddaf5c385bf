/*
 * Pins a group header over the top of the expandable list. The header view is not a list child:
 * this class measures it after the list, keeps it at the top, draws it over the rows and claims
 * touches on it. Each scroll callback runs refreshHeader, which finds the group of the first
 * visible row, pushes the header up when the next group's row reaches it, and lets the listener
 * fill the header for that group. mFirstVisibleGroup holds that group, and -1 hides the header and
 * lets touches through.
 */
package com.belralia.oms.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

/**
 * ExpandableListView that keeps the header of the group at the top pinned while its children
 * scroll by. The header view comes from OnHeaderUpdateListener (none when it returns null); a tap
 * on the pinned header is reported to MyOnGroupClick with that group's position.
 */
public class PinnedHeaderExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

    public interface OnHeaderUpdateListener {
        View getPinnedHeader();

        void updatePinnedHeader(View headerView, int firstVisibleGroupPos);
    }

    public interface MyOnGroupClick {
        void fristGroup(int groupPosition);
    }

    private View mHeaderView;
    private int mHeaderWidth;
    private int mHeaderHeight;
    /**
     * -1 until refreshHeader finds a group, and again whenever the list is empty.
     */
    private int mFirstVisibleGroup = -1;
    private OnHeaderUpdateListener mHeaderUpdateListener;
    private MyOnGroupClick mOnImplGroup;

    public PinnedHeaderExpandableListView(Context context) {
        super(context);
        setOnScrollListener(this);
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public void setOnHeaderUpdateListener(OnHeaderUpdateListener listener) {
        mHeaderUpdateListener = listener;
        // The header view is fetched once, at registration; a null listener removes the header.
        mHeaderView = listener == null ? null : listener.getPinnedHeader();
        if (mHeaderView != null) {
            if (mHeaderView.getLayoutParams() == null) {
                // measureChild reads the header's layout params, so full-width, content-height
                // params are supplied when none are set.
                mHeaderView.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            refreshHeader();
        }
        requestLayout();
    }

    public void setOnImplGroup(MyOnGroupClick onImplGroup) {
        mOnImplGroup = onImplGroup;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mHeaderView != null) {
            // Measured after the list with the same specs; the size is kept for onLayout and
            // refreshHeader.
            measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
            mHeaderWidth = mHeaderView.getMeasuredWidth();
            mHeaderHeight = mHeaderView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mHeaderView != null) {
            // Keeps the vertical offset set by refreshHeader, so a relayout does not undo the
            // push.
            int top = mHeaderView.getTop();
            mHeaderView.layout(0, top, mHeaderWidth, top + mHeaderHeight);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mHeaderView != null && mFirstVisibleGroup >= 0) {
            // Drawn after the rows so it covers them.
            drawChild(canvas, mHeaderView, getDrawingTime());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touches inside the header's band are consumed for every action so the rows beneath do
        // not react; only ACTION_UP reports the group.
        if (mHeaderView != null && mFirstVisibleGroup >= 0 && ev.getY() >= mHeaderView.getTop() && ev.getY() <= mHeaderView.getBottom()) {
            if (ev.getAction() == MotionEvent.ACTION_UP && mOnImplGroup != null) {
                mOnImplGroup.fristGroup(mFirstVisibleGroup);
            }
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The header shows the first visible group and is pushed up by the next group's row.
     */
    private void refreshHeader() {
        if (mHeaderView == null || getExpandableListAdapter() == null) {
            return;
        }
        int firstVisiblePos = getFirstVisiblePosition();
        mFirstVisibleGroup = getPackedPositionGroup(getExpandableListPosition(firstVisiblePos));
        if (mFirstVisibleGroup < 0) {
            return;
        }
        // The difference between this flat position and firstVisiblePos indexes the visible
        // children; getChildAt gives null when that row is off screen.
        int nextGroupFlatPos = getFlatListPosition(getPackedPositionForGroup(mFirstVisibleGroup + 1));
        int delta = 0;
        View next = getChildAt(nextGroupFlatPos - firstVisiblePos);
        // Example: a header 50 px tall with the next group's row at top 30 gives delta 20, so the
        // header is laid out from -20 to 30 and slides out as the next group arrives.
        if (next != null && next.getTop() < mHeaderHeight) {
            delta = mHeaderHeight - next.getTop();
        }
        mHeaderView.layout(0, -delta, mHeaderWidth, mHeaderHeight - delta);
        if (mHeaderUpdateListener != null) {
            mHeaderUpdateListener.updatePinnedHeader(mHeaderView, mFirstVisibleGroup);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // An empty list clears the group, so the header is neither drawn nor touchable.
        if (totalItemCount > 0) {
            refreshHeader();
        } else {
            mFirstVisibleGroup = -1;
        }
    }
}
