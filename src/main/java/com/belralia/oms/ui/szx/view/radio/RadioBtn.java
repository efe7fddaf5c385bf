/*
 * Builds a radio button in code: one init call sets its text colors, background, button drawable,
 * id, padding, margins, text, tag and checked state. A resource argument of 0 is skipped, except
 * the button drawable, where 0 removes the indicator. The type parameter only fixes the type of
 * the tag.
 */
package com.belralia.oms.ui.szx.view.radio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;

import com.belralia.oms.ui.szx.utils.DimenUtils;

public class RadioBtn<T> extends AppCompatRadioButton {

    public RadioBtn(Context context) {
        super(context);
    }

    public RadioBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(int id, int textColor, int backgroundR, int buttonR, String text, T tag, boolean isChecked) {
        // Fills in padding of 10 left and right and 5 top and bottom, and 5 for every margin.
        // These values then go through DimenUtils.dp2px like any others.
        init(id, textColor, backgroundR, buttonR, 10, 10, 5, 5, 5, 5, 5, 5, text, tag, isChecked);
    }

    public void init(int id, int textColor, int backgroundR, int buttonR, float paddingLeft, float paddingRight, float paddingTop, float paddingBottom, float marginLeft, float marginRight, float marginTop, float marginBottom, String text, T tag, boolean isChecked) {
        //设置颜色
        if (textColor != 0) {
            // textColor is a color resource ID, not a color value, because it is resolved as a
            // ColorStateList; 0 keeps the current colors.
            setTextColor(ContextCompat.getColorStateList(getContext(), textColor));
        }
        //背景
        if (backgroundR != 0) {
            setBackgroundResource(backgroundR);
        }
        //按钮
        if (buttonR != 0) {
            super.setButtonDrawable(buttonR);
        } else
            super.setButtonDrawable(null);
        setId(id);
        setPadding(DimenUtils.dp2px(paddingLeft), DimenUtils.dp2px(paddingTop), DimenUtils.dp2px(paddingRight), DimenUtils.dp2px(paddingBottom));
        // Margins take effect only through layout params, so a new wrap_content
        // RadioGroup.LayoutParams replaces whatever params the view had before.
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(DimenUtils.dp2px(marginLeft), DimenUtils.dp2px(marginTop), DimenUtils.dp2px(marginRight), DimenUtils.dp2px(marginBottom));
        setLayoutParams(layoutParams);
        setText(text);
        setTag(tag);
        setChecked(isChecked);
    }
}
