/*
 * Covers the expense, trip and other kinds of field application. Each test takes the screen's
 * intent from Field.chooseKind by position, builds the activity, presses the title's submit button
 * with fields missing to see each validation toast in turn, then fills them and confirms. Pickers
 * are answered by taking the started FilesAct intent and returning a BaseFilesVo under the
 * "object" extra through receiveResult. Posted bodies are URL-decoded before checking, so Chinese
 * values can be matched as written.
 */
package com.belralia.oms.field;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.field.ApplyBusinessActivity;
import com.belralia.oms.ui.field.ApplyCostActivity;
import com.belralia.oms.ui.field.ApplyOtherActivity;
import com.belralia.oms.ui.szx.module.files.FilesAct;
import com.belralia.oms.ui.szx.module.files.vo.BaseFilesVo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApplyTest {
    /**
     * Started in setUp for every test and stopped in tearDown.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Field.start();
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    // An expense application needs its type and amount; the type comes from the files picker, then it is posted
    @Test
    public void appliesForExpenses() throws Exception {
        // Position 0 of the kind chooser must open the expense screen.
        Intent open = Field.chooseKind(0);
        assertEquals(ApplyCostActivity.class.getName(), open.getComponent().getClassName());
        final ApplyCostActivity screen = Robolectric.buildActivity(ApplyCostActivity.class, open).setup().get();
        // Settling lets the screen's opening work finish before the first click.
        StandIn.settle();
        // tv_top_more is the submit button; with no type picked, the toast must name the missing
        // type.
        screen.findViewById(R.id.tv_top_more).performClick();
        assertEquals(screen.getString(R.string.cost_apply_empty_type_tip), ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.ll_apply_cost_type).performClick();
        // The picker starts asynchronously; peeking leaves the intent in place for
        // getNextStartedActivity to take.
        StandIn.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(FilesAct.class.getName(), pick.getComponent().getClassName());
        BaseFilesVo type = new BaseFilesVo();
        type.setFItemID(7);
        type.setFName("差旅费");
        // Returns type 7 as the FilesAct result; the posted body must then carry _expensesid=7.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("object", type));
        // With a type set, the next press is refused for the missing amount.
        screen.findViewById(R.id.tv_top_more).performClick();
        assertEquals(screen.getString(R.string.cost_apply_empty_money_tip), ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.edit_apply_cost_money)).setText("680");
        screen.findViewById(R.id.tv_top_more).performClick();
        // Submitting asks for confirmation; Field.confirm is given the
        // change_confirm_new_pass_submit label of the button to press.
        Field.confirm(screen.getString(R.string.change_confirm_new_pass_submit));
        StandIn.waitFor(() -> screen.isFinishing());
        // The body is read only after the screen has finished, so the request has been recorded.
        String body = URLDecoder.decode(Field.last(server, "/ywqwqapproval/ExpensesAskForSave").body, "UTF-8");
        assertTrue(body, body.contains("_expensesid=7"));
        assertTrue(body, body.contains("_amount=680"));
    }

    // A trip application needs its days and task (the screen first reads the shipped place list), then it is posted
    // with its dates in the 年月日上午/下午 form, after asking the approvers of its kind
    @Test
    public void appliesForATrip() throws Exception {
        // Position 1 must open the trip screen.
        Intent open = Field.chooseKind(1);
        assertEquals(ApplyBusinessActivity.class.getName(), open.getComponent().getClassName());
        final ApplyBusinessActivity screen = Robolectric.buildActivity(ApplyBusinessActivity.class, open).setup().get();
        StandIn.settle();
        screen.findViewById(R.id.tv_top_more).performClick();
        // Days are checked before the task, so the first toast asks for days.
        assertEquals(screen.getString(R.string.bussiness_apply_days_tip), ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.edit_apply_bussiness_end_day)).setText("3");
        // The labels are checked through the first child of each field's parent view.
        ViewGroup days = (ViewGroup) screen.findViewById(R.id.edit_apply_bussiness_end_day).getParent();
        assertEquals("出差天数", ((TextView) days.getChildAt(0)).getText().toString());
        ViewGroup task = (ViewGroup) screen.findViewById(R.id.edit_apply_bussiness_end_task).getParent();
        assertEquals("出差任务", ((TextView) task.getChildAt(0)).getText().toString());
        screen.findViewById(R.id.tv_top_more).performClick();
        assertEquals(screen.getString(R.string.bussiness_apply_task_tip), ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.edit_apply_bussiness_end_task)).setText("拜访华南经销商");
        screen.findViewById(R.id.tv_top_more).performClick();
        Field.confirm(screen.getString(R.string.change_confirm_new_pass_submit));
        StandIn.waitFor(() -> screen.isFinishing());
        String body = URLDecoder.decode(Field.last(server, "/ywqwqapproval/OnBusinessAsk").body, "UTF-8");
        assertTrue(body, body.contains("_timelong=3"));
        assertTrue(body, body.contains("_task=拜访华南经销商"));
        // Today is written as the screen writes it: year, Calendar's zero-based month plus one,
        // day, with no zero padding.
        Calendar c = Calendar.getInstance();
        String today = c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月" + c.get(Calendar.DAY_OF_MONTH) + "日";
        // The trip runs from this morning (上午) to this afternoon (下午); the trailing & checks each
        // value ends there.
        assertTrue(body, body.contains("_fromtime=" + today + "上午&"));
        assertTrue(body, body.contains("_totime=" + today + "下午&"));
        // The approvers lookup must have been asked for the trip kind.
        String asked = Field.last(server, "/ywqwqapproval/InitData").query;
        assertTrue(asked, asked.contains("_asktype=出差申请"));
    }

    // Another kind of application needs its content, then it is posted with the unit picked
    @Test
    public void submitsAnotherApplication() throws Exception {
        // Position 3 must open the other-application screen.
        Intent open = Field.chooseKind(3);
        assertEquals(ApplyOtherActivity.class.getName(), open.getComponent().getClassName());
        final ApplyOtherActivity screen = Robolectric.buildActivity(ApplyOtherActivity.class, open).setup().get();
        StandIn.settle();
        // This screen asks InitData for its kind's approvers as soon as it opens, before any
        // input.
        assertTrue(Field.last(server, "/ywqwqapproval/InitData").query.contains("_asktype=其他申请"));
        screen.findViewById(R.id.tv_top_more).performClick();
        assertEquals(screen.getString(R.string.other_apply_content_tip), ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.ll_apply_other_customer).performClick();
        StandIn.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(FilesAct.class.getName(), pick.getComponent().getClassName());
        BaseFilesVo unit = new BaseFilesVo();
        unit.setFItemID(12);
        unit.setFName("华联超市");
        // Unit 12 is returned from the picker and must come back in the post as _orgaid=12.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("object", unit));
        ((EditText) screen.findViewById(R.id.edit_apply_other_content)).setText("申请样品十箱");
        screen.findViewById(R.id.tv_top_more).performClick();
        Field.confirm(screen.getString(R.string.change_confirm_new_pass_submit));
        StandIn.waitFor(() -> screen.isFinishing());
        String body = URLDecoder.decode(Field.last(server, "/ywqwqapproval/OthersAskFor").body, "UTF-8");
        assertTrue(body, body.contains("_context=申请样品十箱"));
        assertTrue(body, body.contains("_orgaid=12"));
    }
}
