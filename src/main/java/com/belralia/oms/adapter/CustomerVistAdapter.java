package com.belralia.oms.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.calendar.Constants;
import com.belralia.oms.calendar.SpecialCalendar;

/**
 * Month grid of the visit calendar: six weeks of seven cells, starting on Sunday. The shown month
 * is the current month moved by jumpMonth months and jumpYear years. Cells before day 1 hold the
 * last days of the previous month, and cells after the last day the first days of the next one.
 * The selected cell is Constants.position; with no selection, today's cell is marked.
 */
public class CustomerVistAdapter extends BaseAdapter {

    private static final int CELLS = 42;

    private Context context;
    private Resources res;
    private LayoutInflater inflater;
    private SpecialCalendar sc = new SpecialCalendar();

    private int showYear;
    private int showMonth;
    /** Cell of day 1 (0 = Sunday). */
    private int dayOfWeek;
    private int daysOfMonth;
    /** Cell of today, or -1 when today is not in the shown month. */
    private int todayPosition = -1;
    private String[] dayNumber = new String[CELLS];

    public CustomerVistAdapter(Context context, Resources rs, int jumpMonth, int jumpYear, int year_c, int month_c, int day_c) {
        this.context = context;
        this.res = rs;
        inflater = LayoutInflater.from(context);
        // Months are counted from 0 here so that, e.g., month 12 + 1 rolls over to January of the
        // next year and month 1 - 1 back to December of the previous one.
        int months = (year_c + jumpYear) * 12 + (month_c - 1) + jumpMonth;
        showYear = Math.floorDiv(months, 12);
        showMonth = Math.floorMod(months, 12) + 1;
        boolean isLeapYear = sc.isLeapYear(showYear);
        daysOfMonth = sc.getDaysOfMonth(isLeapYear, showMonth);
        dayOfWeek = sc.getWeekdayOfMonth(showYear, showMonth);
        int lastMonth = showMonth == 1 ? 12 : showMonth - 1;
        int lastYear = showMonth == 1 ? showYear - 1 : showYear;
        int lastDaysOfMonth = sc.getDaysOfMonth(sc.isLeapYear(lastYear), lastMonth);
        int next = 1;
        for (int i = 0; i < CELLS; i++) {
            if (i < dayOfWeek) {
                dayNumber[i] = String.valueOf(lastDaysOfMonth - dayOfWeek + 1 + i);
            } else if (i < dayOfWeek + daysOfMonth) {
                dayNumber[i] = String.valueOf(i - dayOfWeek + 1);
            } else {
                dayNumber[i] = String.valueOf(next++);
            }
        }
        if (showYear == year_c && showMonth == month_c) {
            todayPosition = dayOfWeek + day_c - 1;
        }
    }

    @Override
    public int getCount() {
        return dayNumber.length;
    }

    @Override
    public Object getItem(int position) {
        return dayNumber[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_customer_vist_calendar, parent, false);
            holder.tvDay = (TextView) convertView.findViewById(R.id.tv_item_customer_vist_calendar_day);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvDay.setText(dayNumber[position]);
        boolean inMonth = position >= dayOfWeek && position < dayOfWeek + daysOfMonth;
        int selected = Constants.position == -1 ? todayPosition : Constants.position;
        // Every branch sets both colours, because a reused cell keeps its old ones.
        if (position == selected) {
            holder.tvDay.setBackgroundColor(res.getColor(R.color.orange));
            holder.tvDay.setTextColor(res.getColor(R.color.white));
        } else {
            holder.tvDay.setBackgroundColor(res.getColor(R.color.transparent));
            if (!inMonth) {
                holder.tvDay.setTextColor(res.getColor(R.color.font_color_light_gray));
            } else if (position == todayPosition) {
                holder.tvDay.setTextColor(res.getColor(R.color.orange));
            } else {
                holder.tvDay.setTextColor(res.getColor(R.color.dark_grey));
            }
        }
        return convertView;
    }

    /**
     * The text of the cell, which starts with its day of month.
     */
    public String getDateByClickItem(int position) {
        return dayNumber[position];
    }

    public String getShowYear() {
        return String.valueOf(showYear);
    }

    public String getShowMonth() {
        return String.valueOf(showMonth);
    }

    class ViewHolder {
        public TextView tvDay;
    }
}
