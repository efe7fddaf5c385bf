/*
 * Builds configured TimePickerView wheels from the bigkoo picker library for choosing a year, a
 * month and, optionally, a day. Most overloads funnel into the ten-argument initTimePickerView,
 * filling in an empty title, no start calendar or decor view, and a range type. The year-month-day
 * and year-month builders instead build their own ranges around a year the caller gives. Each
 * builder returns a built picker without showing it. When a date is confirmed, its listener
 * formats the date with the caller's pattern and, by default, writes it into the view the listener
 * receives, so that view must be a TextView.
 */
package com.belralia.oms.utils.yzfutils.pickertime;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.belralia.oms.ui.szx.utils.TimeUtils;
import com.belralia.oms.utils.yzfutils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PickerTimeUtil {
    /**
     * Same as the callback overload below but with no callback, so a pick only updates the
     * TextView.
     */
    public static TimePickerView initTimePickerViewYearMonthDay(Context context, final String dateFormat, int years, int month, int day) {
        return initTimePickerViewYearMonthDay(context, dateFormat, years, month, day, null);
    }

    public static TimePickerView initTimePickerView(Context context, String dateFormat) {
        // Starts the selection at the current moment and uses the default listener, which writes
        // the formatted date into the view.
        return initTimePickerView(context, new Date(), dateFormat, null);
    }

    public static TimePickerView initTimePickerView(Context context, String time, String format, TimePickerView.OnTimeSelectListener selectListener) {
        // Parses the time string with the same pattern later used for display; if the parsed date
        // is null, the main builder leaves the selection at the current time.
        return initTimePickerView(context, TimeUtils.timeStr2Date(time, format), format, selectListener);
    }

    public static TimePickerView initTimePickerView(Context context, Date date, final String dateFormat, TimePickerView.OnTimeSelectListener selectListener) {
        // Type 0 gives the full range, from January 1 ten years back to December 31 three years
        // ahead; the picker is not a dialog and shows the day column.
        return initTimePickerView(context,"", date, dateFormat, null, (ViewGroup) null, false, true, 0, selectListener);
    }

    public static TimePickerView initTimePickerView(Context context, ViewGroup decorView, Date date, String format, TimePickerView.OnTimeSelectListener selectListener) {
        // Like the overload above, but hands the given decor view to the builder.
        return initTimePickerView(context, "", date, format, null, decorView, false, true, 0, selectListener);
    }

    /**
     * 对话框样式的时间选择器
     * @param context
     * @param dateStr 时间
     * @param format 格式
     * @param type 小于2时起始为十年前的1月1日，不等于1时截止为三年后的12月31日
     * @param selectListener
     * @return
     */
    public static TimePickerView initForTimeRange(Context context, String dateStr,String format, int type, TimePickerView.OnTimeSelectListener selectListener) {
        // Unlike the overloads above, this one shows the picker in dialog style.
        return initTimePickerView(context,"",TimeUtils.timeStr2Date(dateStr, format),format,null,null,true,true,type,selectListener);
    }

    public static TimePickerView initForTimeRange(Context context, String title, String dateStr,String format, int type, TimePickerView.OnTimeSelectListener selectListener) {
        return initTimePickerView(context,title,TimeUtils.timeStr2Date(dateStr, format),format,null,null,true,true,type,selectListener);
    }

    /**
     * The range bounds come from the current year, not from the selected date, and a startTime
     * passed in is modified in place when type is below 2. With current year Y: type 0 or any
     * negative type gives January 1 of Y-10 to December 31 of Y+3. Type 1 keeps the end at now,
     * giving January 1 of Y-10 up to the present. Type 2 or more keeps the start at the given
     * calendar, or at now, and ends on December 31 of Y+3.
     */
    public static TimePickerView initTimePickerView(Context context, String title, Date date, final String format,
                                                    Calendar startTime, ViewGroup decorView, boolean dialog, boolean showDay, int type, TimePickerView.OnTimeSelectListener selectListener) { //Dialog 模式下，在底部弹出，父控件PopupWindow 模式下,设置自身宽高，Dialog模式下，自动铺满全屏
        String current = DateUtil.getCurrentDate(format);
        // The year read here anchors both range bounds, which use fixed dates: January 1 for the
        // start and December 31 for the end.
        int nowYear = DateUtil.getYearOrMonthOrDay(current, format, 0);
        int nowMonth = DateUtil.getYearOrMonthOrDay(current, format, 1);
        int nowDay = DateUtil.getYearOrMonthOrDay(current, format, 2);
        Calendar selectTime = Calendar.getInstance();
        Calendar endTime = Calendar.getInstance();
        // Without a caller calendar the start defaults to the current moment, and that stays the
        // lower bound when type is 2 or more.
        if (startTime == null) {
            startTime = Calendar.getInstance();
        }
        if (type < 2) {
            startTime.set(nowYear - 10, 0, 1);
        }
        // A null date leaves the wheels on the current time.
        if (date != null) {
            selectTime.setTime(date);
        }
        if (type != 1) {
            endTime.set(nowYear + 3, 11, 31);
        }
        //时间选择器
        if (selectListener == null) {
            // Default handler: the view passed to onTimeSelect is cast to TextView and given the
            // date in the caller's format.
            selectListener = new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    TextView tv = (TextView) v;
                    tv.setText(new SimpleDateFormat(format).format(date));
                }
            };
        }
        // The six flags switch the year, month, day, hour, minute and second columns; only the day
        // column is switchable, through showDay, and the labels follow the same order.
        return new TimePickerView.Builder(context, selectListener)
                .setType(new boolean[]{true, true, showDay, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(0xFF444444) //设置分割线的颜色
                .setContentSize(21)//滚轮文字大小
                .setDate(selectTime)// 如果不设置的话，默认是系统时间
                .setRangDate(startTime, endTime)//起始终止年月日设定
                .setBackgroundId(0xCDCDCD) //设置外部遮罩颜色
                .setDecorView(decorView)
                .isDialog(dialog)//是否显示为对话框样式
                .setTitleText(title)
                .build();
    }
    /**
     * 时间选择器
     */
    public static TimePickerView initTimePickerViewYearMonthDay(Context context, final String dateFormat, int years, int month, int day, CallBack callBack) {
        Calendar selectTime = Calendar.getInstance();
        // Month is 1-based from the caller and converted to Calendar's 0-based field, e.g. month 3
        // becomes index 2, March; the range runs from January 1 of years-3 to December 31 of
        // years+3.
        selectTime.set(years, month - 1, day);


        Calendar startTime = Calendar.getInstance();
        startTime.set(years - 3, 0, 1);

        Calendar endTime = Calendar.getInstance();
        endTime.set(years + 3, 11, 31);
        //时间选择器
        return new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                TextView tv = (TextView) v;
                // The TextView is updated first, and the callback, when given, receives the same
                // formatted string.
                String selectTime = new SimpleDateFormat(dateFormat).format(date);
                tv.setText(selectTime);
                if (callBack != null) {
                    callBack.selectDate(selectTime);
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(0xFF444444) //设置分割线的颜色
                .setContentSize(21)//滚轮文字大小
                .setDate(selectTime)// 如果不设置的话，默认是系统时间
                .setRangDate(startTime, endTime)//起始终止年月日设定
                .setBackgroundId(0xCDCDCD) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
    }
    /**
     * Receives the picked date already formatted with the builder's pattern.
     */
    public interface CallBack{
        void selectDate(String date);
    }
    /**
     * 年月选择
     *
     */
    public static  TimePickerView initTimePickerViewYearMonth(Context context, final String dateFormat, int years, int month) {
        Calendar selectTime = Calendar.getInstance();
        // Day is fixed to 1 because the day column is hidden; month is converted from 1-based as
        // in the builder above, and the range spans the same seven years.
        selectTime.set(years, month-1, 1);


        Calendar startTime = Calendar.getInstance();
        startTime.set(years - 3, 0, 1);

        Calendar endTime = Calendar.getInstance();
        endTime.set(years + 3, 11, 31);
        //时间选择器
        return  new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                TextView tv = (TextView)v;
                tv.setText(new SimpleDateFormat(dateFormat).format(date));
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "", "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(0xFF444444) //设置分割线的颜色
                .setContentSize(21)//滚轮文字大小
                .setDate(selectTime)// 如果不设置的话，默认是系统时间
                .setRangDate(startTime, endTime)//起始终止年月日设定
                .setBackgroundId(0xCDCDCD) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
    }

}
