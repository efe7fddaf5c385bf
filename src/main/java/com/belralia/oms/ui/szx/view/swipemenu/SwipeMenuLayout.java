/*
 * Row that is dragged left to reveal the menu children lying past its right edge. onMeasure sizes
 * the row by its first child alone and adds up the widths of the others into mMenuWidth, the
 * largest scroll offset, and onLayout puts all children side by side. Touch handling turns
 * horizontal drags into scrollX clamped to 0..mMenuWidth, and on release snaps open or closed
 * through a 200 ms animator. isDragging and the down and last positions are shared between
 * onInterceptTouchEvent and onTouchEvent, because a drag that begins over a child is recorded in
 * one and continued in the other.
 */
package com.belralia.oms.ui.szx.view.swipemenu;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Row that swipes left to reveal its menu: the first child is the content and fills the row, the
 * other children (e.g. a delete button) sit right of it and come into view as the row is dragged
 * left. A drag past half the menu width opens it, otherwise it closes.
 */
public class SwipeMenuLayout extends ViewGroup {

    private boolean isSwipeEnable = true;
    /**
     * Sum of the visible menu children's widths with margins, recomputed on each measure; used as
     * the fully open scroll offset.
     */
    private int mMenuWidth;
    private int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    /**
     * Set once a horizontal move passes the touch slop; only while it is set does a move scroll
     * the row.
     */
    private boolean isDragging;
    private ValueAnimator mAnimator;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * A disabled row closes and ignores drags.
     */
    public void setSwipeEnable(boolean swipeEnable) {
        isSwipeEnable = swipeEnable;
        if (!swipeEnable && getScrollX() != 0) {
            cancelAnimator();
            // The row jumps straight to closed, without animation, and any running animation is
            // stopped first so it cannot scroll it open again.
            scrollTo(0, 0);
        }
    }

    public boolean isSwipeEnable() {
        return isSwipeEnable;
    }

    public void smoothClose() {
        smoothScrollTo(0);
    }

    public void smoothExpand() {
        smoothScrollTo(mMenuWidth);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int contentHeight = 0;
        int contentWidth = 0;
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            // The row's own size comes from the content child only, so the menu children always
            // start outside the visible bounds.
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            contentWidth = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            contentHeight = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        mMenuWidth = 0;
        // Each menu child is made exactly as tall as the content, while its width comes from its
        // own layout width against an unbounded spec.
        int menuHeightSpec = MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY);
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) menu.getLayoutParams();
            menu.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, lp.width), menuHeightSpec);
            mMenuWidth += menu.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
        }
        setMeasuredDimension(resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            // Children are placed in order, each right after the previous one's right margin, so a
            // scrollX equal to mMenuWidth brings the whole menu into view.
            int childLeft = left + lp.leftMargin;
            child.layout(childLeft, top + lp.topMargin, childLeft + child.getMeasuredWidth(), top + lp.topMargin + child.getMeasuredHeight());
            left = childLeft + child.getMeasuredWidth() + lp.rightMargin;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isSwipeEnable) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // mLastX is also set here because, once the drag is intercepted, onTouchEvent
                // never sees this down event and would otherwise compute its first delta from an
                // old position.
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                isDragging = false;
                // A touch during a snap animation stops the row where it is, so the finger can
                // pick it up from there.
                cancelAnimator();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mDownX);
                float dy = Math.abs(ev.getY() - mDownY);
                // The drag is taken over only when the move is past the slop and more horizontal
                // than vertical. The parent is then told not to intercept, so a list holding the
                // row cannot turn the gesture into a vertical scroll.
                if (dx > mTouchSlop && dx > dy) {
                    isDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap on the content of an open row closes it instead of clicking it.
                if (getScrollX() > 0 && ev.getX() < getWidth() - getScrollX()) {
                    smoothClose();
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isSwipeEnable) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // This is reached when no child took the down event; returning true keeps the
                // later events of the gesture coming here.
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                // dx is positive when the finger moves left, which raises scrollX and opens the
                // row.
                float dx = mLastX - ev.getX();
                mLastX = ev.getX();
                if (!isDragging && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    isDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (isDragging) {
                    int x = (int) (getScrollX() + dx);
                    // The offset is clamped to 0..mMenuWidth. Example: with a 200 px menu, scrollX
                    // 190 and dx 30 give 220, which is clamped to 200.
                    scrollTo(Math.max(0, Math.min(mMenuWidth, x)), 0);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The row snaps to whichever end is nearer. With a 200 px menu, a release at 101
                // opens it and a release at 100 closes it.
                if (getScrollX() > mMenuWidth / 2) {
                    smoothExpand();
                } else {
                    smoothClose();
                }
                isDragging = false;
                // The parent may intercept again once the gesture is over.
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void smoothScrollTo(int x) {
        // Any running animation is stopped first so two animators never drive scrollX at once; the
        // new one starts from the current offset.
        cancelAnimator();
        mAnimator = ValueAnimator.ofInt(getScrollX(), x);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        mAnimator.start();
    }

    private void cancelAnimator() {
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnimator();
        // A row that is detached and attached again starts closed, with no animation still running
        // on it.
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // All the layout-params overrides below give children MarginLayoutParams, which onMeasure
        // and onLayout cast to. Children without their own params get full width and wrapped
        // height.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
