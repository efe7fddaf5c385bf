/*
 * Keeps a text colour as the initial one, apart from the colour currently shown, so callers can
 * read it back through getInitialColor after changing the display. Each constructor ends in the
 * three-argument one, which records the colours taken from the theme and attributes; initTextColor
 * replaces both.
 */
package com.belralia.oms.ui.szx.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;

import com.belralia.oms.ui.szx.utils.ResUtils;

/**
 * 记录初始文字颜色的TextView
 */
public class GrayTextView extends AppCompatTextView {
    private ColorStateList initialColor;

    public ColorStateList getInitialColor() {
        return initialColor;
    }

    public GrayTextView(Context context) {
        this(context, null);
    }

    public GrayTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public GrayTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialColor = getTextColors();
    }

    /**
     * Shows the colour and stores it, as a single-colour list, as the initial one.
     */
    public void initTextColor(@ColorInt int textColor) {
        setTextColor(textColor);
        initialColor = ResUtils.getColorStateList(textColor);
    }

    public void initTextColor(ColorStateList textColor, boolean isSelect) {
        setTextColor(textColor);
        initialColor = textColor;
    }

}
