/*
 * Helpers that write text and styling into Android TextViews. Some hide the view when there is
 * nothing to show, and some move an EditText's cursor to the end after filling it. setText and
 * setTextContentBold show or hide the view according to whether the content is empty. The paint
 * helpers overwrite every paint flag and then set anti-aliasing again, so each line style replaces
 * the previous one rather than combining with it.
 */
package com.belralia.oms.ui.szx.utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public class TextViewUtils {

    /**
     * Passes "%s" as the mask, so the amount is shown exactly as given.
     */
    public static void setTextZero2Empty(TextView textView, String amount) {
        setTextZero2Empty(textView, amount, "%s");
    }

    /**
     * 0就显示空
     */
    public static void setTextZero2Empty(TextView textView, String amount, String mask) {
        // Zero is tested through BigDecimalUtils, so "0", "0.00" and "0.0" all clear the field.
        if (BigDecimalUtils.string2BigDecimal0(amount).doubleValue() == 0) {
            textView.setText(null);
        } else {
            textView.setText(String.format(mask, amount));
            // For an EditText, the cursor is moved past the new text so that typing continues at
            // the end.
            if (textView instanceof EditText) {
                ((EditText) textView).setSelection(textView.getText().length());
            }
        }
    }

    public static void setTextViewUnderLine(TextView textView) {
        // setFlags replaces the whole flag set, which drops any strike-through and also the
        // anti-alias flag that the next line sets again.
        textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        textView.getPaint().setAntiAlias(true);//抗锯齿
    }

    /**
     * 添加中划线并设置抗锯齿
     */
    public static void setTextViewCenterLine(TextView textView) {
        if (textView == null) {
            return;
        }
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        textView.getPaint().setAntiAlias(true);//抗锯齿
    }

    /**
     * 去除划线
     */
    public static void setTextViewNoLine(TextView textView) {
        // Clearing every flag also removes anti-aliasing, so it is set again on the next line.
        textView.getPaint().setFlags(0);
        textView.getPaint().setAntiAlias(true);//抗锯齿
    }

    // 设置字体粗体
    public static void setTextViewBold(TextView textView) {
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    // 去除粗体
    public static void setTextViewNormal(TextView textView) {
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    public static void setText(TextView textView, CharSequence charSequence) {
        setText(textView, charSequence, "%s");
    }

    public static void setText(TextView textView, CharSequence charSequence, String format) {
        // Null and "" both hide the view and clear it, so a hidden view never keeps old text.
        if (TextUtils.isEmpty(charSequence)) {
            textView.setVisibility(View.GONE);
            textView.setText(null);
        } else {
            textView.setVisibility(View.VISIBLE);
            // String.format calls toString on the sequence, so spans in styled input are not kept.
            textView.setText(String.format(format, charSequence));
            if (textView instanceof EditText) {
                ((EditText) textView).setSelection(textView.getText().length());
            }
        }

    }

    public static void setTextContentBold(TextView textView, String prefix, String content) {
        if (TextUtils.isEmpty(content)) {
            textView.setVisibility(View.GONE);
        } else {
            // The bold range starts at the end of the prefix and covers only the content; prefix
            // "A:" with content "12" gives "A:12" with bold on indices 2 to 4.
            setTextContentBold(textView, prefix + content, prefix.length(), prefix.length() + content.length());
        }
    }

    public static void setTextContentBold(TextView textView, String content, int beforeLength, int length) {
        if (TextUtils.isEmpty(content)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            SpannableString spannableString = new SpannableString(content);
            StyleSpan style = new StyleSpan(Typeface.BOLD);
            // The span covers beforeLength inclusive to length exclusive, and EXCLUSIVE_EXCLUSIVE
            // stops it from growing over text inserted at either edge.
            spannableString.setSpan(style, beforeLength, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        }
    }

}
