/*
 * Builds one TextView tab per adapter page inside a horizontal LinearLayout, and each tab's index
 * equals its page position; the indicator is drawn by hand in onDraw. setViewPager registers the
 * inner PageListener and then builds the tabs. notifyDataSetChanged reads the pager, so it only
 * works after setViewPager. PageListener writes currentPosition and currentPositionOffset on every
 * scroll step and invalidates the strip, and onDraw reads both to place the line between two tabs.
 * Text colours follow the pager's current item and are set again on each selection and each
 * rebuild.
 */
package com.belralia.oms.view.widget.yzf.viewpagerslidingtabstrip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * Tab strip over a ViewPager: one tab per page, titled by the adapter's page titles and sharing
 * the width equally, with an indicator line under the current tab that follows the swipe. A tap
 * on a tab shows its page. Page changes are passed on to the listener set by
 * setOnPageChangeListener.
 */
public class AdvancedPagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * Used both for the current tab's text and for the indicator paint.
     */
    private static final int COLOR_SELECTED = Color.parseColor("#FF3399FF");
    private static final int COLOR_NORMAL = Color.parseColor("#FF666666");

    /**
     * The scroll view's single child; the tabs are its children, in page order.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 2 dp converted to pixels and truncated: at density 3.0 this gives 6 px, and at 1.5 it gives
     * 3 px.
     */
    private final int indicatorHeight;
    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegatePageListener;
    /**
     * The left page of the pair shown while swiping; PageListener and notifyDataSetChanged write
     * it, and onDraw reads it.
     */
    private int currentPosition;
    /**
     * The fraction, from 0 up to 1, moved from currentPosition towards the next page; 0 when no
     * swipe is under way.
     */
    private float currentPositionOffset;

    public AdvancedPagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public AdvancedPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the container to the strip's width, so the weighted tabs share that width
        // instead of shrinking to their text.
        setFillViewport(true);
        // A ViewGroup skips its own onDraw by default; without this call the indicator line is
        // never drawn.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        indicatorPaint.setColor(COLOR_SELECTED);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        delegatePageListener = listener;
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // The tabs are built from the adapter right below, so a pager without one is refused.
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        // The internal listener moves the indicator first and then forwards each event to
        // delegatePageListener.
        pager.addOnPageChangeListener(new PageListener());
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        // Rebuilds every tab from scratch, so call it again after the adapter's page count or
        // titles change.
        tabsContainer.removeAllViews();
        int count = pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            // A final copy for the click listener; tapping the tab shows this page.
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = pager.getAdapter().getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 splits the width equally: four tabs on a 1080 px strip get 270
            // px each.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
        }
        currentPosition = pager.getCurrentItem();
        updateTabStyles();
    }

    private void updateTabStyles() {
        // Colours by the pager's current item, not by currentPosition, which during a swipe can be
        // the page on the left.
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(i == pager.getCurrentItem() ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no tabs there is nothing to mark, and getChildAt below would return null.
        if (tabsContainer.getChildCount() == 0) {
            return;
        }
        View currentTab = tabsContainer.getChildAt(currentPosition);
        float left = currentTab.getLeft();
        float right = currentTab.getRight();
        // While swiping the line slides towards the next tab.
        if (currentPositionOffset > 0f && currentPosition < tabsContainer.getChildCount() - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            // Linear interpolation between the two tabs: with 270 px tabs and offset 0.25 from tab
            // 0, left = 0.25·270 + 0.75·0 = 67.5, and the next line gives right = 0.25·540 +
            // 0.75·270 = 337.5.
            left = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * left;
            right = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * right;
        }
        int height = getHeight();
        // Fills the bottom indicatorHeight pixels of the strip between the two edges.
        canvas.drawRect(left, height - indicatorHeight, right, height, indicatorPaint);
    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            currentPositionOffset = positionOffset;
            // Skips the scroll when the pager has more pages than tabs; otherwise the left tab's
            // edge is scrolled to the strip's start.
            if (tabsContainer.getChildCount() > position) {
                smoothScrollTo(tabsContainer.getChildAt(position).getLeft(), 0);
            }
            // Redraws so onDraw picks up the new position and offset.
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Recolours the tabs for the newly selected page.
            updateTabStyles();
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }
    }
}
