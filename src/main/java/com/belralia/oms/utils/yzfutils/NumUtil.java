/*
 * Formats a double with 0, 1 or 2 decimals and appends "km"; any other n returns an empty string.
 */
package com.belralia.oms.utils.yzfutils;

import java.text.DecimalFormat;

/**
 * 
 * 类名称：NumUtil
 * 类介绍：各种数字转型工具
 */
public class NumUtil {

	/**
	 * 对double数据进行保留0位,1位，还是2位小数点的格式转换
	 */
	public static String formatDoubleNDot(double d,int n){
		DecimalFormat df1 = new DecimalFormat("#");
		// The # before the dot drops the leading zero, so 0.5 with n = 1 gives ".5km".
		DecimalFormat df2 = new DecimalFormat("#.0");
		DecimalFormat df3 = new DecimalFormat("#.00");

		String result = "";
		if(n==0){
			result = df1.format(d);
			result +="km";
		}else if(1 == n){
			result = df2.format(d);
			result +="km";
		}else if(2 == n){
			result = df3.format(d);
			result +="km";
		}
		return result;
	}	
}
