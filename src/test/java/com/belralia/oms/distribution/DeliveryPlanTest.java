/*
 * A Robolectric test drives the delivery-plan menu entry from its task list into a new task. It
 * checks that saving without a car is refused and that no request goes out. It answers the car
 * picker by hand and scans a bill. Then it checks the body the server recorded for the saved task.
 * As in the other screen tests, the server field is shared with tearDown, which stops the server.
 */
package com.belralia.oms.distribution;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.szx.ActionHelper;
import com.belralia.oms.ui.szx.module.files.vo.BaseFilesVo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Planning delivery tasks (TaskAct, TaskAddAct). */
@RunWith(RobolectricTestRunner.class)
public class DeliveryPlanTest {
    private StubServer server;

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    // wq_deliveryplan -> TaskAct -> TaskAddAct: a task needs its car; a scanned bill is added as a
    // customer row, and the task is posted with the car and the bill.
    @Test
    public void plansATaskWithACarAndAScannedBill() throws Exception {
        server = Screens.start("distribution/delivery-plan");
        StandIn.login();
        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.action("wq_deliveryplan", "送货计划", menu);
        final Activity tasks = Screens.next(menu);
        // The data folder holds one task whose car is A123.
        StandIn.waitFor(() -> Screens.count(tasks) == 1);
        assertEquals("A123", ((TextView) Screens.row(tasks, 0).findViewById(R.id.tv_car)).getText().toString());

        // The top-right action of the task list opens the new-task screen.
        Screens.outsideList(tasks, R.id.tv_top_more).performClick();
        final Activity task = Screens.next(tasks);
        // Saving before a car is chosen only shows a toast; the null check below confirms nothing
        // was posted.
        Screens.outsideList(task, R.id.tv_top_more).performClick();
        assertEquals("请选择配送车辆", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.last(server, "/ywqapp/taskSet"));

        // Empties the queue of screens started for a result, so the check after the car tap sees
        // only the car picker.
        while (shadowOf(task).getNextStartedActivityForResult() != null) {
            // the screens started for a result so far (this one among them)
        }
        StandIn.settle();
        task.findViewById(R.id.ll_car).performClick();
        StandIn.waitFor(() -> shadowOf(task).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult cars = shadowOf(task).getNextStartedActivityForResult();
        // 1002 is the request code under which the car list was started.
        assertEquals(1002, cars.requestCode);
        BaseFilesVo car = new BaseFilesVo();
        car.setFItemID(9);
        car.setFName("B456");
        // The picked car goes back under the "object" extra; its name B456 reappears below as
        // _car=B456.
        shadowOf(task).receiveResult(cars.intent, Activity.RESULT_OK, new Intent().putExtra("object", car));

        // The scanned code is posted to taskScanAddBill, and the totals are fetched afterwards, so
        // the wait is on taskGetTotal.
        Screens.scan("XS031");
        StandIn.waitFor(() -> Screens.last(server, "/ywqapp/taskGetTotal") != null);
        StandIn.settle();
        assertEquals("客户乙", ((TextView) Screens.row(task, 0).findViewById(R.id.tv_name)).getText().toString());
        assertTrue(Screens.last(server, "/ywqapp/taskScanAddBill").body.contains("_rawresult=XS031"));

        Screens.outsideList(task, R.id.tv_top_more).performClick();
        StandIn.settle();
        StandIn.waitFor(task::isFinishing);
        // The body is URL-encoded, so it is decoded before the customer name is matched.
        String sent = java.net.URLDecoder.decode(Screens.last(server, "/ywqapp/taskSet").body, "UTF-8");
        assertTrue(sent, sent.contains("_car=B456") && sent.contains("_billidlist=601") && sent.contains("_names=客户乙"));
    }
}
