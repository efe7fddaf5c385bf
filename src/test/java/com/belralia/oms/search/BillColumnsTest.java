package com.belralia.oms.search;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.bean.DocumentSearchBean;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.document.DocumentSearchActivity;
import com.belralia.oms.ui.szx.module.bill.SettingAct;
import com.belralia.oms.ui.szx.module.search.ConditionModel;
import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.column.Column;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BillColumnsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.start("search/bill-columns");
        ConditionModel.initCondition();
    }

    @After
    public void tearDown() {
        if (server != null) {
            StandIn.stop(server);
        }
    }

    // A long press on the bill list opens the column settings; a column hidden there is saved
    // with the bill type's format.
    @Test
    @SuppressWarnings("unchecked")
    public void hidesAColumnOfTheBillList() throws Exception {
        Activity report = Robolectric.buildActivity(Activity.class).setup().get();
        // the visit daily report's way in: a bill type, a day and a salesman
        DocumentSearchActivity.action(2222, "销售单", "2026-12-15", "demo", report);
        final DocumentSearchActivity search = Screens.next(report);
        final SmartTable<DocumentSearchBean.DocumentData> table = search.findViewById(R.id.st_data);
        StandIn.waitFor(() -> table.getTableData() != null);
        Column<String> column = table.getTableData().getColumns().get(0);
        column.getOnColumnItemClickListener().onLongClick(column, "XS-0001", "XS-0001", 0);

        final SettingAct setting = Screens.next(search);
        final RecyclerView columns = setting.findViewById(R.id.rv_list);
        StandIn.waitFor(() -> columns.getAdapter().getItemCount() == 3);
        Screens.rowView(columns, 1, R.id.iv_2).performClick();
        ShadowLooper.idleMainLooper();
        setting.findViewById(R.id.tv_top_more).performClick();
        // the save's refresh event also reaches bill screens that earlier tests left open, whose
        // own toasts may come later: the save's toast is looked for among all shown
        StandIn.waitFor(() -> ShadowToast.showedToast("保存成功"));
        String body = URLDecoder.decode(Screens.last(server, "/ywqapp/setUserBillFormat").body, "UTF-8");
        assertTrue(body, body.contains("_billtype=2222"));
        assertTrue(body, body.contains("\"FName\":\"FCol2\",\"FWidth\":\"40\",\"FAlign\":\"左对齐\",\"FVisible\":0"));
        assertTrue(body, body.contains("\"FName\":\"FCol1\",\"FWidth\":\"40\",\"FAlign\":\"左对齐\",\"FVisible\":1"));
    }
}
