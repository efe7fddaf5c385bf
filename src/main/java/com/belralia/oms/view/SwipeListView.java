/*
 * Lets a row slide left to uncover its right area. On ACTION_DOWN, onInterceptTouchEvent records
 * the start point and the row under it and closes any other open row. A move that is mostly
 * horizontal and past the touch slop makes it take over the gesture. onTouchEvent then scrolls
 * that row's view between 0 and mRightViewWidth and on release snaps it fully open or shut.
 * mOpenItem remembers the open row across gestures.
 */
package com.belralia.oms.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

/**
 * ListView whose rows slide left to show an area of getRightViewWidth() pixels laid out right of
 * the row content (the adapter gives that area this width). One row is open at a time; a drag past
 * half the width opens it, a tap elsewhere closes it.
 */
public class SwipeListView extends ListView {

    private final int mRightViewWidth;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private boolean isHorizontal;
    private View mCurrentItem;
    private View mOpenItem;

    public SwipeListView(Context context) {
        this(context, null);
    }

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 80 dp, for example 160 px on a density 2 screen.
        mRightViewWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public int getRightViewWidth() {
        return mRightViewWidth;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                isHorizontal = false;
                int position = pointToPosition((int) mDownX, (int) mDownY);
                // Child index is list position minus first visible position; null when the touch
                // lands outside any row, and a null row is never swiped.
                mCurrentItem = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
                // A touch on another row closes the open one.
                if (mOpenItem != null && mOpenItem != mCurrentItem) {
                    mOpenItem.scrollTo(0, 0);
                    mOpenItem = null;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mDownX);
                float dy = Math.abs(ev.getY() - mDownY);
                // Needs horizontal travel past the slop that also exceeds vertical travel;
                // vertical drags stay with the list's own scrolling.
                if (mCurrentItem != null && dx > mTouchSlop && dx > dy) {
                    isHorizontal = true;
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isHorizontal || mCurrentItem == null) {
            return super.onTouchEvent(ev);
        }
        // An open row starts from its full offset, so dragging right closes it.
        int start = mCurrentItem == mOpenItem ? mRightViewWidth : 0;
        // Dragging left raises x. With a 160 px width, a closed row dragged 100 px left gives 100;
        // an open row dragged 50 px right gives 110.
        int x = (int) (start + mDownX - ev.getX());
        x = Math.max(0, Math.min(mRightViewWidth, x));
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                mCurrentItem.scrollTo(x, 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Half the width decides: 100 > 80 opens the row; 70 shuts it and clears mOpenItem
                // if this row was the open one.
                if (x > mRightViewWidth / 2) {
                    mCurrentItem.scrollTo(mRightViewWidth, 0);
                    mOpenItem = mCurrentItem;
                } else {
                    mCurrentItem.scrollTo(0, 0);
                    if (mOpenItem == mCurrentItem) {
                        mOpenItem = null;
                    }
                }
                isHorizontal = false;
                return true;
        }
        // Other actions during a swipe are consumed with no effect.
        return true;
    }
}
