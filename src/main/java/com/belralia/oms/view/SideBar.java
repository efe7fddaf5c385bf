/*
 * Draws the letters from setLetter in equal vertical slices and maps a touch's y to a slice.
 * choose holds the highlighted slice; it is set while a finger is down and cleared on release or
 * cancel.
 */
package com.belralia.oms.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical strip of index letters beside a contact list; touching or dragging over a letter
 * reports it to the OnTouchingLetterChangedListener.
 */
public class SideBar extends View {

    private List<String> letters = new ArrayList<String>();
    /**
     * Highlighted letter index, -1 for none.
     */
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    /**
     * The letters shown, top to bottom.
     */
    public void setLetter(List<String> letters) {
        this.letters = letters == null ? new ArrayList<String>() : letters;
        // The old index may not exist in the new list.
        choose = -1;
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.onTouchingLetterChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.isEmpty()) {
            return;
        }
        int width = getWidth();
        // Example: a bar 260 px high with 26 letters gives 10 px slices.
        float singleHeight = (float) getHeight() / letters.size();
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == choose ? Color.parseColor("#FF3399FF") : Color.parseColor("#FF666666"));
            String letter = letters.get(i);
            float x = width / 2f - paint.measureText(letter) / 2f;
            // Centres the text on its slice: ascent is negative, so subtracting half of descent
            // plus ascent moves the baseline down by half the text height; letter 3 in the example
            // centres at 35.
            float y = singleHeight * i + singleHeight / 2f - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(letter, x, y, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (letters.isEmpty()) {
            return super.dispatchTouchEvent(event);
        }
        // The same slicing as onDraw: y 35 of 260 with 26 letters gives 3.5, cast to 3.
        int c = (int) (event.getY() / getHeight() * letters.size());
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                invalidate();
                break;
            default:
                // The listener only hears a letter when the finger enters a new slice, so moving
                // within one letter reports it once; indices outside the list are ignored.
                if (c != choose && c >= 0 && c < letters.size()) {
                    choose = c;
                    if (onTouchingLetterChangedListener != null) {
                        onTouchingLetterChangedListener.onTouchingLetterChanged(letters.get(c));
                    }
                    invalidate();
                }
                break;
        }
        // Every event is consumed while there are letters.
        return true;
    }
}
