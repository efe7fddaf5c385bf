package com.belralia.oms.files;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.szx.module.files.FilesDetailsAct;
import com.belralia.oms.ui.szx.module.main.search.SearchCustomerAct;
import com.belralia.oms.ui.szx.module.main.search.SearchGoodsAct;
import com.belralia.oms.ui.szx.module.main.search.vo.PricePageDataVo;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuickLookupTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = FilesStandIn.start("lookup");
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    /** Opens the customer quick lookup of a customer, as SearchCustomerAct.action does. */
    private static SearchCustomerAct lookUp(int customerId) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        SearchCustomerAct.action(customerId, home);
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(SearchCustomerAct.class, intent).setup().get();
    }

    private static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    // Customer quick lookup: the customer's balances and bills shown
    @Test
    public void customerLookup() {
        SearchCustomerAct act = lookUp(11);
        StandIn.waitFor(() -> "东方商行".equals(text(act, R.id.tv_name)));
        assertEquals("应收余额:1200.00    信用余额：800.00", text(act, R.id.tv_credit));
        RecyclerView bills = act.findViewById(R.id.rv_list);
        StandIn.waitFor(() -> bills.getAdapter() != null && ((BaseQuickAdapter) bills.getAdapter()).getData().size() == 1);
        assertEquals("销售单", ((com.belralia.oms.ui.szx.module.main.search.vo.CustomerPageDataVo.Bill)
                ((BaseQuickAdapter) bills.getAdapter()).getData().get(0)).getFTranName());
    }

    // Goods quick lookup: the goods' name, code and the prices of its default unit shown
    @Test
    public void goodsLookup() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        SearchGoodsAct.action(501, home);
        Intent intent = shadowOf(home).getNextStartedActivity();
        SearchGoodsAct act = Robolectric.buildActivity(SearchGoodsAct.class, intent).setup().get();
        StandIn.waitFor(() -> "矿泉水550ml".equals(text(act, R.id.tv_title)));
        assertEquals("6901234567890 · A-01", text(act, R.id.tv_code));
        RecyclerView prices = act.findViewById(R.id.rv_list);
        StandIn.waitFor(() -> prices.getAdapter() != null && prices.getAdapter().getItemCount() == 2);
        assertEquals("1.80", ((PricePageDataVo.Price) ((BaseQuickAdapter) prices.getAdapter()).getData().get(1)).getFValueStr());
        boolean askedForUnit = false;
        for (StubServer.Recorded r : server.requests()) {
            askedForUnit |= r.path.endsWith("/getGoodsPrice") && String.valueOf(r.query).contains("_currentunit=瓶");
        }
        assertEquals(true, askedForUnit);
        // the title bar's right-hand picture (scan, beside edit) lies inside the bar (the screen's width), clear of its edge
        View scan = act.findViewById(R.id.tv_top_more);
        assertTrue(scan.getRight() + " of " + ((View) scan.getParent()).getWidth(), scan.getRight() < ((View) scan.getParent()).getWidth());
    }

    // Goods quick lookup given another product (a scan's new intent), then recreated as on a turn of the
    // phone: the screen still stands for the new product, so 编辑 opens that one
    @Test
    public void goodsLookupKeepsTheNewProductWhenRecreated() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        SearchGoodsAct.action(501, home);
        ActivityController<SearchGoodsAct> controller = Robolectric.buildActivity(SearchGoodsAct.class, shadowOf(home).getNextStartedActivity()).setup();
        SearchGoodsAct.action(502, home);
        controller.newIntent(shadowOf(home).getNextStartedActivity());
        // as Android relaunches a turned screen: a new instance with the intent the old one last held
        // (Activity#setIntent) and its saved state (ActivityController#recreate keeps the first intent)
        Intent last = controller.get().getIntent();
        Bundle saved = new Bundle();
        controller.saveInstanceState(saved).pause().stop().destroy();
        SearchGoodsAct act = Robolectric.buildActivity(SearchGoodsAct.class, last).setup(saved).get();
        StandIn.enableClicks();
        act.findViewById(R.id.iv_top_more).performClick();
        Intent edit = shadowOf(act).getNextStartedActivity();
        assertEquals(FilesDetailsAct.class.getName(), edit.getComponent().getClassName());
        assertEquals("502", edit.getStringExtra("itemId"));
    }

    // A customer whose details the server refuses: 导航 opens nothing until they have come
    @Test
    public void customerNavigationWaitsForTheDetails() {
        SearchCustomerAct act = lookUp(12);
        StandIn.waitFor(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("/orgaInfo")));
        StandIn.settle();
        act.findViewById(R.id.tv_navigation).performClick();
        assertNull(shadowOf(act).getNextStartedActivity());
    }
}
