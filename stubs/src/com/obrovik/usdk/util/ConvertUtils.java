// Stand-in for the reader SDK com.obrovik.usdk (a device SDK; no reader is attached here): hex conversion.
package com.obrovik.usdk.util;

public final class ConvertUtils {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private ConvertUtils() {
    }

    /** Upper-case hex without separators, e.g. {0x0A, 0xFF} gives "0AFF"; null gives null. */
    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(HEX[(b >> 4) & 0x0F]).append(HEX[b & 0x0F]);
        }
        return sb.toString();
    }
}
