/*
 * Covers the archive screens reached from menu codes (base_others, the record files of base_1,
 * base_group and base_document) against a StubServer started with "docs". Each test starts from a
 * bare host Activity and lets ActionHelper start the target. It then builds the target from the
 * captured Intent and drives its list through the adapter's listeners, waiting with list until the
 * rows arrive. Requests are checked through FilesActTest.body, which decodes the last call to an
 * action. tearDown also empties FileProvider's static path cache, which outlives any one test's
 * application.
 */
package com.belralia.oms.files;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.szx.ActionHelper;
import com.belralia.oms.ui.szx.module.doc.CategoryAct;
import com.belralia.oms.ui.szx.module.doc.DocAct;
import com.belralia.oms.ui.szx.module.files.DataAct;
import com.belralia.oms.ui.szx.module.files.FilesAct;
import com.belralia.oms.ui.szx.module.user.StorageAct;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DocTest {
    /**
     * Server for the current test; its recorded requests are read back through FilesActTest.body.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = FilesStandIn.start("docs");
    }

    @After
    public void tearDown() throws Exception {
        StandIn.stop(server);
        // the file provider keeps the folders of the first app it served (this test's), which later tests don't have
        java.lang.reflect.Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Waits until the list view exists, has an adapter and holds at least size items, then returns
     * that adapter. The null checks let the wait start before the layout is in place.
     */
    private static BaseQuickAdapter list(Activity act, int size) {
        StandIn.waitFor(() -> {
            RecyclerView rv = act.findViewById(R.id.rv_list);
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() >= size;
        });
        return (BaseQuickAdapter) ((RecyclerView) act.findViewById(R.id.rv_list)).getAdapter();
    }

    /**
     * A bare View whose only use is its id: passed to onItemChildClick, it is taken as that child
     * of the row.
     */
    private static View viewWithId(Activity act, int id) {
        View v = new View(act);
        v.setId(id);
        return v;
    }

    // Other archives (base_others): the served archive types, a type opens its files list
    @Test
    public void otherArchives() {
        // A plain Activity is enough as the host, because only the Intent that ActionHelper starts
        // from it is used.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.action("base_others", "", home);
        Intent intent = shadowOf(home).getNextStartedActivity();
        CategoryAct act = Robolectric.buildActivity(CategoryAct.class, intent).setup().get();
        BaseQuickAdapter adapter = list(act, 2);
        // Position 1 is the second archive type served; its id, 18, must reach FilesAct as
        // filesTypeId.
        adapter.getOnItemClickListener().onItemClick(adapter, null, 1);
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the Intent it returns, so the wait keeps it in a
        // one-element array, since a lambda cannot assign a local variable.
        StandIn.waitFor(() -> (next[0] = shadowOf(act).getNextStartedActivity()) != null);
        assertEquals(FilesAct.class.getName(), next[0].getComponent().getClassName());
        assertEquals(18, next[0].getIntExtra("filesTypeId", 0));
    }

    // A record's attached documents: listed from the row's files icon, one deleted
    @Test
    public void recordDocuments() throws Exception {
        FilesAct files = Robolectric.buildActivity(FilesAct.class, FilesActTest.open("base_1")).setup().get();
        BaseQuickAdapter rows = list(files, 2);
        // The files icon of the first record opens DataAct for that record.
        rows.getOnItemChildClickListener().onItemChildClick(rows, viewWithId(files, R.id.iv_files), 0);
        Intent intent = shadowOf(files).getNextStartedActivity();
        assertEquals(DataAct.class.getName(), intent.getComponent().getClassName());
        DataAct act = Robolectric.buildActivity(DataAct.class, intent).setup().get();
        BaseQuickAdapter adapter = list(act, 1);
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, viewWithId(act, R.id.ll_del), 0);
        // Deleting asks for confirmation first; the looper is idled so the dialog exists before
        // its yes button is clicked.
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        StandIn.waitFor(() -> adapter.getData().isEmpty());
        String del = FilesActTest.body(server, "delData");
        // The delete must name files type 1 and file f1, the one document listed.
        assertTrue(del, del.contains("_filestypeid=1") && del.contains("_fileid=f1"));
    }

    // Grouped basic lists (base_group): the first group's entries shown, a new entry saved
    @Test
    public void groupedLists() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.action("base_group", "", home);
        Intent intent = shadowOf(home).getNextStartedActivity();
        DocAct act = Robolectric.buildActivity(DocAct.class, intent).setup().get();
        BaseQuickAdapter adapter = list(act, 1);
        // The list holds exactly the one served group before the save, so a size of 2 afterwards
        // means one entry was added.
        assertEquals("华南区", ((com.belralia.oms.ui.szx.module.doc.vo.DocVo) adapter.getData().get(0)).getFName());
        act.findViewById(R.id.ll_titlev_more).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText("华东区");
        dialog.findViewById(R.id.btn_confirm).performClick();
        StandIn.waitFor(() -> adapter.getData().size() == 2);
        String saved = FilesActTest.body(server, "saveDocCategory");
        // The save request must carry the typed name together with _value1=31.
        assertTrue(saved, saved.contains("_value1=31") && saved.contains("_name=华东区"));

        // a delete the server refuses (from the row's swipe menu) shows its message and keeps the entry
        RecyclerView rv = act.findViewById(R.id.rv_list);
        // Measuring and laying out the list gives it row views; without this step
        // findViewByPosition finds no view, and the swipe menu's delete button lives in that row
        // view.
        rv.measure(0, 0);
        rv.layout(0, 0, 720, 1280);
        rv.getLayoutManager().findViewByPosition(0).findViewById(R.id.ll_del).performClick();
        StandIn.waitFor(() -> FilesActTest.body(server, "delDocCategory") != null);
        // settle lets the refused answer be handled before the toast is read; a count that stays
        // at 2 shows the entry was kept.
        StandIn.settle();
        assertEquals("该分类已被使用", ShadowToast.getTextOfLatestToast());
        assertEquals(2, adapter.getData().size());
    }

    // Shared company files (base_document): folders and files listed, a folder opens its listing, a file is
    // fetched and opened, a picture fetched and shared.
    // StorageVo holds an android.graphics.Bitmap, which Gson reflects into java.lang.ref: on JDK 17 the
    // test JVM needs --add-opens java.base/java.lang.ref=ALL-UNNAMED (surefire argLine).
    @Test
    public void sharedFiles() {
        // Skips the test rather than failing it when java.lang.ref is not opened to this module.
        Assume.assumeTrue(Object.class.getModule().isOpen("java.lang.ref", DocTest.class.getModule()));
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.action("base_document", "", home);
        Intent intent = shadowOf(home).getNextStartedActivity();
        StorageAct act = Robolectric.buildActivity(StorageAct.class, intent).setup().get();
        // Three entries are served: position 0 is a folder, 1 a file and 2 a picture.
        BaseQuickAdapter adapter = list(act, 3);
        adapter.getOnItemClickListener().onItemClick(adapter, null, 0);
        Intent folder = shadowOf(act).getNextStartedActivity();
        assertEquals(StorageAct.class.getName(), folder.getComponent().getClassName());
        // Opening a folder starts StorageAct again, with the folder's id (9) as value.
        assertEquals(9, folder.getIntExtra("value", 0));

        Intent[] started = new Intent[1];
        adapter.getOnItemClickListener().onItemClick(adapter, null, 1);
        StandIn.waitFor(() -> (started[0] = shadowOf(act).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, started[0].getAction());
        // A file is fetched first, then opened with ACTION_VIEW on a URI that ends in its name.
        assertTrue(started[0].getData().toString().endsWith("/p.xlsx"));
        adapter.getOnItemClickListener().onItemClick(adapter, null, 2);
        StandIn.waitFor(() -> (started[0] = shadowOf(act).getNextStartedActivity()) != null);
        // The picture is shared through a chooser, which carries the ACTION_SEND Intent in
        // EXTRA_INTENT with the file's URI as EXTRA_STREAM.
        Intent shared = started[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertTrue(shared.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/a.jpg"));
    }
}
