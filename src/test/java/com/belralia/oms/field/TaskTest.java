/*
 * Drives the task screens against a stub server that is started fresh before each test and stopped
 * after it. Tests open the task list by its menu code, wait for its first row, and then either
 * create, open, answer or cancel a task. Each test follows the started intents into the next
 * screen, fills its fields, confirms the submit dialog, and then checks the request the stub
 * server recorded for that action. One test swaps in a server scenario whose sent tab only fills
 * on its second page.
 */
package com.belralia.oms.field;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.bean.TaskAddCustomerBean;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.field.AddTaskActivity;
import com.belralia.oms.ui.field.ReceiverTaskDetailActivity;
import com.belralia.oms.ui.field.SendTaskDetailActivity;
import com.belralia.oms.ui.field.TaskActivity;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.view.time.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TaskTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Field.start();
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    // Tasks from the menu code; a new task without content is refused, then it is posted to the chosen staff
    @Test
    public void assignsATask() throws Exception {
        final TaskActivity tasks = Field.open("wq_taskhandle", "任务交办", TaskActivity.class);
        final ListView list = tasks.findViewById(R.id.lv_task);
        // The list starts on the received tab, and the default scenario serves it one task.
        StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);

        // The test switches to the sent tab before pressing the top button, which then starts the
        // add screen.
        tasks.findViewById(R.id.tv_task_send).performClick();
        tasks.findViewById(R.id.tv_top_more).performClick();
        Intent add = shadowOf(tasks).getNextStartedActivity();
        assertEquals(AddTaskActivity.class.getName(), add.getComponent().getClassName());
        final AddTaskActivity screen = Robolectric.buildActivity(AddTaskActivity.class, add).setup().get();
        // Submitting with nothing filled in must be refused with the empty-content toast before
        // any request goes out.
        screen.findViewById(R.id.tv_top_more).performClick();
        assertEquals(screen.getString(R.string.toast_content_is_null), ShadowToast.getTextOfLatestToast());

        // the time picker keeps its 设置 on the screen
        screen.findViewById(R.id.ll_add_task_time).performClick();
        ShadowLooper.idleMainLooper();
        // The time picker opens as a popup window rather than a dialog, so it is reached as the
        // application's latest popup.
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View set = picker.findViewById(R.id.bt_add_popwindow_set);
        int[] at = new int[2];
        set.getLocationOnScreen(at);
        // The button's bottom edge (its top on screen plus its height) must lie within the display
        // height, and its height must be above 0, so it is really on screen.
        assertTrue("设置 at " + at[1], set.getHeight() > 0 && at[1] + set.getHeight() <= screen.getResources().getDisplayMetrics().heightPixels);
        // the hour and minute wheels turned to their last items: the latest time of the day
        WheelView hour = picker.findViewById(R.id.wt_add_task_popwindow_hour);
        WheelView minute = picker.findViewById(R.id.wt_add_task_popwindow_minute);
        hour.setCurrentItem(hour.getAdapter().getItemsCount() - 1);
        // With the last index of each wheel, the picked time becomes 23:59, which the regex on the
        // posted body checks below.
        minute.setCurrentItem(minute.getAdapter().getItemsCount() - 1);
        set.performClick();

        // the staff picker answers as it does on closing
        TaskAddCustomerBean who = new TaskAddCustomerBean();
        who.setIdList(new ArrayList<>(Arrays.asList("5", "8")));
        who.setName("张三、王五");
        who.setId("5,8");
        // The id string "5,8" is what reaches the request as _useridlist=5,8, and the name is what
        // the who field shows.
        EventBus.getDefault().post(new EventBusUtil(who));
        assertEquals("张三、王五", ((TextView) screen.findViewById(R.id.tv_add_task_who)).getText().toString());
        ((EditText) screen.findViewById(R.id.edit_add_task_content)).setText("盘点门店库存");
        screen.findViewById(R.id.tv_top_more).performClick();
        // The screen finishing is taken as the sign that the post went through.
        StandIn.waitFor(() -> screen.isFinishing());
        // The body arrives form-encoded, so it is decoded as UTF-8 before the Chinese content is
        // matched.
        String body = URLDecoder.decode(Field.last(server, "/ywqwqtask/NewTask").body, "UTF-8");
        assertTrue(body, body.contains("_task=盘点门店库存"));
        assertTrue(body, body.contains("_useridlist=5,8"));
        assertTrue(body, body.contains("_orgaid=0"));
        // (?s) lets .* cross line breaks. The date may be any day, and only the 23:59 time set on
        // the wheels is fixed.
        assertTrue(body, body.matches("(?s).*_dotime=\\d{4}-\\d{2}-\\d{2} 23:59.*"));
    }

    // The sent tab's first page is empty and the next one, pulled up, holds a task: that task is listed alone
    @Test
    public void listsASentTaskPulledUpAfterAnEmptyFirstPage() throws Exception {
        StandIn.stop(server);
        // The default server is stopped and replaced with the scenario whose sent tasks come only
        // on a later page.
        server = Field.start("task-sent-later");
        final TaskActivity tasks = Field.open("wq_taskhandle", "任务交办", TaskActivity.class);
        final ListView list = tasks.findViewById(R.id.lv_task);
        StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        tasks.findViewById(R.id.tv_task_send).performClick();
        // This lets the sent tab's first, empty page land before the pull.
        StandIn.settle();

        // the user pulls the list up past its end
        StandIn.pullUp(tasks.findViewById(R.id.prsv_task));
        // The wait holds until the last list request asks for page 1, the page after the empty
        // first one.
        StandIn.waitFor(() -> Field.last(server, "/ywqwqtask/tasklist").query.contains("_pageno=1"));
        StandIn.settle();
        // One row means the pulled page's task is listed, with nothing from the empty first page
        // alongside it.
        assertEquals(1, list.getAdapter().getCount());
        shadowOf(list).performItemClick(0);
        // The id extra carries the listed task's id, 32, into its detail screen.
        assertEquals("32", shadowOf(tasks).getNextStartedActivity().getStringExtra("id"));
    }

    /**
     * Opens the task list, optionally moves to the sent tab, and taps the first row. The caller
     * then reads the intent this tap started.
     */
    private TaskActivity tasks(boolean sent) {
        final TaskActivity tasks = Field.open("wq_taskhandle", "任务交办", TaskActivity.class);
        final ListView list = tasks.findViewById(R.id.lv_task);
        StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        if (sent) {
            tasks.findViewById(R.id.tv_task_send).performClick();
            StandIn.settle();
        }
        shadowOf(list).performItemClick(0);
        return tasks;
    }

    // A received task opens from the list; feedback is required, then it is posted
    @Test
    public void handlesAReceivedTask() throws Exception {
        TaskActivity tasks = tasks(false);
        // The received tab's request asks for tasks from every creator.
        assertTrue(Field.last(server, "/ywqwqtask/tasklist").query.contains("_creater=全部"));
        Intent open = shadowOf(tasks).getNextStartedActivity();
        assertEquals(ReceiverTaskDetailActivity.class.getName(), open.getComponent().getClassName());
        final ReceiverTaskDetailActivity screen = Robolectric.buildActivity(ReceiverTaskDetailActivity.class, open).setup().get();
        final TextView content = screen.findViewById(R.id.tv_receiver_task_content);
        StandIn.waitFor(() -> "送样品到华联超市".equals(content.getText().toString()));
        screen.findViewById(R.id.tv_top_more).performClick();
        // Submitting without feedback must be refused with this toast.
        assertEquals(screen.getString(R.string.toast_complete_result), ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.edit_receiver_task_result_fk)).setText("已送达");
        screen.findViewById(R.id.tv_top_more).performClick();
        // The confirm dialog is answered with the button whose text is this string.
        Field.confirm(screen.getString(R.string.change_confirm_new_pass_submit));
        StandIn.waitFor(() -> screen.isFinishing());
        String sent = Field.last(server, "/ywqwqtask/TaskOk").query;
        assertTrue(sent, sent.contains("_billid=31"));
        assertTrue(sent, sent.contains("_context=已送达"));
    }

    // A sent task shows its assignees and is cancelled
    @Test
    public void cancelsASentTask() throws Exception {
        TaskActivity tasks = tasks(true);
        // The sent tab is asked for with _gettype=2.
        assertTrue(Field.last(server, "/ywqwqtask/tasklist").query.contains("_gettype=2"));
        Intent open = shadowOf(tasks).getNextStartedActivity();
        assertEquals(SendTaskDetailActivity.class.getName(), open.getComponent().getClassName());
        final SendTaskDetailActivity screen = Robolectric.buildActivity(SendTaskDetailActivity.class, open).setup().get();
        final TextView who = screen.findViewById(R.id.tv_send_task_who);
        StandIn.waitFor(() -> "张三".equals(who.getText().toString()));
        screen.findViewById(R.id.tv_top_more).performClick();
        Field.confirm(screen.getString(R.string.change_confirm_new_pass_submit));
        StandIn.waitFor(() -> screen.isFinishing());
        assertEquals(screen.getString(R.string.toast_cancal_success), ShadowToast.getTextOfLatestToast());
        // The cancel must be posted for the same bill, 31, that was opened.
        assertTrue(Field.last(server, "/ywqwqtask/TaskDel").query.contains("_billid=31"));
    }
}
