// Stand-in for CalendarView com.haibin.calendarview (not served): a month grid; tapping a day selects it, scheme days are marked.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends FrameLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    /**
     * Weeks always start on Sunday here with fixed labels, whereas the library can be set to start
     * on Monday or Saturday.
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final LinearLayout grid;
    private int year;
    private int month;
    private Calendar selected;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        grid = new LinearLayout(context);
        grid.setOrientation(LinearLayout.VERTICAL);
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        java.util.Calendar now = java.util.Calendar.getInstance();
        year = now.get(java.util.Calendar.YEAR);
        month = now.get(java.util.Calendar.MONTH) + 1;
        selected = day(year, month, now.get(java.util.Calendar.DAY_OF_MONTH));
        render();
    }

    private static Calendar day(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        return c;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthChangeListener = listener;
    }

    /** Every day of the month shown, first to last. */
    public List<Calendar> getCurrentMonthCalendars() {
        List<Calendar> list = new ArrayList<>();
        int days = daysInMonth(year, month);
        for (int d = 1; d <= days; d++) {
            list.add(day(year, month, d));
        }
        return list;
    }

    /** Days to mark, keyed by Calendar.toString(). */
    public void setSchemeDate(Map<String, Calendar> map) {
        schemes = map == null ? new HashMap<String, Calendar>() : map;
        render();
    }

    /**
     * smoothScroll is ignored and there is no range limit, so months step without end and
     * onCalendarOutOfRange is never called; the library animates when asked and keeps within its
     * year range.
     */
    public void scrollToPre(boolean smoothScroll) {
        if (month == 1) {
            year--;
            month = 12;
        } else {
            month--;
        }
        monthChanged();
    }

    public void scrollToNext(boolean smoothScroll) {
        if (month == 12) {
            year++;
            month = 1;
        } else {
            month++;
        }
        monthChanged();
    }

    private void monthChanged() {
        render();
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    private static int daysInMonth(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private void render() {
        Context context = getContext();
        grid.removeAllViews();
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setText(year + "年" + month + "月");
        title.setPadding(0, 12, 0, 12);
        grid.addView(title);
        LinearLayout header = newRow(context);
        for (String w : WEEK) {
            header.addView(cell(context, w), cellParams());
        }
        grid.addView(header);

        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = daysInMonth(year, month);
        LinearLayout row = newRow(context);
        for (int i = 0; i < offset; i++) {
            row.addView(cell(context, ""), cellParams());
        }
        for (int d = 1; d <= days; d++) {
            final Calendar c = day(year, month, d);
            TextView tv = cell(context, String.valueOf(d));
            Calendar scheme = schemes.get(c.toString());
            // A scheme day gets only a bold face and a dot here; the library's scheme colour and
            // text are not drawn.
            if (scheme != null) {
                c.setScheme(scheme.getScheme());
                tv.setTypeface(Typeface.DEFAULT_BOLD);
                tv.setText(d + "•");
            }
            if (c.equals(selected)) {
                tv.setBackgroundColor(Color.parseColor("#FFD54F"));
            }
            // Only days of the shown month can be tapped, because adjacent months' days are blank
            // cells here, unlike the library, which can show and select them.
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selected = c;
                    render();
                    if (selectListener != null) {
                        selectListener.onCalendarSelect(c, true);
                    }
                }
            });
            row.addView(tv, cellParams());
            if (row.getChildCount() == 7) {
                grid.addView(row);
                row = newRow(context);
            }
        }
        if (row.getChildCount() > 0) {
            while (row.getChildCount() < 7) {
                row.addView(cell(context, ""), cellParams());
            }
            grid.addView(row);
        }
    }

    private static LinearLayout newRow(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        return row;
    }

    private static TextView cell(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 16, 0, 16);
        tv.setText(text);
        return tv;
    }

    private static LinearLayout.LayoutParams cellParams() {
        return new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
    }
}
