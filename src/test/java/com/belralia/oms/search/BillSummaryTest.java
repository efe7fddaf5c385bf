/*
 * Runs 单据汇总表 end to end against the StubServer that Screens.start opens with
 * "search/bill-summary". SearchSummaryAct is opened from its menu code and starts CategoryAct. The
 * first type chosen there starts ConditionAct, whose result is handed back by hand. The summary
 * table and the jxcHzbData request are then checked. Last, a click on a summary cell is followed
 * into the DetailsAct intent it starts.
 */
package com.belralia.oms.search;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.bean.DocumentSearchBean;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.szx.ActionHelper;
import com.belralia.oms.ui.szx.module.bill.CategoryAct;
import com.belralia.oms.ui.szx.module.search.ConditionAct;
import com.belralia.oms.ui.szx.module.search.ConditionModel;
import com.belralia.oms.ui.szx.module.search.DetailsAct;
import com.belralia.oms.ui.szx.module.search.SearchSummaryAct;
import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.column.Column;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLDecoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BillSummaryTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.start("search/bill-summary");
        ConditionModel.initCondition();
    }

    @After
    public void tearDown() {
        if (server != null) {
            StandIn.stop(server);
        }
    }

    // rp_jxc_billtotal → SearchSummaryAct; a summary type chosen in CategoryAct opens its
    // conditions, the summary grouped by customer is listed, and a row drills into the details.
    @Test
    @SuppressWarnings("unchecked")
    public void summarisesByTheChosenGroupAndDrillsIntoTheDetails() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.action("rp_jxc_billtotal", "单据汇总表", home);
        final SearchSummaryAct summary = Screens.next(home);

        // SearchSummaryAct opens CategoryAct itself, so it is taken as the summary's next screen.
        final CategoryAct category = Screens.next(summary);
        final RecyclerView types = category.findViewById(R.id.rv_list);
        StandIn.waitFor(() -> types.getAdapter().getItemCount() == 2);
        Screens.clickRow(types, 0);

        // The chosen type makes SearchSummaryAct, not CategoryAct, start ConditionAct.
        final ConditionAct condition = Screens.next(summary);
        final RecyclerView rows = condition.findViewById(R.id.rv_base_condition);
        StandIn.waitFor(() -> rows.getAdapter().getItemCount() == 3);
        condition.findViewById(R.id.tv_search).performClick();
        ShadowLooper.idleMainLooper();
        // The condition result is delivered by hand, since Robolectric does not pass it on between
        // these screens.
        shadowOf(summary).receiveResult(shadowOf(summary).getNextStartedActivityForResult().intent,
                shadowOf(condition).getResultCode(), shadowOf(condition).getResultIntent());

        final SmartTable<DocumentSearchBean.DocumentData> table = summary.findViewById(R.id.st_data);
        StandIn.waitFor(() -> table.getTableData() != null);
        assertEquals("销售单汇总", ((TextView) summary.findViewById(R.id.tv_top_center)).getText().toString());
        assertEquals("华东商行", table.getTableData().getT().get(0).getFCol1());
        // The body is URL-decoded, because the conditions travel as encoded JSON of FName and
        // FValue pairs; GroupBy set to 客户 is the grouping by customer.
        String body = URLDecoder.decode(Screens.last(server, "/ywqapp/jxcHzbData").body, "UTF-8");
        assertTrue(body, body.contains("\"FName\":\"GroupBy\"") && body.contains("\"FValue\":\"客户\""));

        Column<String> column = table.getTableData().getColumns().get(0);
        // A click on column 0 at row 1 with the value 西城超市 stands for tapping that customer in the
        // summary. The started DetailsAct is read from the intent, and that screen is never built.
        column.getOnColumnItemClickListener().onClick(column, "西城超市", "西城超市", 1);
        Intent details = shadowOf(summary).getNextStartedActivity();
        assertEquals(DetailsAct.class.getName(), details.getComponent().getClassName());
        // The detail title follows the summary's type as 销售单明细.
        assertEquals("销售单明细", details.getStringExtra("title"));
        // The condition extra is URL-encoded, so it is decoded before comparing with
        // FOrgaName='西城超市'.
        assertEquals("FOrgaName='西城超市'", URLDecoder.decode(details.getStringExtra("condition"), "UTF-8"));
    }
}
