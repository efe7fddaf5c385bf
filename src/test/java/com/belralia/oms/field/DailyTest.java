/*
 * Tests the daily-report screens reached from the wq_workreport menu code: writing a report,
 * keeping typed text when a section row is reused, and replying to a colleague's report. DailyAct
 * first loads one totals row; openAdd then opens AddAct from the title button and waits for its
 * two sections. Each submit press is followed by Field.grant for the location request. count
 * tallies recorded requests so a refused attempt can be shown to have sent nothing.
 */
package com.belralia.oms.field;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.szx.module.daily.AddAct;
import com.belralia.oms.ui.szx.module.daily.DailyAct;
import com.belralia.oms.ui.szx.module.daily.DailyListAct;
import com.belralia.oms.ui.szx.module.daily.DailyVo;
import com.belralia.oms.ui.szx.module.daily.DetailsAct;
import com.belralia.oms.ui.szx.module.daily.ReplyAct;

import java.net.URLDecoder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DailyTest {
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

    // A daily report from the menu code; a required section too short is refused, then the report is posted
    @Test
    public void writesADailyReport() throws Exception {
        final DailyAct daily = Field.open("wq_workreport", "工作日报", DailyAct.class);
        final RecyclerView sums = daily.findViewById(R.id.rv_list);
        // One totals row must be loaded before the title button or any row is used.
        StandIn.waitFor(() -> sums.getAdapter() != null && ((BaseQuickAdapter) sums.getAdapter()).getData().size() == 1);

        final AddAct screen = openAdd(daily);
        final RecyclerView sections = screen.findViewById(R.id.rv_list);
        // findViewById on the list returns the first matching et_content, the first section's
        // input.
        EditText first = sections.findViewById(R.id.et_content);
        first.setText("拜访");
        screen.findViewById(R.id.tv_top_more).performClick();
        ShadowLooper.idleMainLooper();
        Field.grant(screen);
        // The too-short text must be refused without any dailyReportSet request being recorded.
        assertEquals(0, count("/ywqapp/dailyReportSet"));

        first.setText("拜访五家客户");
        screen.findViewById(R.id.tv_top_more).performClick();
        ShadowLooper.idleMainLooper();
        // The second press passes validation; location is asked for again, so it is granted again.
        Field.grant(screen);
        StandIn.waitFor(() -> screen.isFinishing());
        StubServer.Recorded sent = Field.last(server, "/ywqapp/dailyReportSet");
        String body = URLDecoder.decode(sent.body, "UTF-8");
        // The sections are posted as JSON, and the first section's text must appear as its
        // FContext.
        assertTrue(body, body.contains("\"FContext\":\"拜访五家客户\""));
        // With only the first section filled, 明日计划 must be absent from the body.
        assertTrue(body, !body.contains("明日计划"));
        // _latitude carries the granted position's latitude.
        assertTrue(body, body.contains("_latitude=31.2304"));
    }

    // A section's row taken over by the next section, as the list recycles rows while scrolling,
    // keeps what was typed into the first section
    @Test
    public void recycledSectionRowKeepsTheTypedText() {
        final DailyAct daily = Field.open("wq_workreport", "工作日报", DailyAct.class);
        final RecyclerView sums = daily.findViewById(R.id.rv_list);
        StandIn.waitFor(() -> sums.getAdapter() != null && ((BaseQuickAdapter) sums.getAdapter()).getData().size() == 1);
        final AddAct screen = openAdd(daily);
        RecyclerView sections = screen.findViewById(R.id.rv_list);
        BaseQuickAdapter adapter = (BaseQuickAdapter) sections.getAdapter();
        ((EditText) sections.findViewById(R.id.et_content)).setText("拜访五家客户");
        // Rebinds the holder shown for position 0 to data position 1, as recycling does; the text
        // must already be stored in item 0's data, not only in the EditText.
        adapter.bindViewHolder(sections.findViewHolderForAdapterPosition(0), 1);
        assertEquals("拜访五家客户", ((DailyVo.Add) adapter.getData().get(0)).getFContext());
    }

    /** 写日报 from the daily screen's title, once its two sections are listed. */
    private AddAct openAdd(DailyAct daily) {
        // tv_top_more in the daily screen's title starts AddAct.
        daily.findViewById(R.id.tv_top_more).performClick();
        Intent add = shadowOf(daily).getNextStartedActivity();
        assertEquals(AddAct.class.getName(), add.getComponent().getClassName());
        final AddAct screen = Robolectric.buildActivity(AddAct.class, add).setup().get();
        final RecyclerView sections = screen.findViewById(R.id.rv_list);
        // Both sections must be listed before a test types into them.
        StandIn.waitFor(() -> sections.getAdapter() != null && ((BaseQuickAdapter) sections.getAdapter()).getData().size() == 2);
        return screen;
    }

    // A colleague's report is opened from the totals and answered; an empty answer is refused
    @Test
    public void repliesToAColleaguesReport() {
        final DailyAct daily = Field.open("wq_workreport", "工作日报", DailyAct.class);
        final RecyclerView sums = daily.findViewById(R.id.rv_list);
        StandIn.waitFor(() -> sums.getAdapter() != null && ((BaseQuickAdapter) sums.getAdapter()).getData().size() == 1);
        BaseQuickAdapter adapter = (BaseQuickAdapter) sums.getAdapter();
        // A plain View with id ll_month is enough, since the child click listener is called
        // directly for row 0.
        View month = new View(daily);
        month.setId(R.id.ll_month);
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, month, 0);
        Intent open = shadowOf(daily).getNextStartedActivity();
        assertEquals(DailyListAct.class.getName(), open.getComponent().getClassName());

        final DailyListAct list = Robolectric.buildActivity(DailyListAct.class, open).setup().get();
        final RecyclerView reports = list.findViewById(R.id.rv_list);
        StandIn.waitFor(() -> reports.getAdapter() != null && ((BaseQuickAdapter) reports.getAdapter()).getData().size() == 1);
        // The report list must be asked for employee 7.
        assertTrue(Field.last(server, "/ywqapp/dailyListForEmp").query.contains("_empid=7"));
        adapter = (BaseQuickAdapter) reports.getAdapter();
        // Clicking report 0 through its listener must open DetailsAct.
        adapter.getOnItemClickListener().onItemClick(adapter, null, 0);
        open = shadowOf(list).getNextStartedActivity();
        assertEquals(DetailsAct.class.getName(), open.getComponent().getClassName());

        final DetailsAct details = Robolectric.buildActivity(DetailsAct.class, open).setup().get();
        final RecyclerView entries = details.findViewById(R.id.rv_list);
        StandIn.waitFor(() -> entries.getAdapter() != null && ((BaseQuickAdapter) entries.getAdapter()).getData().size() == 1);
        adapter = (BaseQuickAdapter) entries.getAdapter();
        View content = new View(details);
        // A View carrying tv_content routes the child click on entry 0 to the reply screen.
        content.setId(R.id.tv_content);
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, content, 0);
        open = shadowOf(details).getNextStartedActivity();
        assertEquals(ReplyAct.class.getName(), open.getComponent().getClassName());

        final ReplyAct screen = Robolectric.buildActivity(ReplyAct.class, open).setup().get();
        StandIn.settle();
        screen.findViewById(R.id.tv_top_more).performClick();
        // An empty reply is refused by toast.
        assertEquals("回复内容不能为空！", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        ((EditText) screen.findViewById(R.id.et_content)).setText("辛苦了");
        screen.findViewById(R.id.tv_top_more).performClick();
        StandIn.waitFor(() -> screen.isFinishing());
        String sent = Field.last(server, "/ywqapp/dailyResponse").query;
        // The reply must name report 301 and carry the typed text.
        assertTrue(sent, sent.contains("_interid=301"));
        assertTrue(sent, sent.contains("_content=辛苦了"));
    }

    /**
     * Counts recorded requests whose path ends with the given path; zero when there are none.
     */
    private int count(String path) {
        int n = 0;
        for (StubServer.Recorded r : server.requests()) {
            if (r.path.endsWith(path)) {
                n++;
            }
        }
        return n;
    }
}
