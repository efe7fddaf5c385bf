package com.belralia.oms.files;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.szx.ActionHelper;
import com.belralia.oms.ui.szx.module.files.FilesAct;
import com.belralia.oms.ui.szx.module.files.vo.FilesVo;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FilesActTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = FilesStandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static Intent open(String code) {
        final Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.action(code, "", home);
        final Intent[] next = new Intent[1];
        StandIn.waitFor(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null);
        return next[0];
    }

    static void clickMenu(String caption) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rv = dialog.findViewById(R.id.rv_list);
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        int i = adapter.getData().indexOf(caption);
        assertTrue(caption + " in " + adapter.getData(), i >= 0);
        adapter.getOnItemClickListener().onItemClick(adapter, null, i);
        ShadowLooper.idleMainLooper();
    }

    // I1: customer files (base_1): the served list shown, a row deleted through the row menu
    @Test
    public void customerFilesListAndDelete() {
        Intent intent = open("base_1");
        assertEquals(FilesAct.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("filesTypeId", 0));
        FilesAct act = Robolectric.buildActivity(FilesAct.class, intent).setup().get();
        RecyclerView rv = act.findViewById(R.id.rv_list);
        StandIn.waitFor(() -> rv.getAdapter().getItemCount() >= 2);
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        assertEquals("东方商行", ((FilesVo) adapter.getData().get(0)).getFName());
        StandIn.waitFor(() -> "客户档案".equals(((TextView) act.findViewById(R.id.tv_top_center)).getText().toString()));

        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        rv.getLayoutManager().findViewByPosition(1).performClick();
        ShadowLooper.idleMainLooper();
        clickMenu("删除");
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_yes).performClick();
        StandIn.waitFor(() -> adapter.getData().size() == 1);
        assertTrue(server.requests().toString(), server.requests().toString().contains("_itemid=12"));
    }
}
