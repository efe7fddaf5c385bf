/*
 * Robolectric test of a print format's settings screen, run with the stub server on the
 * search/print-settings data. It opens the print screen for bill 101 of type 2222 and presses the
 * second format's setting button. It checks the fields filled from the served printer record, then
 * picks another printer and paper size from the menu dialogs and types a printer number. After
 * leaving by the title bar's back, it checks that a savePrinter request carries the bill type,
 * format name, paper size, height and width, printer, printer number and row count.
 */
package com.belralia.oms.search;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.szx.module.print.PrintCloudAct;
import com.belralia.oms.ui.szx.module.print.PrintSettingAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PrintSettingTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.start("search/print-settings");
    }

    @After
    public void tearDown() {
        if (server != null) {
            StandIn.stop(server);
        }
    }

    /** Picks {@code position} in the menu dialog the screen opened last. */
    private static void pick(int position) {
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rv_list);
        list.scrollToPosition(position);
        Screens.clickRow(list, position);
    }

    // The format's 设置 opens its settings from what the server listed; a changed printer and
    // paper are saved for that format when the screen is left.
    @Test
    public void savesTheChangedPrinterAndPaperOfTheFormat() {
        Activity bill = Robolectric.buildActivity(Activity.class).setup().get();
        PrintCloudAct.action(101, 2222, bill);
        PrintCloudAct print = Screens.next(bill);
        final RecyclerView formats = print.findViewById(R.id.rv_list);
        StandIn.waitFor(() -> formats.getAdapter().getItemCount() == 2);
        // The second format row's setting button starts the settings screen, which Screens.next
        // builds from the recorded intent.
        Screens.rowView(formats, 1, R.id.tv_setting).performClick();
        PrintSettingAct setting = Screens.next(print);

        // the 映美 printer's stored model#no#code fills its three fields
        assertEquals("销售单二等分", ((TextView) setting.findViewById(R.id.tv_print_type)).getText().toString());
        assertEquals("CLP180", ((TextView) setting.findViewById(R.id.tv_printer_model)).getText().toString());
        assertEquals("12", ((EditText) setting.findViewById(R.id.et_printer_no)).getText().toString());
        assertEquals("34", ((EditText) setting.findViewById(R.id.et_printer_code)).getText().toString());

        setting.findViewById(R.id.ll_printer).performClick();
        ShadowLooper.idleMainLooper();
        // The second entry of the printer menu; the printer field must show that choice at once.
        pick(1);
        assertEquals("得实", ((TextView) setting.findViewById(R.id.tv_printer)).getText().toString());
        ((EditText) setting.findViewById(R.id.et_printer_number)).setText("DS-7");
        StandIn.enableClicks();
        setting.findViewById(R.id.ll_paper_size).performClick();
        ShadowLooper.idleMainLooper();
        // The fourth entry of the paper menu fills the height field with 297, and the saved query
        // below also expects paper size A4 with width 210.
        pick(3);
        assertEquals("297", ((EditText) setting.findViewById(R.id.et_paper_height)).getText().toString());

        // Saving happens when the screen is left, so the request is awaited after back is pressed
        // and the screen must then be finishing.
        setting.findViewById(R.id.ll_titlev_back).performClick();
        StandIn.waitFor(() -> Screens.last(server, "/ywqapp/savePrinter") != null);
        assertTrue(setting.isFinishing());
        String query = Screens.last(server, "/ywqapp/savePrinter").query;
        assertNotNull(query);
        // Each expected pair is checked on its own, with the whole query as the failure message,
        // so their order in the query does not matter.
        for (String part : new String[]{"_billtype=2222", "_printtype=销售单二等分", "_papersize=A4",
                "_paperheight=297", "_paperwidth=210", "_printer=得实", "_printerinfo=DS-7", "_paperrowcount=8"}) {
            assertTrue(query, query.contains(part));
        }
    }
}
