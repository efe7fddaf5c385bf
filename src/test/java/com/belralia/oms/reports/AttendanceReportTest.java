/*
 * Checks the three attendance report screens against the "reports" StubServer data. Each screen is
 * started from its menu code and title, then polled until its summary text or row count shows the
 * served answer. The recorded query is then matched against dates computed from the run's clock.
 * In the summary test, a person's row also opens the detail screen, and the request that screen
 * sends for that one person is checked.
 */
package com.belralia.oms.reports;

import android.content.Intent;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.report.AttendanceDetailActivity;
import com.belralia.oms.ui.report.AttendanceRecodeActivity;
import com.belralia.oms.ui.report.AttendanceTotalActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AttendanceReportTest {
    /**
     * One server per test; setUp starts it and logs in before any screen is created.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start("reports");
        StandIn.login();
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    // Attendance detail, today for everyone, with the server's total line.
    @Test
    public void attendanceDetailListsTodaysRecordsOfEveryone() {
        Intent intent = Screens.menu("rp_wq_kqmxb", "考勤明细表");
        final AttendanceDetailActivity act = Screens.start(AttendanceDetailActivity.class, intent);
        final TextView total = act.findViewById(R.id.tv_attendance_detail_total);
        // Polling on the exact total line also waits for the answer to be shown: 2 records and 1
        // abnormal come from the served data.
        StandIn.waitFor(() -> total.getText().toString().equals("共 2 条，异常 1 次"));
        assertEquals(2, Screens.count(act, R.id.lv_attendance_detail));
        // Both _fromdate and _todate are today's date in yyyy-MM-dd, and _empname is 全部.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertTrue(server.requests().toString().contains("kqrpmxb?_ydhid=1001&_userid=1&_fromdate=" + today
                + "&_todate=" + today + "&_empname=全部"));
    }

    // The signed-in user's attendance records for this month.
    @Test
    public void attendanceRecordsOfThisMonthForTheUser() {
        Intent intent = Screens.menu("rp_wq_kqrecord", "考勤记录");
        final AttendanceRecodeActivity act = Screens.start(AttendanceRecodeActivity.class, intent);
        final TextView line = act.findViewById(R.id.tv_attendance_recode_recode);
        StandIn.waitFor(() -> line.getText().toString().equals("打卡 3 次"));
        assertEquals(2, Screens.count(act, R.id.lv_attendance_recode));
        // The quoted literal puts '&_period=' between the year and the two-digit month, so one
        // format call yields the year and the period exactly as the screen sends them.
        String month = new SimpleDateFormat("yyyy'&_period='MM").format(new Date());
        assertTrue(server.requests().toString(), server.requests().toString().contains("&_year=" + month + "&_onlyabnormal=0"));
    }

    // The monthly summary; a person's row opens their detail for the whole month.
    @Test
    public void attendanceSummaryOpensAPersonsDetailForTheMonth() {
        Intent intent = Screens.menu("rp_wq_kqtotal", "考勤汇总表");
        final AttendanceTotalActivity act = Screens.start(AttendanceTotalActivity.class, intent);
        StandIn.waitFor(() -> Screens.count(act, R.id.lv_attendance_total) == 2);
        Screens.clickRow(act, R.id.lv_attendance_total, 1);
        Intent detail = Screens.next(act);
        // The row passes the person's name as the "name" extra, which becomes the detail screen's
        // _empname.
        assertEquals("张三", detail.getStringExtra("name"));
        final AttendanceDetailActivity person = Screens.start(AttendanceDetailActivity.class, detail);
        // Waits for the detail screen's own request for that person before its end date is
        // matched.
        StandIn.waitFor(() -> server.requests().toString().contains("&_empname=张三"));
        // Builds the last day of the current month: for a 30-day month the string ends in -30, and
        // for February it ends in 28 or 29.
        String last = new SimpleDateFormat("yyyy-MM-").format(new Date())
                + java.util.Calendar.getInstance().getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        assertTrue(server.requests().toString(), server.requests().toString().contains("&_todate=" + last + "&_empname=张三"));
    }
}
