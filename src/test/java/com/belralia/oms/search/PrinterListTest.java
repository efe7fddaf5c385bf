/*
 * Robolectric tests of the printer list screen, which keeps its printers in printers.json under
 * PrinterAct's base path. setUp deletes that file, so each test starts with no saved printers. One
 * test writes a one-printer JSON array and checks the list shows one row. The other adds a printer
 * through the add dialog and reads the saved list back with PrinterAct.getPrinter.
 */
package com.belralia.oms.search;

import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.ui.szx.module.print.PrintVo;
import com.belralia.oms.ui.szx.module.print.PrinterAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileWriter;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PrinterListTest {

    @Before
    public void setUp() {
        StandIn.enableClicks();
        // The delete result is ignored: a missing file already gives the empty start the tests
        // need.
        new File(PrinterAct.getBasePath() + "printers.json").delete();
    }

    // 打印机列表 opens and lists the printers saved in printers.json
    @Test
    public void listsTheSavedPrinters() throws Exception {
        try (FileWriter writer = new FileWriter(PrinterAct.getBasePath() + "printers.json")) {
            // One entry with a name, an address, port 9100 and type 0, written before the screen
            // is built so it is there when the screen reads its list.
            writer.write("[{\"mName\":\"映美打印机\",\"mAddr\":\"192.168.1.20\",\"mPort\":9100,\"type\":0}]");
        }
        PrinterAct act = Robolectric.buildActivity(PrinterAct.class).setup().get();
        RecyclerView list = act.findViewById(R.id.rv_list);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    // 添加 with the 得实 form: the printer is kept by its serial number, as 得实 (type 1), in printers.json
    @Test
    public void addsADeshiPrinterBySerialNumber() {
        PrinterAct act = Robolectric.buildActivity(PrinterAct.class).setup().get();
        act.findViewById(R.id.tv_add).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The second radio button picks the serial-number form. Only the number is typed, and the
        // stored entry must carry it as its address with type 1.
        dialog.findViewById(R.id.rb_2).performClick();
        ((EditText) dialog.findViewById(R.id.et_number)).setText("DS-7");
        dialog.findViewById(R.id.btn_confirm).performClick();

        List<PrintVo.Printer> printers = PrinterAct.getPrinter();
        assertEquals(1, printers.size());
        assertEquals("得实打印机", printers.get(0).getmName());
        assertEquals("DS-7", printers.get(0).getmAddr());
        assertEquals(1, printers.get(0).getType());
    }
}
