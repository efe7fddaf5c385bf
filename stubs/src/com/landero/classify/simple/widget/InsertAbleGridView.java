// Stand-in for ClassifyView com.landero.classify (not served): the cell of one slot; one child fills it, several are shown 2x2 like a folder.
package com.landero.classify.simple.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class InsertAbleGridView extends ViewGroup {

    private static final int COLUMNS = 2;
    private final GradientDrawable mBagDrawable;

    public InsertAbleGridView(Context context) {
        this(context, null);
    }

    public InsertAbleGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBagDrawable = new GradientDrawable();
        mBagDrawable.setColor(Color.parseColor("#E8E8E8"));
        mBagDrawable.setCornerRadius(12 * getResources().getDisplayMetrics().density);
    }

    /** Background of a slot that holds a folder of items. */
    public Drawable getmBagDrawable() {
        return mBagDrawable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? width : MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            height = Math.min(height, width);
        }
        int count = getChildCount();
        int innerW = width - getPaddingLeft() - getPaddingRight();
        int innerH = height - getPaddingTop() - getPaddingBottom();
        int cellW = count <= 1 ? innerW : innerW / COLUMNS;
        int cellH = count <= 1 ? innerH : innerH / COLUMNS;
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(Math.max(0, cellW), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, cellH), MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int col = count <= 1 ? 0 : i % COLUMNS;
            int row = count <= 1 ? 0 : i / COLUMNS;
            int left = getPaddingLeft() + col * child.getMeasuredWidth();
            int top = getPaddingTop() + row * child.getMeasuredHeight();
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
