package com.belralia.oms.utils.yzfutils;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic and rounding for money and quantities.
 */
public class DecimalUtil {

    public static double sub(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /**
     * Rounds half up to 2 decimals and drops trailing zeros: 1.005 gives "1.01", 2.50 gives "2.5".
     */
    public static String halfUp2Bit0(double v) {
        return halfUpNBit0(v, 2);
    }

    public static String halfUpNBit0(double v, int n) {
        return subDotZero(new BigDecimal(Double.toString(v)).setScale(n, BigDecimal.ROUND_HALF_UP).toPlainString());
    }

    public static String subDotZero(String s) {
        return StringUtil.subDotZero(s);
    }
}
