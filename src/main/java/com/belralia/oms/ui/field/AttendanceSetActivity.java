/*
 * Lets the user switch attendance reminders on or off and choose how many minutes before arrival
 * times and after leaving times they fire. initView loads the saved reminder settings and the list
 * of attendance times, numbers each entry by its list index and splits the entries into an arrival
 * group and a leaving group. Toggling the switch either schedules or cancels one daily repeating
 * AlarmManager broadcast to CallAlarm per entry, using that index as the request code. Leaving by
 * the title back button or the hardware back key saves the two offsets and the switch state as
 * JSON.
 */
package com.belralia.oms.ui.field;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.belralia.oms.R;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.AlarmBean;
import com.belralia.oms.bean.AttendanceTimeBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.brodercast.server.CallAlarm;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.utils.TopUtil;
import com.belralia.oms.view.time.selector.MinuteTime;
import com.smart.library.manager.AppManager;
import com.smart.library.util.IntentUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * 考勤提醒设置界面
 *
 */
public class AttendanceSetActivity extends BaseActivity {

    /**
     * Starts this screen with an empty bundle; it needs no arguments because all state is read
     * from DataStorage in initView.
     */
    public static void goActivity(Context context) {
        Class<AttendanceSetActivity> activity = AttendanceSetActivity.class;
        Bundle mBundle = new Bundle();
        IntentUtil.mStartActivityWithBundle(context, activity, mBundle);
    }

