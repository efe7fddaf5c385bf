package com.belralia.oms.calendar;

/**
 * State shared by the visit calendar screens and their calendar grid.
 */
public class Constants {

    /** Number of calendar cells the grid shows. */
    public static int lengh = 36;
    /** Selected cell of the calendar grid; -1 when none. */
    public static int position = -1;
    /** Selected day of month, as text. */
    public static String mZday = "";
    /** Part of the scroll offset applied to the calendar header (row-dependent). */
    public static float location;
    /** Step of location per grid row. */
    public static float scale;
}
