/*
 * Exercises 单据查询 (DocumentSearchActivity) against the StubServer that Screens.start opens with
 * "search/bill-query". The tests cover listing the first bill type and narrowing it by a
 * condition, reset on a condition screen that never reached the server, and asking again for a
 * refused next page. openTheFirstBillType serves two of the tests: it returns only once the table
 * has data. Condition screens' results are fed back with Robolectric's receiveResult. What the app
 * sent is read back from the server by path and checked.
 */
package com.belralia.oms.search;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.bean.DocumentSearchBean;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.document.DocumentSearchActivity;
import com.belralia.oms.ui.szx.ActionHelper;
import com.belralia.oms.ui.szx.module.bill.BillSearchConditionAct;
import com.belralia.oms.ui.szx.module.bill.CategoryAct;
import com.belralia.oms.ui.szx.module.search.ConditionModel;
import com.bin.david.form.core.SmartTable;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.net.URLDecoder;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BillQueryTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.start("search/bill-query");
        // as MainActivity does on the way in
        ConditionModel.initCondition();
    }

    @After
    public void tearDown() {
        if (server != null) {
            StandIn.stop(server);
        }
    }

    // rp_jxc_billquery → DocumentSearchActivity; the bill type is chosen in CategoryAct, the
    // served bills are listed, and a condition chosen in BillSearchConditionAct narrows the request.
    @Test
    public void listsTheBillsOfTheChosenTypeAndNarrowsThemByACondition() throws Exception {
        final DocumentSearchActivity search = openTheFirstBillType();
        final SmartTable<DocumentSearchBean.DocumentData> table = search.findViewById(R.id.st_data);
        assertEquals("销售单", ((TextView) search.findViewById(R.id.tv_top_center)).getText().toString());
        // Two bills listed, and the foot line totals both as 合计：2张 300.00.
        assertEquals(2, table.getTableData().getT().size());
        assertEquals("XS-0002", table.getTableData().getT().get(1).getFCol1());
        assertEquals("合计：2张 300.00", ((TextView) search.findViewById(R.id.tv_foot)).getText().toString());
        // _trantype=2222 in the last listBill body shows that the chosen first type reached the
        // request.
        assertTrue(Screens.last(server, "/ywqapp/listBill").body.contains("_trantype=2222"));

        search.findViewById(R.id.ll_document_search_more).performClick();
        ShadowLooper.idleMainLooper();
        final BillSearchConditionAct condition = Screens.next(search);
        final RecyclerView rows = condition.findViewById(R.id.rv_base_condition);
        // The third row (index 2) is opened through its iv_img only once all three served
        // condition rows are listed.
        StandIn.waitFor(() -> rows.getAdapter().getItemCount() == 3);
        Screens.rowView(rows, 2, R.id.iv_img).performClick();
        ShadowLooper.idleMainLooper();
        // The icon opens a dialog listing the row's values; picking its second entry is what later
        // puts 已审核 into the request and the condition line.
        Dialog menu = ShadowDialog.getLatestDialog();
        Screens.clickRow((RecyclerView) menu.findViewById(R.id.rv_list), 1);
        condition.findViewById(R.id.tv_search).performClick();
        ShadowLooper.idleMainLooper();
        // tv_search ends the condition screen with its result, so it must be finishing here.
        assertTrue(condition.isFinishing());

        // The count is taken before the result is delivered, so the wait below sees a new listBill
        // request and not the first page's.
        int before = Screens.requests(server, "/ywqapp/listBill").size();
        shadowOf(search).receiveResult(shadowOf(search).getNextStartedActivityForResult().intent,
                shadowOf(condition).getResultCode(), shadowOf(condition).getResultIntent());
        StandIn.waitFor(() -> Screens.requests(server, "/ywqapp/listBill").size() > before);
        // The body is URL-decoded first, because the condition travels as encoded JSON with FName
        // and FValue pairs.
        String body = URLDecoder.decode(Screens.last(server, "/ywqapp/listBill").body, "UTF-8");
        assertTrue(body, body.contains("\"FName\":\"FStatus\"") && body.contains("\"FValue\":\"已审核\""));
        assertTrue(((TextView) search.findViewById(R.id.tv_condition)).getText().toString().contains("已审核"));
    }

    // reset tapped while the conditions could not be had (the server is not reached) leaves the screen open
    @Test
    public void resetWithoutTheServedConditionsKeepsTheScreen() {
        // Nulling the field after stopping keeps tearDown from stopping the same server twice.
        StandIn.stop(server);
        server = null;
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // Opened straight from a bare activity, without the search screen, for type 2222 and
        // request code 1.
        BillSearchConditionAct.action("2026/12/15", "销售单", "", 2222, home, 1);
        final BillSearchConditionAct condition = Screens.next(home);
        StandIn.settle();
        condition.findViewById(R.id.tv_reset_base).performClick();
        ShadowLooper.idleMainLooper();
        // Still open after reset: with no served conditions, reset does not close the screen.
        assertFalse(condition.isFinishing());
    }

    // The server refuses the next page: the pull-up ends, and the next pull-up asks for that page again
    @Test
    public void aRefusedNextPageIsAskedForAgain() {
        final DocumentSearchActivity search = openTheFirstBillType();
        final SmartRefreshLayout refresh = search.findViewById(R.id.refreshLayout);
        // Two pull-ups in turn. Each waits until loading ends, so the second starts only after the
        // first was refused.
        for (int i = 0; i < 2; i++) {
            assertTrue(refresh.autoLoadMore());
            StandIn.waitFor(() -> !refresh.isLoading());
        }
        List<StubServer.Recorded> asked = Screens.requests(server, "/ywqapp/listBill");
        // The last two listBill requests both ask for _pageno=1, so the refused page was not
        // counted as loaded.
        assertTrue(asked.get(asked.size() - 2).body.contains("_pageno=1"));
        assertTrue(asked.get(asked.size() - 1).body.contains("_pageno=1"));
    }

    /** Opens 单据查询 from its menu code, chooses the first bill type served, and waits for its bills. */
    private static DocumentSearchActivity openTheFirstBillType() {
        // ActionHelper.action routes the menu code to DocumentSearchActivity, which then opens
        // CategoryAct on its own.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.action("rp_jxc_billquery", "单据查询", home);
        final DocumentSearchActivity search = Screens.next(home);

        final CategoryAct category = Screens.next(search);
        final RecyclerView types = category.findViewById(R.id.rv_list);
        StandIn.waitFor(() -> types.getAdapter().getItemCount() == 2);
        Screens.clickRow(types, 0);
        // Choosing a type finishes CategoryAct and hands back to the search screen, whose table is
        // then waited for.
        assertTrue(category.isFinishing());

        final SmartTable<DocumentSearchBean.DocumentData> table = search.findViewById(R.id.st_data);
        StandIn.waitFor(() -> table.getTableData() != null);
        return search;
    }
}
