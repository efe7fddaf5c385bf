package com.belralia.oms.print;

/**
 * ESC/POS commands for the receipt printers.
 */
public class PrintUtils {
    /**
     * ESC @: initialise the printer (clears the buffer, back to the default mode).
     */
    public static final byte[] reset = new byte[]{0x1B, 0x40};
    /**
     * LF: print the buffer and feed one line.
     */
    public static final byte[] print = new byte[]{0x0A};
}
