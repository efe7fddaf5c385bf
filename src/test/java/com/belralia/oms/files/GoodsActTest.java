/*
 * Drives the goods-file screens under Robolectric against a StubServer that setUp starts with the
 * goods folder and tearDown stops. Two tests open the goods list through
 * FilesActTest.open("base_4"), wait for its one row, then tap the row's go view through the
 * adapter's child-click listener and pick a menu item. They then check the next started activity:
 * PriceAct carrying goods id 501, or StockeyActivity, whose totals and GetStockQty query are then
 * checked. Another test restarts the server with the classpage folder added, so the same action
 * leads to GoodsClassAct. The last test edits one price in PriceAct and reads the saveGoodsPrice
 * request back from the server's recorded requests.
 */
package com.belralia.oms.files;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.StandIn;
import com.belralia.oms.ui.data.StockeyActivity;
import com.belralia.oms.ui.szx.module.files.Goods.GoodsAct;
import com.belralia.oms.ui.szx.module.files.Goods.GoodsClassAct;
import com.belralia.oms.ui.szx.module.files.Goods.PriceAct;
import com.belralia.oms.ui.szx.module.files.Goods.vo.GoodsVo;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsActTest {
    /**
     * Reassigned in pageTypeTwoOpensTheClassPage, so tearDown stops whichever server the test
     * started last.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = FilesStandIn.start("goods");
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    // Goods files (base_4): the served goods shown; the row menu offers the goods items and opens the price list
    @Test
    public void goodsFilesListAndPriceMenu() {
        // The component is asserted before the activity is built, so a route to the wrong screen
        // fails on this check rather than later in the test.
        Intent intent = FilesActTest.open("base_4");
        assertEquals(GoodsAct.class.getName(), intent.getComponent().getClassName());
        GoodsAct act = Robolectric.buildActivity(GoodsAct.class, intent).setup().get();
        RecyclerView rv = act.findViewById(R.id.rv_list);
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        // The rows arrive from the server, so the adapter is read only once it holds the single
        // served goods row.
        StandIn.waitFor(() -> adapter.getData().size() == 1);
        assertEquals("矿泉水550ml", ((GoodsVo) adapter.getData().get(0)).getFName());
        StandIn.settle();

        // A bare View given the id R.id.ll_go is handed to the adapter's child-click listener as
        // the clicked child, so no row has to be laid out; position 0 is the one goods row.
        android.view.View go = new android.view.View(act);
        go.setId(R.id.ll_go);
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, go, 0);
        // Runs the main looper's pending work so the row menu exists before FilesActTest.clickMenu
        // looks for its item.
        ShadowLooper.idleMainLooper();
        FilesActTest.clickMenu("查看价格");
        Intent price = shadowOf(act).getNextStartedActivity();
        assertEquals(PriceAct.class.getName(), price.getComponent().getClassName());
        // 501 is the served goods' id, passed to the price list as the "value" extra; the default
        // of 0 makes a missing extra fail the assertion.
        assertEquals(501, price.getIntExtra("value", 0));
    }

    // Where the server answers page type 2, goods files open the class page, which starts
    @Test
    public void pageTypeTwoOpensTheClassPage() throws Exception {
        // Stops the server setUp started and starts one fed from both goods and goods/classpage,
        // so the base_4 action sees the page type that the classpage data answers.
        StandIn.stop(server);
        server = FilesStandIn.start("goods", "goods/classpage");
        Intent intent = FilesActTest.open("base_4");
        assertEquals(GoodsClassAct.class.getName(), intent.getComponent().getClassName());
        GoodsClassAct act = Robolectric.buildActivity(GoodsClassAct.class, intent).setup().get();
        // the class page's own start: its title bar instead of the search box
        assertEquals(android.view.View.VISIBLE, act.findViewById(R.id.ll_title).getVisibility());
        assertEquals(android.view.View.GONE, act.findViewById(R.id.fl_search).getVisibility());
    }

    // Goods price list: a price changed is posted
    @Test
    public void priceChangedIsPosted() throws Exception {
        // The extras describe a price-list launch for goods 501; flag -1 and actionType 1 are
        // passed as they stand.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PriceAct.class);
        intent.putExtra("title", "矿泉水550ml");
        intent.putExtra("value", 501);
        intent.putExtra("flag", -1);
        intent.putExtra("actionType", 1);
        PriceAct act = Robolectric.buildActivity(PriceAct.class, intent).setup().get();
        RecyclerView prices = act.findViewById(R.id.rv_list_2);
        BaseQuickAdapter adapter = (BaseQuickAdapter) prices.getAdapter();
        StandIn.waitFor(() -> adapter.getData().size() == 1);

        // Clicking row 0 with a null view opens the edit dialog, which is fetched as the latest
        // dialog once the looper has run.
        adapter.getOnItemClickListener().onItemClick(adapter, null, 0);
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText("2.5");
        dialog.findViewById(R.id.btn_confirm).performClick();
        ShadowLooper.idleMainLooper();

        // tv_top_more sends the save; the success toast is awaited before the recorded requests
        // are read.
        act.findViewById(R.id.tv_top_more).performClick();
        StandIn.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        String body = null;
        // The last matching request wins. Its body is URL-decoded so the JSON inside the form
        // field can be matched literally, for example "FNewPrice":"2.5" for the 2.5 typed into the
        // dialog.
        for (StubServer.Recorded r : server.requests()) {
            if (r.path.endsWith("/saveGoodsPrice")) {
                body = URLDecoder.decode(r.body, "UTF-8");
            }
        }
        // The body is the assertion message, so a mismatch prints what was actually sent.
        assertTrue(body, body.contains("_itemid=501") && body.contains("\"FNewPrice\":\"2.5\""));
    }

    // Stock per warehouse: the goods row menu's stock item shows the goods' stock totals
    @Test
    public void stockPerWarehouse() {
        GoodsAct act = Robolectric.buildActivity(GoodsAct.class, FilesActTest.open("base_4")).setup().get();
        RecyclerView rv = act.findViewById(R.id.rv_list);
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        StandIn.waitFor(() -> adapter.getData().size() == 1);
        StandIn.settle();
        android.view.View go = new android.view.View(act);
        go.setId(R.id.ll_go);
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, go, 0);
        ShadowLooper.idleMainLooper();
        FilesActTest.clickMenu("查看库存");
        Intent intent = shadowOf(act).getNextStartedActivity();
        assertEquals(StockeyActivity.class.getName(), intent.getComponent().getClassName());
        StockeyActivity stock = Robolectric.buildActivity(StockeyActivity.class, intent).setup().get();
        android.widget.TextView fact = stock.findViewById(R.id.tv_fact_all);
        // The physical total of 120 is awaited as the sign that stock has loaded; the usable total
        // of 100 is then read once.
        StandIn.waitFor(() -> "120".equals(fact.getText().toString()));
        assertEquals("100", ((android.widget.TextView) stock.findViewById(R.id.tv_usable_all)).getText().toString());
        boolean asked = false;
        for (StubServer.Recorded r : server.requests()) {
            // String.valueOf turns a null query into "null", which cannot match; |= keeps the flag
            // true once any request has matched.
            asked |= r.path.endsWith("/GetStockQty") && String.valueOf(r.query).contains("_itemid=501");
        }
        assertTrue(asked);
    }
}
