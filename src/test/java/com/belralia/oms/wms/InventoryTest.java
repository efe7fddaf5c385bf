/*
 * Robolectric tests of the stock count screens: the batch list with its sheets, a sheet's goods
 * with their quantity editor, and the form that adds a sheet. Each test follows one path from a
 * launcher activity, building every next activity from the Intent the previous one recorded, and
 * checks the shown texts together with the requests the stub server recorded. Batch rows nest
 * their own sheet lists, so both the outer list and each inner list need a layout pass before
 * their rows exist. The server and login come from setUp and are released in tearDown.
 */
package com.belralia.oms.wms;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.szx.ActionHelper;
import com.belralia.oms.ui.szx.module.inventory.AddAct;
import com.belralia.oms.ui.szx.module.inventory.DetailsAct;
import com.belralia.oms.ui.szx.module.inventory.DetailsGoodsAct;
import com.belralia.oms.ui.szx.module.inventory.DetailsGoodsEditAct;
import com.belralia.oms.ui.szx.module.inventory.InventoryAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InventoryTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start("wms");
        StandIn.login();
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    private static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
    }

    // bill_pdmanager lists the count batches with their sheets; a sheet opens, another is deleted
    @Test
    public void countSheetsListedOpenedAndDeleted() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The bill_pdmanager action key leads to InventoryAct.
        ActionHelper.action("bill_pdmanager", "", host);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(InventoryAct.class.getName(), started.getComponent().getClassName());
        InventoryAct act = Robolectric.buildActivity(InventoryAct.class, started).setup().get();
        final RecyclerView list = act.findViewById(R.id.rv_list);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 1);
        layout(list);
        assertEquals("总仓", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // Each batch row holds its own RecyclerView of sheets, found inside the row and laid out
        // separately.
        RecyclerView sheets = list.getChildAt(0).findViewById(R.id.rv_list);
        layout(sheets);
        assertEquals("饮料区", ((TextView) sheets.getChildAt(0).findViewById(R.id.tv_2)).getText().toString());

        sheets.getChildAt(0).findViewById(R.id.ll_content).performClick();
        Intent details = shadowOf(act).getNextStartedActivity();
        assertEquals(DetailsAct.class.getName(), details.getComponent().getClassName());
        // The sheet's id 51 travels as the orderId extra, the same id the delete below sends as
        // _pdbillid.
        assertEquals(51, details.getIntExtra("orderId", 0));

        // ll_del deletes the sheet; the inner list empties once the server answers, and the
        // request names batch 5 and sheet 51.
        sheets.getChildAt(0).findViewById(R.id.ll_del).performClick();
        StandIn.waitFor(() -> sheets.getAdapter().getItemCount() == 0);
        assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith("/delInventoryOrder")
                && r.query.contains("_pdinterid=5") && r.query.contains("_pdbillid=51")));
    }

    // A sheet's "+商品" opens its goods (盘点商品), a searched goods opens the quantity editor;
    // the counted quantity is posted
    @Test
    public void countedQuantityIsPosted() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens sheet 51 of batch 5 with its area name directly, skipping the list.
        DetailsAct.action(51, 5, "饮料区", host);
        DetailsAct act = Robolectric.buildActivity(DetailsAct.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // On the sheet screen, tv_top_more opens the goods search.
        act.findViewById(R.id.tv_top_more).performClick();
        Intent goods = shadowOf(act).getNextStartedActivity();
        assertEquals(DetailsGoodsAct.class.getName(), goods.getComponent().getClassName());
        DetailsGoodsAct goodsAct = Robolectric.buildActivity(DetailsGoodsAct.class, goods).setup().get();
        ((EditText) goodsAct.findViewById(R.id.et_search)).setText("矿泉水");
        // Advances the main looper clock by 600 ms so a search posted with a delay after the text
        // change runs.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        final RecyclerView list = goodsAct.findViewById(R.id.rv_list);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() >= 1);
        assertEquals("饮料区", ((TextView) goodsAct.findViewById(R.id.tv_stock_area)).getText().toString());
        layout(list);
        list.getChildAt(0).performClick();
        Intent edit = shadowOf(goodsAct).getNextStartedActivity();
        assertEquals(DetailsGoodsEditAct.class.getName(), edit.getComponent().getClassName());

        DetailsGoodsEditAct editor = Robolectric.buildActivity(DetailsGoodsEditAct.class, edit).setup().get();
        final TextView name = editor.findViewById(R.id.tv_name);
        StandIn.waitFor(() -> "矿泉水550ml".equals(name.getText().toString()));
        // Each caption is the first child of the parent holding the value view, so labels are
        // checked through that parent.
        ViewGroup less = (ViewGroup) editor.findViewById(R.id.tv_less).getParent();
        assertEquals("盈亏数量：", ((TextView) less.getChildAt(0)).getText().toString());
        RecyclerView units = editor.findViewById(R.id.rv_list);
        layout(units);
        ViewGroup stock = (ViewGroup) units.getChildAt(0).findViewById(R.id.tv_stock).getParent();
        assertEquals("库存：", ((TextView) stock.getChildAt(0)).getText().toString());
        LinearLayout row = units.getChildAt(0).findViewById(R.id.ll_edit);
        EditText amount = row.getChildAt(0).findViewById(R.id.et_amount);
        // The editor starts from the stored count 5, which is then replaced by 12.
        assertEquals("5", amount.getText().toString());
        amount.setText("12");
        editor.findViewById(R.id.tv_top_more).performClick();
        // Saving finishes the editor, so isFinishing marks that the save went through.
        StandIn.waitFor(() -> editor.isFinishing());
        // The quantities go in the query as JSON, with FQty as the string "12".
        assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith("/pdEditQty")
                && r.query.contains("_itemid=7") && r.query.contains("\"FQty\":\"12\"")));
    }

    // "+" on a count batch adds a sheet with its remark; the new sheet joins the batch
    @Test
    public void newCountSheetIsPostedAndListed() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // InventoryAct.action starts the same batch list with a title, without going through the
        // action key.
        InventoryAct.action("盘点管理", host);
        InventoryAct act = Robolectric.buildActivity(InventoryAct.class, shadowOf(host).getNextStartedActivity()).setup().get();
        final RecyclerView list = act.findViewById(R.id.rv_list);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 1);
        layout(list);
        list.getChildAt(0).findViewById(R.id.tv_add).performClick();
        // The form is started for a result, which the list needs to learn of the new sheet.
        ShadowActivity.IntentForResult add = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(AddAct.class.getName(), add.intent.getComponent().getClassName());

        AddAct form = Robolectric.buildActivity(AddAct.class, add.intent).setup().get();
        ((EditText) form.findViewById(R.id.et_remarks)).setText("零食区");
        form.findViewById(R.id.tv_submit).performClick();
        StandIn.waitFor(() -> form.isFinishing());
        assertEquals("新增成功", ShadowToast.getTextOfLatestToast());
        // The post names batch 5, on whose row + was tapped, and the remark as typed.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith("/addInventoryOrder")
                && r.query.contains("_inventoryid=5") && r.query.contains("_remarks=零食区")));

        // Robolectric does not route results between separately built activities, so the form's
        // result Intent is handed to the list by hand.
        shadowOf(act).receiveResult(add.intent, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        // Runs the list's refresh posted on receiving the result.
        ShadowLooper.idleMainLooper();
        layout(list);
        RecyclerView sheets = list.getChildAt(0).findViewById(R.id.rv_list);
        layout(sheets);
        // The batch now holds two sheets: the stub's existing one and the new one.
        assertEquals(2, sheets.getAdapter().getItemCount());
    }
}
