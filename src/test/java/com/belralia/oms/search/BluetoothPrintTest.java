/*
 * Tests printing a bill over Bluetooth. PrintActivity fetches the bill's print lines from
 * getPrintBillData. Its top action then steps through 打开蓝牙, 连接设备 and 打印 as Bluetooth comes on and
 * a printer is picked, and the lines are written to a socket. setUp pairs a printer named BT-58
 * through Screens.pairedPrinter and collects the socket's output in received; tearDown closes the
 * socket's input feeder. Print jobs are compared byte for byte with billLines, once or twice over.
 */
package com.belralia.oms.search;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.field.DeviceListActivity;
import com.belralia.oms.ui.field.PrintActivity;
import com.belralia.oms.ui.szx.module.print.PrintCloudAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BluetoothPrintTest {
    private StubServer server;
    /**
     * Kept so that tearDown can close its input feeder.
     */
    private BluetoothSocket socket;
    /** What reaches the printer: the bytes written to its socket. */
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();

    @Before
    public void setUp() throws Exception {
        server = Screens.start("search/bluetooth-print");
        socket = Screens.pairedPrinter("00:11:22:33:44:55", "BT-58", received);
    }

    @After
    public void tearDown() throws IOException {
        // ends the service's reading thread
        shadowOf(socket).getInputStreamFeeder().close();
        if (server != null) {
            StandIn.stop(server);
        }
    }

    // 蓝牙打印 of a bill: the paired printer is picked, and the bill's print lines the server
    // gives are written to it, each in the size the line asks for.
    @Test
    public void printsTheBillLinesOnThePairedPrinter() throws Exception {
        Activity bill = Robolectric.buildActivity(Activity.class).setup().get();
        // Bill 101 of type 2222; the getPrintBillData query must end with these two ids.
        PrintCloudAct.action(101, 2222, bill);
        PrintCloudAct print = Screens.next(bill);
        print.findViewById(R.id.tv_bluetooth).performClick();
        final PrintActivity preview = Screens.next(print);
        // empty_print goes GONE once the bill's print lines have arrived.
        StandIn.waitFor(() -> preview.findViewById(R.id.empty_print).getVisibility() == View.GONE);
        assertTrue(Screens.last(server, "/ywqapp/getPrintBillData").query.endsWith("_billid=101&_billtype=2222"));
        final TextView action = preview.findViewById(R.id.tv_top_more);
        // No printer has been chosen yet, so the first step offered is 连接设备.
        assertEquals("连接设备", action.getText().toString());

        action.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(preview).getNextStartedActivityForResult();
        assertEquals(DeviceListActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The picker is built by hand from the intent that PrintActivity started for a result.
        DeviceListActivity devices = Robolectric.buildActivity(DeviceListActivity.class, pick.intent).setup().get();
        ListView list = devices.findViewById(R.id.lv_device_list);
        // Each paired device is listed as its name, a newline, then its address.
        assertEquals("BT-58\n00:11:22:33:44:55", list.getAdapter().getItem(0));
        // Clicking row 0 sets the picker's result, which is handed back to the preview on the next
        // line.
        list.performItemClick(null, 0, 0);
        shadowOf(preview).receiveResult(pick.intent, shadowOf(devices).getResultCode(), shadowOf(devices).getResultIntent());
        // Once the picked printer is connected, the action turns to 打印.
        StandIn.waitFor(() -> "打印".equals(action.getText().toString()));

        action.performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();

        final byte[] expected = billLines();
        // received is written while the test polls. The lock is the stream's own monitor, which
        // its synchronized write and size also take.
        StandIn.waitFor(() -> {
            synchronized (received) {
                return received.size() >= expected.length;
            }
        });
        synchronized (received) {
            // An exact match, so any extra or missing byte fails. The wait above only ensured that
            // enough bytes arrived.
            assertArrayEquals(expected, received.toByteArray());
        }
    }

    /** The bytes the two lines of the bluetooth-print bill make. */
    private static byte[] billLines() throws IOException {
        // Each line is a three-byte prefix, then its text in GBK, then " \n" in GBK. The two lines
        // carry different prefixes.
        ByteArrayOutputStream lines = new ByteArrayOutputStream();
        lines.write(new byte[]{0x1D, 0x21, 0x11});
        lines.write("销售单 XS-0101".getBytes("GBK"));
        lines.write(" \n".getBytes("GBK"));
        lines.write(new byte[]{0x1D, 0x21, 0x00});
        lines.write("可乐 2x3.50=7.00".getBytes("GBK"));
        lines.write(" \n".getBytes("GBK"));
        return lines.toByteArray();
    }

    /**
     * Opens PrintActivity for type 2222 from a bare activity; the caller waits for the print data
     * itself.
     */
    private PrintActivity open(int billId, int printTwo) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PrintActivity.action(billId, 2222, printTwo, from);
        return Screens.next(from);
    }

    // With Bluetooth off the first step asks to switch it on; once on, the printer is picked
    @Test
    public void asksToSwitchBluetoothOnThenForThePrinter() {
        // Turned off before the screen opens, so its first step reads 打开蓝牙.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        PrintActivity preview = open(101, 0);
        TextView action = preview.findViewById(R.id.tv_top_more);
        assertEquals("打开蓝牙", action.getText().toString());
        action.performClick();
        ShadowActivity.IntentForResult enable = shadowOf(preview).getNextStartedActivityForResult();
        // The step asks the system through ACTION_REQUEST_ENABLE and waits for its result.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.intent.getAction());

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The adapter is enabled before the OK result arrives. That result makes the preview show
        // 连接设备 and start the device picker at once.
        shadowOf(preview).receiveResult(enable.intent, Activity.RESULT_OK, null);
        assertEquals("连接设备", action.getText().toString());
        assertEquals(DeviceListActivity.class.getName(),
                shadowOf(preview).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    // A bill whose print asks for two copies (printTwo 1, as after a payment) offers the second
    // copy once, and prints it again when accepted
    @Test
    public void offersTheSecondCopyOnce() throws Exception {
        // the printer chosen on an earlier print
        DataStorage.setData(RuntimeEnvironment.getApplication(), "biuetoothAddress", "00:11:22:33:44:55");
        // printTwo 1 makes a second-copy question follow the first print.
        final PrintActivity preview = open(101, 1);
        final TextView action = preview.findViewById(R.id.tv_top_more);
        // With an address saved, the action reaches 打印 without the picker; both it and the loaded
        // lines are waited for.
        StandIn.waitFor(() -> "打印".equals(action.getText().toString())
                && preview.findViewById(R.id.empty_print).getVisibility() == View.GONE);

        action.performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("是否现在打印第二份？",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_des)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        ShadowLooper.idleMainLooper();
        // Only two dialogs in all: the print confirmation and one second-copy question. So
        // accepting the second copy asks no further question.
        assertEquals(2, ShadowDialog.getShownDialogs().size());

        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        expected.write(billLines());
        expected.write(billLines());
        // Two full copies of billLines back to back, so size is twice one bill's bytes.
        final int size = expected.size();
        StandIn.waitFor(() -> {
            synchronized (received) {
                return received.size() >= size;
            }
        });
        synchronized (received) {
            assertArrayEquals(expected.toByteArray(), received.toByteArray());
        }
    }

    // Print data the server refuses shows its message and leaves nothing to print
    @Test
    public void showsTheServersRefusal() {
        // Bill 102 is the one whose print data the server refuses.
        final PrintActivity preview = open(102, 0);
        StandIn.waitFor(() -> Screens.last(server, "/ywqapp/getPrintBillData") != null);
        // Once the request has been seen, StandIn.settle lets the refusal be handled before the
        // toast and the empty view are checked.
        StandIn.settle();
        assertEquals("单据不存在或已删除", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, preview.findViewById(R.id.empty_print).getVisibility());
    }
}
