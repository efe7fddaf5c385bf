/*
 * A TextView that rotates its canvas by an angle in degrees around its center before the normal
 * text drawing, with the angle taken from an attribute or set at runtime.
 */
package com.belralia.oms.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

import com.belralia.oms.R;

/**
 * 按指定角度旋转绘制的 TextView
 */
public class RotateTextView extends TextView {

    private int rotate; /*旋转角度*/

    public RotateTextView(Context context) {
        super(context);
    }

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RotateTextView);
        // Index 0 of the RotateTextView styleable; 0 degrees when it is missing.
        rotate = ta.getInteger(0, 0);
    }

    public void setRotate(int rotate) {
        this.rotate = rotate;

        // Redraw is needed because the angle is only applied in onDraw.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The pivot is half the measured size, so the text turns about the view's center; only
        // drawing rotates, while the bounds and touch area stay the same.
        canvas.rotate(rotate, getMeasuredWidth() / 2, getMeasuredHeight() / 2);

        super.onDraw(canvas);
    }
}
