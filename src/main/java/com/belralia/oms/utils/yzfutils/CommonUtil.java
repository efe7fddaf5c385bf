/*
 * Wraps the system InputMethodManager so callers can show the soft keyboard for a focused view,
 * hide it by an activity's window token or a given token, and ask whether input is active.
 */
package com.belralia.oms.utils.yzfutils;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 
 * 类名称：CommonUtil
 */
public class CommonUtil {	
	/**
	 * 显示软键盘
	 * @param context
	 * @param currentFocus 当前具有焦点的控件
	 */
	public static void showSoftKeyboard(Context context, View currentFocus) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(currentFocus, 0);
	}

	/**
	 * 隐藏软键盘(只适用于Activity，不适用于Fragment)
	 * 
	 * @param context
	 */
	public static void hideSoftKeyboard(Activity context) {
		// The decor view's window token stands for the whole activity window, so the keyboard is
		// hidden whichever view inside it holds focus.
		View decorView = context.getWindow().getDecorView();
		IBinder windowToken = decorView.getWindowToken();
		hideKeyboard(context, windowToken);
	}

	/**
	 * 隐藏键盘
	 * 
	 * @param activity
	 * @param windowToken
	 */
	public static void hideKeyboard(Activity activity, IBinder windowToken) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// HIDE_NOT_ALWAYS leaves a keyboard that was opened with SHOW_FORCED on screen.
		imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
	}
	
	/**
	 * 判断软键盘是否打开
	 */
	public static boolean isKeyboardShow(Activity context) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		return imm.isActive();
	}
}
