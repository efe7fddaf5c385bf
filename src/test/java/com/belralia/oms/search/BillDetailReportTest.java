/*
 * Drives the 单据明细表 report end to end against the StubServer that Screens.start opens with
 * "search/bill-detail-report". DetailsAct is opened from its menu code and starts CategoryAct
 * itself. The first type chosen there makes DetailsAct start ConditionDetailsAct, whose result is
 * handed back by hand. Only then is the line-level table checked. Each test begins with
 * ConditionModel.initCondition, and tearDown stops the server.
 */
package com.belralia.oms.search;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.bean.DocumentSearchBean;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.szx.ActionHelper;
import com.belralia.oms.ui.szx.module.bill.CategoryAct;
import com.belralia.oms.ui.szx.module.search.ConditionDetailsAct;
import com.belralia.oms.ui.szx.module.search.ConditionModel;
import com.belralia.oms.ui.szx.module.search.DetailsAct;
import com.bin.david.form.core.SmartTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BillDetailReportTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.start("search/bill-detail-report");
        ConditionModel.initCondition();
    }

    @After
    public void tearDown() {
        // Guarded so that a failed start in setUp does not add a second error on the way out.
        if (server != null) {
            StandIn.stop(server);
        }
    }

    // rp_jxc_billdetail → search.DetailsAct; after the type and its conditions, the line-level
    // table of that type is listed.
    @Test
    public void listsTheLinesOfTheChosenBillType() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.action("rp_jxc_billdetail", "单据明细表", home);
        final DetailsAct details = Screens.next(home);

        // No tap opens CategoryAct; DetailsAct starts it on opening, so it is taken as the next
        // screen after details.
        final CategoryAct category = Screens.next(details);
        final RecyclerView types = category.findViewById(R.id.rv_list);
        // Row 0 is clicked only once both served types are listed; a click on an empty list would
        // choose nothing.
        StandIn.waitFor(() -> types.getAdapter().getItemCount() == 2);
        Screens.clickRow(types, 0);

        // Choosing the type makes DetailsAct, not CategoryAct, start the condition screen.
        final ConditionDetailsAct condition = Screens.next(details);
        final RecyclerView rows = condition.findViewById(R.id.rv_base_condition);
        StandIn.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        condition.findViewById(R.id.tv_search).performClick();
        ShadowLooper.idleMainLooper();
        // Robolectric does not pass results between screens by itself, so the condition screen's
        // result code and intent are delivered to DetailsAct against the intent it started for a
        // result.
        shadowOf(details).receiveResult(shadowOf(details).getNextStartedActivityForResult().intent,
                shadowOf(condition).getResultCode(), shadowOf(condition).getResultIntent());

        final SmartTable<DocumentSearchBean.DocumentData> table = details.findViewById(R.id.st_data);
        StandIn.waitFor(() -> table.getTableData() != null);
        assertEquals("商品", table.getTableData().getColumns().get(1).getColumnName());
        assertEquals("面包", table.getTableData().getT().get(1).getFCol2());
        // The last listBill request must carry _showdetailstype=1 for the lines to be listed, not
        // the bills.
        assertTrue(Screens.last(server, "/ywqapp/listBill").body.contains("_showdetailstype=1"));
    }
}