    /**
     * 打开时间段控件
     */
    private MinuteTime mPopwindow;
    // 加载view布局文件
    private LayoutInflater inflater;
    // 顶部返回按钮
    private LinearLayout llBack;
    private TextView tvMorningTime, tvAfterNoonTime;
    private RelativeLayout rlMorning, rlAfternoon;
    private ImageView ivOpen;
    //还有一个布尔类型的变量，记录当前闹钟的开关状态
    private boolean isOpen = true;
    // 当前选择的是否为上班时间段
    private boolean isMorning = true;
    /**
     * Replaced in initView by the stored settings, which may be null.
     */
    private AlarmBean alarmBean = new AlarmBean();
    /**
     * Full list of attendance times; an entry's index here is the request code of its alarm in
     * startRemind and stopRemind.
     */
    private List<AttendanceTimeBean.AttendanceTimeData> attendanceTime = new ArrayList<>();
    /**
     * This list and the next hold the same objects as attendanceTime, split by whether FValue2
     * contains the attendance_dao string; each entry keeps its whole-list index in position.
     */
    private List<AttendanceTimeBean.AttendanceTimeData> attendanceMorning = new ArrayList<>();
    private List<AttendanceTimeBean.AttendanceTimeData> attendanceAfternoon = new ArrayList<>();
    private UserBean userBean;
    private Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_attendance_set);
        initTopView();
        initView(savedInstanceState);
    }

    private void initTopView() {
        TopUtil.setCenterText(this, getResources().getString(R.string.attendance_set_title));
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 0);
    }

    private void initView(Bundle savedInstanceState) {
        // 获取我存上去的数据
        alarmBean = DataStorage.getAlarmData(this);
        attendanceTime = DataStorage.getAlarmTime(this);
        if (attendanceTime == null) {
            attendanceTime = new ArrayList<>();
        }
        // Positions are set before splitting so setRemind schedules with the same request codes
        // that the switch later cancels.
        for (int i = 0, size = attendanceTime.size(); i < size; i++) {
            attendanceTime.get(i).setPosition(i);
            if (attendanceTime.get(i).getFValue2().contains(getResources().getString(R.string.attendance_dao))) {
                attendanceMorning.add(attendanceTime.get(i));
            } else {
                attendanceAfternoon.add(attendanceTime.get(i));
            }
        }
        inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        userBean = DataStorage.getLoginData(this);
        tvMorningTime = (TextView) findViewById(R.id.tv_attendance_morning_time);
        tvAfterNoonTime = (TextView) findViewById(R.id.tv_attendance_afternoon_time);
        ivOpen = (ImageView) findViewById(R.id.iv_attendance_set_open);
        rlMorning = (RelativeLayout) findViewById(R.id.rl_attendance_morning);
        rlAfternoon = (RelativeLayout) findViewById(R.id.rl_attendance_afternoon);
        llBack = (LinearLayout) findViewById(R.id.ll_titlev_back);
        // With nothing saved, the text views keep their layout text, isOpen stays true and the
        // switch image is left as the layout sets it.
        if (alarmBean != null) {
            tvMorningTime.setText(alarmBean.getMorningMunit());
            tvAfterNoonTime.setText(alarmBean.getAfternoonMunit());
            isOpen = alarmBean.isAlarm();
            if (isOpen) {// 开启
                ivOpen.setBackgroundResource(R.drawable.iv_commodity_open);
            } else {
                ivOpen.setBackgroundResource(R.drawable.iv_commodity_close);
            }
        }
        // 设置点击事件
        ivOpen.setOnClickListener(this);
        rlMorning.setOnClickListener(this);
        rlAfternoon.setOnClickListener(this);
        llBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_attendance_set_open:
                // Cancels request codes 0 to size-1, matching the positions assigned in initView.
                if (isOpen) {
                    for (int i = 0; i < attendanceTime.size(); i++) {
                        stopRemind(i);
                    }
                    isOpen = false;
                    ivOpen.setBackgroundResource(R.drawable.iv_commodity_close);
                } else {// 当前是关闭状态
                    // Each FValue1 is read as hour:minute, e.g. "08:30" gives hour 8 and minute
                    // 30; a missing colon or a non-numeric part throws while parsing.
                    for (int i = 0, size = attendanceTime.size(); i < size; i++) {
                        int hour = Integer.parseInt(attendanceTime.get(i).getFValue1().split(":")[0]);
                        int minute = Integer.parseInt(attendanceTime.get(i).getFValue1().split(":")[1]);
                        setStartRemind(hour, minute, attendanceTime.get(i).getFValue2(), i);
                    }
                    isOpen = true;
                    ivOpen.setBackgroundResource(R.drawable.iv_commodity_open);
                }
                break;
            case R.id.ll_titlev_back:// 返回键
                // 在此处存数据
                AlarmBean alarmBean = new AlarmBean();
                alarmBean.setAfternoonMunit(tvAfterNoonTime.getText().toString());
                alarmBean.setMorningMunit(tvMorningTime.getText().toString());
                alarmBean.setAlarm(isOpen);
                DataStorage.setData(this, "alarmData", gson.toJson(alarmBean));
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.rl_attendance_morning:
                isMorning = true;
                // The picker gets the morning text view and this activity; isMorning is set first
                // so setRemind reschedules only the arrival group.
                mPopwindow = new MinuteTime(inflater, this, tvMorningTime, this);
                if (mPopwindow != null) {// 上班的时间段
                    mPopwindow.showPopwindow(mPopwindow.getDataPick());
                }
                break;
            case R.id.rl_attendance_afternoon:
                isMorning = false;
                mPopwindow = new MinuteTime(inflater, this, tvAfterNoonTime, this);
                if (mPopwindow != null) {// 下班时间段
                    mPopwindow.showPopwindow(mPopwindow.getDataPick());
                }
                break;

            default:
                break;
        }
    }

    /**
     * Turns an attendance time into a reminder time: arrival entries fire the morning offset
     * earlier, other entries fire the afternoon offset later. Each offset is the leading number of
     * its text view, split on the attendance_minute string. Example: arrival 09:00 with offset 10
     * takes the else branch (0 is not greater than 10) and gives 8:50. Leaving 17:55 with offset
     * 10 has 60-55=5, not greater than 10, so it gives hour 18, minute 10-5=5.
     */
    private void setStartRemind(int hour, int minute, String tip, int i) {
        int morning = Integer.parseInt(tvMorningTime.getText().toString().split(getResources().getString(R.string.attendance_minute))[0]);
        int afternoon = Integer.parseInt(tvAfterNoonTime.getText().toString().split(getResources().getString(R.string.attendance_minute))[0]);
        if (tip.contains(getResources().getString(R.string.attendance_dao))) {// 到达
            if (minute > morning) {
                startRemind(hour, minute - morning, i, tip);
            } else {
                startRemind(hour - 1, 60 - morning + minute, i, tip);
            }
        } else {
            // True when adding the offset stays within the same hour; e.g. 18:00 plus 10 gives
            // 18:10.
            if (60 - minute > afternoon) {
                startRemind(hour, minute + afternoon, i, tip);
            } else {
                startRemind(hour + 1, afternoon - (60 - minute), i, tip);
            }
        }
    }

    /**
     * Does nothing while reminders are off. Otherwise reschedules only the group of the last row
     * tapped, passing each entry's stored position so its existing alarm is replaced.
     */
    public void setRemind() {
        if (isOpen) {
            if (isMorning) {
                for (int i = 0; i < attendanceMorning.size(); i++) {
                    int hour = Integer.parseInt(attendanceMorning.get(i).getFValue1().split(":")[0]);
                    int minute = Integer.parseInt(attendanceMorning.get(i).getFValue1().split(":")[1]);
                    setStartRemind(hour, minute, attendanceMorning.get(i).getFValue2(), attendanceMorning.get(i).getPosition());
                }
            } else {
                for (int i = 0; i < attendanceAfternoon.size(); i++) {
                    int hour = Integer.parseInt(attendanceAfternoon.get(i).getFValue1().split(":")[0]);
                    int minute = Integer.parseInt(attendanceAfternoon.get(i).getFValue1().split(":")[1]);
                    setStartRemind(hour, minute, attendanceAfternoon.get(i).getFValue2(), attendanceAfternoon.get(i).getPosition());
                }
            }
        }
    }

    // 开始提醒
    @SuppressWarnings("static-access")
    public void startRemind(int hour, int minute, int which, String tip) {
        // Builds today's date at hour:minute:00.000 in GMT+8, with the time zone set before the
        // fields so they are read as GMT+8 clock time. Calendar is lenient by default, so minute
        // 60 or hour -1 roll into the neighbouring hour or day.
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(System.currentTimeMillis());
        mCalendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        mCalendar.set(mCalendar.HOUR_OF_DAY, hour);
        mCalendar.set(mCalendar.MINUTE, minute);
        mCalendar.set(mCalendar.SECOND, 0);
        mCalendar.set(mCalendar.MILLISECOND, 0);
        long alarmtime = mCalendar.getTimeInMillis();
        long systemtime = System.currentTimeMillis();
        // Because seconds and milliseconds are zeroed, a time equal to the current minute is also
        // moved to tomorrow.
        if (alarmtime <= systemtime) {
            // 今天的时间已过，从明天开始提醒
            mCalendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Extras play no part in PendingIntent matching, so the request code which is what tells
        // entries apart; FLAG_UPDATE_CURRENT swaps in the new tip for an alarm that already has
        // that code.
        Intent intent = new Intent(this, CallAlarm.class);
        intent.putExtra("_id", 0);
        intent.putExtra("tip", tip);
        PendingIntent pi = PendingIntent.getBroadcast(this, which, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager am;
        am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // Repeats daily from the computed time, today's or, once passed, tomorrow's.
        am.setRepeating(am.RTC_WAKEUP, mCalendar.getTimeInMillis(), am.INTERVAL_DAY, pi);
    }


    /**
     * 取消对应的闹钟提醒
     */
    private void stopRemind(int which) {
        // This intent has no extras yet still matches the one built in startRemind; only the
        // request code must equal the one used when scheduling.
        Intent intent1 = new Intent(this, CallAlarm.class);
        PendingIntent pendingIntent1 = PendingIntent.getBroadcast(this, which, intent1,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager am1 = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        am1.cancel(pendingIntent1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Saves on the hardware back key, then passes the key to the superclass so the screen
        // still closes as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 在此处存数据
            AlarmBean alarmBean = new AlarmBean();
            alarmBean.setAfternoonMunit(tvAfterNoonTime.getText().toString());
            alarmBean.setMorningMunit(tvMorningTime.getText().toString());
            alarmBean.setAlarm(isOpen);
            DataStorage.setData(this, "alarmData", gson.toJson(alarmBean));
        }
        return super.onKeyDown(keyCode, event);
    }

}
