package com.belralia.oms.ui.szx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView whose right drawable (e.g. a sort arrow whose selector follows setSelected) stays
 * next to the text when the text is centred.
 */
public class DrawableTextView extends AppCompatTextView {

    public DrawableTextView(Context context) {
        super(context);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawableRight = getCompoundDrawables()[2];
        if (drawableRight != null) {
            float textWidth = getPaint().measureText(getText().toString());
            float totalWidth = textWidth + drawableRight.getIntrinsicWidth() + getCompoundDrawablePadding() + getPaddingLeft();
            // The right padding pulls the drawable up to the end of the text; a centred view then
            // shifts text and drawable together into the middle.
            setPadding(getPaddingLeft(), getPaddingTop(), Math.max(0, (int) (getWidth() - totalWidth)), getPaddingBottom());
            if ((getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL && getWidth() > totalWidth) {
                canvas.translate((getWidth() - totalWidth) / 2.0f, 0);
            }
        }
        super.onDraw(canvas);
    }
}
