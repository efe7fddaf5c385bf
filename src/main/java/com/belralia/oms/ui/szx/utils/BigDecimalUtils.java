/*
 * Formats and parses numbers with BigDecimal and DecimalFormat; blank, "." and "-" strings default
 * to 0 or 1.
 */
package com.belralia.oms.ui.szx.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;

public class BigDecimalUtils {

    //num 为0时返回空字符串
    public static String getFormat02Empty(String format,Object num) {
        DecimalFormat df = new DecimalFormat(format);
        BigDecimal bigDecimal;
        if (num instanceof BigDecimal) {
            bigDecimal = (BigDecimal) num;
        } else {
            // num must be non-null; text that is not numeric makes the BigDecimal constructor
            // throw.
            bigDecimal = new BigDecimal(num.toString());
        }
        // Compares through doubleValue, so zero in any scale, such as "0.00", counts; with format
        // "0.00", "3.456" gives "3.46".
        if (bigDecimal.doubleValue() == 0) {
            return "";
        }
        return df.format(bigDecimal);
    }

    /***
     * 将数转化为千分位
     * @param o
     * @return
     */
    public static String number2Money(Object o) {
        // 1234567.5 formats as "1,234,567.50".
        return getFormat("#,###,###,###,###,###,##0.00", o);
    }


    /***
     * 将千分位转为数字
     * @param money
     * @return
     */
    public static String money2number(String money) {
        if (TextUtils.isEmpty(money)) {
            return "";
        }
        try {
            // Parses with the default locale and returns the text of the Long or Double it yields.
            // In a locale that groups with commas, "1,000" gives "1000" and "1,234.50" gives
            // "1234.5". Unparsable text is returned unchanged.
            return NumberFormat.getInstance().parse(money).toString();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return money;
    }

    public static String getFormat(Object value) {
        if (value == null) {
            return null;
        }
        // Keeps at most seven fraction digits and drops trailing zeros: "0.123456789" gives
        // "0.1234568".
        DecimalFormat df = new DecimalFormat("#.#######");
        //不用科学计算法
        if (value instanceof String) {
            return df.format(string2BigDecimal0(value.toString()));

        }
        return df.format(value);
    }

    public static String getFormat(String format, Object s) {
        if (s == null) {
            // Null gives "" here but null in the one-argument getFormat.
            return "";
        }
        DecimalFormat df = new DecimalFormat(format);
        //不用科学计算法
        if (s instanceof String) {
            return df.format(string2BigDecimal0(s.toString()));
        }
        return df.format(s);
    }


    public static BigDecimal string2BigDecimal0(String num) {
        // Any other non-numeric text, such as "abc", makes the BigDecimal constructor throw.
        if (TextUtils.isEmpty(num) || ".".equals(num) || "-".equals(num)) {
            num = "0";
        }
        return new BigDecimal(num);
    }

    public static BigDecimal double2BigDecimal0(double num) {
        // Goes through the double's string form, so 0.1 becomes exactly 0.1 instead of its binary
        // expansion.
        return new BigDecimal(num + "");
    }

    public static BigDecimal string2BigDecimal1(String num) {
        if (TextUtils.isEmpty(num) || ".".equals(num) || "-".equals(num)) {
            // Same guards as string2BigDecimal0, but the default is 1.
            num = "1";
        }
        return new BigDecimal(num);
    }
}
