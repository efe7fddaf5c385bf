package com.belralia.oms.ui.szx.view.recycleview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.ui.szx.utils.DimenUtils;

/**
 * Gap between the rows of a list (below each row but the last, or right of it for a horizontal
 * list), painted in the divider colour.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final int DEFAULT_COLOR = Color.parseColor("#E8E8E9");

    private int mOrientation = RecyclerView.VERTICAL;
    /**
     * Gap in pixels.
     */
    private int mDividerHeight = 1;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Vertical list, 1 px line.
     */
    public DividerItemDecoration() {
        mPaint.setColor(DEFAULT_COLOR);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 1 px line for a list of the given orientation (RecyclerView.VERTICAL or HORIZONTAL).
     */
    public DividerItemDecoration(int orientation) {
        this();
        mOrientation = orientation;
    }

    /**
     * Gap of dividerDp dp for a list of the given orientation.
     */
    public DividerItemDecoration(int orientation, int dividerDp) {
        this(orientation);
        mDividerHeight = DimenUtils.dp2px(dividerDp);
    }

    /**
     * 10 dp gap between the cards of a vertical list.
     */
    public static RecyclerView.ItemDecoration getBig() {
        return new DividerItemDecoration(RecyclerView.VERTICAL, 10);
    }

    /**
     * 5 dp gap between the cards of a vertical list.
     */
    public static RecyclerView.ItemDecoration getBig5() {
        return new DividerItemDecoration(RecyclerView.VERTICAL, 5);
    }

    /**
     * Gap in pixels.
     */
    public void setmDividerHeight(int mDividerHeight) {
        this.mDividerHeight = mDividerHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        if (position == RecyclerView.NO_POSITION || position >= count - 1) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (mOrientation == RecyclerView.HORIZONTAL) {
            outRect.set(0, 0, mDividerHeight, 0);
        } else {
            outRect.set(0, 0, 0, mDividerHeight);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= count - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == RecyclerView.HORIZONTAL) {
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + mDividerHeight, parent.getHeight() - parent.getPaddingBottom(), mPaint);
            } else {
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mDividerHeight, mPaint);
            }
        }
    }
}
