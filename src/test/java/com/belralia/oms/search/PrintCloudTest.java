/*
 * Robolectric tests of the print-and-share screen for bill 101 of type 2222, run against the stub
 * server on the search/print-share data. Each test opens the screen from a plain host activity and
 * waits for its two format rows. One test chooses the first format and shares as PDF. It then
 * checks the chooser intent, the requests the server recorded and the downloaded file's header.
 * The other presses cloud print with no format chosen and checks for a toast and for the absence
 * of any print request.
 */
package com.belralia.oms.search;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.szx.module.print.PrintCloudAct;
import com.belralia.oms.ui.szx.utils.FileUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PrintCloudTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Screens.start takes a free port and copies the shared data plus the search/print-share
        // folder into a temp directory, pointing server addresses at that port. It also stores the
        // login data, so each test gets a fresh server.
        server = Screens.start("search/print-share");
    }

    @After
    public void tearDown() {
        // The null check covers a setUp that threw before a server was assigned.
        if (server != null) {
            StandIn.stop(server);
        }
    }

    /**
     * Opens the print screen the way a bill's tool menu does and returns it once its format list
     * holds two rows, which both tests rely on.
     */
    private PrintCloudAct open() {
        Activity bill = Robolectric.buildActivity(Activity.class).setup().get();
        // the tool menu's "打印&分享" of a sales bill
        PrintCloudAct.action(101, 2222, bill);
        // Screens.next builds the activity the host started last, with that intent, and fails if
        // none was started.
        final PrintCloudAct print = Screens.next(bill);
        final RecyclerView formats = print.findViewById(R.id.rv_list);
        StandIn.waitFor(() -> formats.getAdapter().getItemCount() == 2);
        return print;
    }

    // A bill shared as PDF in the chosen format fetches the file the stand-in names and hands
    // it to the share chooser.
    @Test
    public void sharesTheBillAsThePdfTheServerMakes() throws Exception {
        final PrintCloudAct print = open();
        // The print count shown comes from the served data, read once the screen has loaded.
        assertEquals("已打印次数：1 次", ((TextView) print.findViewById(R.id.tv_des)).getText().toString());
        RecyclerView formats = print.findViewById(R.id.rv_list);
        // Clicking the first row's content chooses that format; the looper is run and the list
        // laid out again so the selection is bound before PDF is pressed.
        Screens.rowView(formats, 0, R.id.ll_content).performClick();
        ShadowLooper.idleMainLooper();
        Screens.layout(formats);
        print.findViewById(R.id.tv_pdf).performClick();
        ShadowLooper.idleMainLooper();

        // Peek only checks that the chooser was recorded, leaving it for getNextStartedActivity to
        // take.
        StandIn.waitFor(() -> shadowOf(print).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(print).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The format name sent to saveBillToPdf must be the first row's, and the PDF path the
        // server named must have been fetched with status 200.
        assertTrue(Screens.last(server, "/ywqapp/saveBillToPdf").query.contains("_tdbillname=销售单A4"));
        assertEquals(200, Screens.last(server, "/billfiles/bill_101.pdf").status);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(uri);
        // The saved file is read back from the app's file folder and checked only for its PDF
        // header.
        File pdf = new File(FileUtils.getFilePath(), "bill_101.pdf");
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "UTF-8").startsWith("%PDF"));
    }

    // Nothing is printed or shared before a format is chosen
    @Test
    public void asksForAFormatFirst() {
        final PrintCloudAct print = open();
        print.findViewById(R.id.tv_cloud).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请选择打印格式！", ShadowToast.getTextOfLatestToast());
        // Settling first means the null check cannot pass merely because a request has not arrived
        // yet.
        StandIn.settle();
        assertEquals(null, Screens.last(server, "/ywqapp/printBillToPC"));
    }
}
