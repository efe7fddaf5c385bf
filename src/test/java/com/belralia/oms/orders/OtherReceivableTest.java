package com.belralia.oms.orders;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.szx.ActionHelper;
import com.belralia.oms.ui.szx.module.files.FilesAct;
import com.belralia.oms.ui.szx.module.files.vo.FilesVo;
import com.belralia.oms.ui.szx.module.order.OrderOtherAct;
import com.belralia.oms.ui.szx.module.order.SubmitOtherAct;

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
public class OtherReceivableTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start("orders/d6");
        StandIn.login();
        Screens.enableClicks();
    }

    @After
    public void tearDown() {
        // Runs what the last click left queued (ButterKnife re-enables clicks through the looper).
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    /** D6: an other-receivable bill (bill_2329) for a customer shows its items and saves them. */
    @Test
    public void otherReceivableShowsItsItemsAndSaves() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.action("bill_2329", "其它应收单", home);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(OrderOtherAct.class.getName(), intent.getComponent().getClassName());
        final OrderOtherAct act = Robolectric.buildActivity(OrderOtherAct.class, intent).setup().get();

        act.findViewById(R.id.tv_customer).performClick();
        Intent files = Screens.next(act, FilesAct.class);
        FilesVo customer = new FilesVo();
        customer.setFItemID(12);
        customer.setFName("华东商贸");
        shadowOf(act).receiveResult(files, Activity.RESULT_OK, new Intent().putExtra("object", customer));
        final TextView amount = act.findViewById(R.id.tv_amount);
        StandIn.waitFor(() -> "120.00".equals(amount.getText().toString()));
        assertEquals(1, ((RecyclerView) act.findViewById(R.id.rv_list)).getAdapter().getItemCount());

        ShadowLooper.idleMainLooper();
        act.findViewById(R.id.tv_submit).performClick();
        Intent submitIntent = Screens.next(act, SubmitOtherAct.class);
        SubmitOtherAct submit = Robolectric.buildActivity(SubmitOtherAct.class, submitIntent).setup().get();
        submit.findViewById(R.id.tv_confirm).performClick();
        StandIn.waitFor(submit::isFinishing);
        StubServer.Recorded save = server.requests().stream().filter(r -> r.path.endsWith("/savebill")).findFirst().get();
        assertTrue(save.query, save.query.contains("_customerid=12&_billtype=2329"));
        assertTrue(save.query, save.query.contains("_sum=120.00&_billid=0"));
        assertTrue(save.query, save.query.contains("六月运费"));
    }
}
