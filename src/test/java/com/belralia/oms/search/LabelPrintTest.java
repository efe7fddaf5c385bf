/*
 * Tests label printing of a packing list over Bluetooth. PrintBluetoothAct renders the labels from
 * zxdPrintData as bitmaps in its list and uses the size set in PrintSettingBluetoothAct. On print
 * it sends the ticked labels to the printer saved under "bluetoothAddress" as one text-command job
 * with a bitmap. The preview is built through an ActivityController so it can be paused and
 * resumed after the settings close. The job's bytes are collected in received and checked by size,
 * head and end.
 */
package com.belralia.oms.search;

import android.app.Activity;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.szx.adapter.base.BaseSelectAdapter;
import com.belralia.oms.ui.szx.module.print.PrintBluetoothAct;
import com.belralia.oms.ui.szx.module.print.PrintSettingBluetoothAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LabelPrintTest {
    private StubServer server;
    /**
     * Kept so that tearDown can close its input feeder.
     */
    private BluetoothSocket socket;
    /** What reaches the label printer: the bytes written to its socket. */
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();

    @Before
    public void setUp() throws Exception {
        server = Screens.start("search/label-print");
        socket = Screens.pairedPrinter("00:11:22:33:44:66", "LABEL-1", received);
        // the printer picked on an earlier print
        DataStorage.setData(RuntimeEnvironment.getApplication(), "bluetoothAddress", "00:11:22:33:44:66");
    }

    @After
    public void tearDown() throws IOException {
        shadowOf(socket).getInputStreamFeeder().close();
        if (server != null) {
            StandIn.stop(server);
        }
    }

    // The packing list's labels the server lays out are previewed; with the label size set in
    // 标签设置 and one label unticked, the other one goes to the saved printer as one label job.
    @Test
    public void printsTheTickedLabelInTheSetSize() throws Exception {
        Activity packing = Robolectric.buildActivity(Activity.class).setup().get();
        // action only starts an intent from packing. The preview is built from that intent so the
        // test keeps its controller.
        PrintBluetoothAct.action("ZX001", 3, packing);
        Intent intent = shadowOf(packing).getNextStartedActivity();
        ActivityController<PrintBluetoothAct> controller = Robolectric.buildActivity(PrintBluetoothAct.class, intent).setup();
        final PrintBluetoothAct preview = controller.get();
        final RecyclerView labels = preview.findViewById(R.id.rv_list);
        StandIn.waitFor(() -> labels.getAdapter().getItemCount() == 2);
        // The zxdPrintData query must end with the id ZX001 and type 3 passed to action.
        assertTrue(Screens.last(server, "/ywqapp/zxdPrintData").query.endsWith("_id=ZX001&_type=3"));
        final TextView print = preview.findViewById(R.id.btn_print);
        // The button reads 打印 only once the screen is ready to print; it is waited for before any
        // tap.
        StandIn.waitFor(() -> "打印".equals(print.getText().toString()));

        preview.findViewById(R.id.tv_top_more).performClick();
        PrintSettingBluetoothAct setting = Screens.next(preview);
        // 70 is the width offered before any setting is changed.
        assertEquals("70", ((EditText) setting.findViewById(R.id.et_paper_width)).getText().toString());
        ((EditText) setting.findViewById(R.id.et_paper_width)).setText("60");
        ((EditText) setting.findViewById(R.id.et_paper_height)).setText("40");
        ((EditText) setting.findViewById(R.id.et_paper_gap)).setText("3");
        setting.findViewById(R.id.ll_titlev_back).performClick();
        assertTrue(setting.isFinishing());
        // The preview picks up the new size on resume, so it is paused and resumed after the
        // settings screen finishes.
        controller.pause().resume();

        // the second label unticked
        Screens.clickRow(labels, 1);
        StandIn.enableClicks();
        print.performClick();
        ShadowLooper.idleMainLooper();
        // copies: the 1 offered
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        ShadowLooper.idleMainLooper();

        // 60 x 40 mm at 8 dots a mm, less the left offset of 24 dots: 456 x 320 dots, 57 bytes a row
        String head = "CLS\r\nSIZE 60 mm, 40 mm\r\nGAP 3 mm, 0 mm\r\nREFERENCE 24,0\r\nBITMAP 0,0,57,320,0,";
        String end = "PRINT 1,1\r\n";
        // With 57 bytes a row and 320 rows, the bitmap adds 18,240 bytes between head and end.
        final int size = head.length() + 57 * 320 + end.length();
        StandIn.waitFor(() -> {
            synchronized (received) {
                return received.size() >= size;
            }
        });
        // Settling after the length is reached lets any late bytes arrive, so the exact-size check
        // catches a second job or trailing data.
        StandIn.settle();
        String job;
        synchronized (received) {
            assertEquals(size, received.size());
            // ISO-8859-1 maps each byte to one char, so the bitmap bytes keep the length and the
            // text checks line up.
            job = new String(received.toByteArray(), "ISO-8859-1");
        }
        assertTrue(job.startsWith(head));
        assertTrue(job.endsWith(end));
    }

    // A label size out of the printer's range (width 1-140 mm) is not taken: the preview keeps
    // the default width, while the valid height is used
    @Test
    public void keepsTheDefaultForASizeOutOfRange() {
        Activity packing = Robolectric.buildActivity(Activity.class).setup().get();
        PrintBluetoothAct.action("ZX001", 3, packing);
        Intent intent = shadowOf(packing).getNextStartedActivity();
        ActivityController<PrintBluetoothAct> controller = Robolectric.buildActivity(PrintBluetoothAct.class, intent).setup();
        final PrintBluetoothAct preview = controller.get();
        final RecyclerView labels = preview.findViewById(R.id.rv_list);
        StandIn.waitFor(() -> labels.getAdapter().getItemCount() == 2);

        preview.findViewById(R.id.tv_top_more).performClick();
        PrintSettingBluetoothAct setting = Screens.next(preview);
        ((EditText) setting.findViewById(R.id.et_paper_width)).setText("200");
        ((EditText) setting.findViewById(R.id.et_paper_height)).setText("40");
        setting.findViewById(R.id.ll_titlev_back).performClick();
        // The preview rereads the settings on resume, as in the test above.
        controller.pause().resume();

        @SuppressWarnings("unchecked")
        Bitmap label = ((BaseSelectAdapter<PrintBluetoothAct.BitmapVo>) labels.getAdapter()).getData().get(0).getBitmap();
        // Width 200 is over 140, so the default 70 mm stays: 70 × 8 − 24 = 536 dots. The valid
        // height of 40 mm gives 40 × 8 = 320.
        assertEquals(70 * 8 - 24, label.getWidth());
        assertEquals(40 * 8, label.getHeight());
    }
}
