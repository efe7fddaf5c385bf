package com.belralia.oms.utils.yzfutils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

/**
 * 
 *         类介绍：让textview有下划线，有色彩，成为分割线，改变字体大小等工具
 */
public class TextViewUtil {
	public static final int TEXT_SIZE = 1;
	public static final int UNDER_LINE = 2;
	public static final int DEL_LINE = 3;
	/**
	 * 
	 * setTextViewColor(让textview改变颜色)
	 * 
	 * @param view  目标控件
	 * @param text  文字
	 * @param color 颜色
	 * @param start 起始
	 * @param end 结束
	 */
	public static void setTextViewColor(TextView view, String text, int color, int start,int end) {
		// start and end are character offsets into text, and end is exclusive. They need 0 <=
		// start <= end <= text.length(), or setSpan throws IndexOutOfBoundsException. color is an
		// ARGB value, not a resource id.
		SpannableString msp = new SpannableString(text);
		// 设置字体颜色
		msp.setSpan(new ForegroundColorSpan(color), start, end,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// setText replaces the view's whole text, so styles from an earlier call in this class do
		// not stack.
		view.setText(msp);
	}

	/**
	 * 
	 * setTextViewSize(让textview改变大小)
	 * 
	 * @param view  目标控件
	 * @param text  文字
	 * @param relative 相对大小 0~1为缩小，大于1是放大
	 * @param start 起始
	 * @param end 结束
	 */
	public static void setTextViewSize(TextView view, String text, float relative, int start,int end) {
		SpannableString msp = new SpannableString(text);
		// relative scales the view's current text size, so 1.5 draws the range at 150%.
		msp.setSpan(new RelativeSizeSpan(relative), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		view.setText(msp);
	}


	/**
	 * 
	 * TextViewUnderLine(给textview加下划线)
	 * 
	 * @param view 目标控件
	 * @param text 文字
	 * @param start 起始
	 * @param end 结束
	 */
	public static void setTextViewUnderLine(TextView view,String text,int start,int end){
		SpannableString msp = new SpannableString(text);
		// The same offset rules apply: 0 <= start <= end <= text.length(), with end exclusive.
		msp.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		view.setText(msp);
	}
	
	/**
	 * 
	 * TextViewDelLine(给textview加删除线)
	 * 
	 * @param view 目标控件
	 * @param text 文字
	 * @param start 起始
	 * @param end 结束
	 */
	public static void setTextViewDelLine(TextView view,String text,int start,int end){
		SpannableString msp = new SpannableString(text);
		// The same offset rules apply: 0 <= start <= end <= text.length(), with end exclusive.
		msp.setSpan(new StrikethroughSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		view.setText(msp);
	}
}
