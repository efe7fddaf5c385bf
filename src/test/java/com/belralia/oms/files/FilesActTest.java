/*
 * Covers the record-files screen FilesAct for several menu codes against a StubServer started for
 * each test: listing, the row menu, deletion, saving new and edited customers through
 * AddCustomerListActivity, and the mic's recording. open turns a menu code into the Intent that
 * ActionHelper starts. clickMenu and rowMenu read dialogs, while body and lastListType read the
 * recorded requests. DocTest reuses open and body. The static current field holds the server from
 * the latest setUp, so lastListType can read its requests without being passed the server.
 */
package com.belralia.oms.files;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.media.AudioRecord;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.data.AddCustomerListActivity;
import com.belralia.oms.ui.szx.ActionHelper;
import com.belralia.oms.ui.szx.helper.ActCallBack;
import com.belralia.oms.ui.szx.module.files.FilesAct;
import com.belralia.oms.ui.szx.module.files.vo.FilesVo;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FilesActTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = FilesStandIn.start();
        // Set here so that lastListType reads this test's server rather than one left over from an
        // earlier test.
        current = server;
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    /**
     * Starts from a bare host Activity and waits, because the target may be started later on the
     * looper. The array keeps the Intent, since getNextStartedActivity consumes it.
     */
    static Intent open(String code) {
        final Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.action(code, "", home);
        final Intent[] next = new Intent[1];
        StandIn.waitFor(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Finds the entry by its caption in the latest dialog's list and clicks that index. A missing
     * caption fails with the entries listed in the message, for example "删除 in [...]". The looper
     * is then idled so the work the click posts has run.
     */
    static void clickMenu(String caption) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rv = dialog.findViewById(R.id.rv_list);
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        int i = adapter.getData().indexOf(caption);
        assertTrue(caption + " in " + adapter.getData(), i >= 0);
        adapter.getOnItemClickListener().onItemClick(adapter, null, i);
        ShadowLooper.idleMainLooper();
    }

    // Customer files (base_1): the served list shown, a row deleted through the row menu
    @Test
    public void customerFilesListAndDelete() {
        Intent intent = open("base_1");
        assertEquals(FilesAct.class.getName(), intent.getComponent().getClassName());
        // base_1 maps to FilesAct with filesTypeId 1.
        assertEquals(1, intent.getIntExtra("filesTypeId", 0));
        FilesAct act = Robolectric.buildActivity(FilesAct.class, intent).setup().get();
        RecyclerView rv = act.findViewById(R.id.rv_list);
        StandIn.waitFor(() -> rv.getAdapter().getItemCount() >= 2);
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        assertEquals("东方商行", ((FilesVo) adapter.getData().get(0)).getFName());
        // The title is waited for rather than asserted, because it may be set after the rows
        // arrive.
        StandIn.waitFor(() -> "客户档案".equals(((TextView) act.findViewById(R.id.tv_top_center)).getText().toString()));

        // Layout gives the list real row views, so the second row can be clicked as a user would;
        // the click opens the row menu.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        rv.getLayoutManager().findViewByPosition(1).performClick();
        ShadowLooper.idleMainLooper();
        clickMenu("删除");
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_yes).performClick();
        // After the confirmation the list shrinks to one row, and a recorded request must carry
        // _itemid=12 for the deleted second row.
        StandIn.waitFor(() -> adapter.getData().size() == 1);
        assertTrue(server.requests().toString(), server.requests().toString().contains("_itemid=12"));
    }

    /**
     * Returns the last recorded call whose path ends in "/" plus the action, URL-decoded as UTF-8.
     * The body is used when it is present, otherwise the query. With no such call it returns null,
     * which newCustomerAndEditSaved uses to show that nothing was saved.
     */
    static String body(StubServer server, String action) throws Exception {
        String body = null;
        for (StubServer.Recorded r : server.requests()) {
            if (r.path.endsWith("/" + action)) {
                body = URLDecoder.decode(r.body == null || r.body.isEmpty() ? r.query : r.body, "UTF-8");
            }
        }
        return body;
    }

    /**
     * Asks the adapter for the row's view, with no recycled view, and types into its content
     * field. The saveFiles asserts are what show that the value reached the saved record.
     */
    private static void type(ListView lv, int row, String text) {
        View v = lv.getAdapter().getView(row, null, lv);
        ((EditText) v.findViewById(R.id.edit_item_add_customer_content)).setText(text);
    }

    // Customer files: a new customer with name and phone saved (an empty name refused), then an edit saved
    @Test
    public void newCustomerAndEditSaved() throws Exception {
        FilesAct files = Robolectric.buildActivity(FilesAct.class, open("base_1")).setup().get();
        RecyclerView rv = files.findViewById(R.id.rv_list);
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        StandIn.waitFor(() -> adapter.getData().size() == 2);
        StandIn.waitFor(() -> "客户档案".equals(((TextView) files.findViewById(R.id.tv_top_center)).getText().toString()));
        files.findViewById(R.id.tv_top_more).performClick();
        ShadowLooper.idleMainLooper();
        Intent add = shadowOf(files).getNextStartedActivity();
        assertEquals(AddCustomerListActivity.class.getName(), add.getComponent().getClassName());

        AddCustomerListActivity act = Robolectric.buildActivity(AddCustomerListActivity.class, add).setup().get();
        ListView lv = act.findViewById(R.id.lv_add_customer_list);
        StandIn.waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() >= 2);
        act.findViewById(R.id.tv_top_more).performClick();
        // An empty name is refused before any request is sent: the toast appears and no saveFiles
        // call is recorded.
        assertEquals("名称不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(null, body(server, "saveFiles"));

        // Row 0 takes the name and row 1 the phone.
        type(lv, 0, "南山便利店");
        type(lv, 1, "13900000002");
        act.findViewById(R.id.tv_top_more).performClick();
        StandIn.waitFor(() -> body(server, "saveFiles") != null);
        String saved = body(server, "saveFiles");
        // _itemid=0 marks a new record; the edit below sends 11.
        assertTrue(saved, saved.contains("_itemid=0") && saved.contains("南山便利店") && saved.contains("13900000002"));
        // the list takes the saved record at the top
        StandIn.waitFor(() -> adapter.getData().size() == 3);
        assertEquals("南山便利店", ((FilesVo) adapter.getData().get(0)).getFName());

        // Position 1 now holds the first served record (东方商行), pushed down by the new record at
        // the top.
        adapter.getOnItemClickListener().onItemClick(adapter, null, 1);
        ShadowLooper.idleMainLooper();
        clickMenu("查看/修改");
        Intent edit = shadowOf(files).getNextStartedActivity();
        AddCustomerListActivity editAct = Robolectric.buildActivity(AddCustomerListActivity.class, edit).setup().get();
        ListView lv2 = editAct.findViewById(R.id.lv_add_customer_list);
        StandIn.waitFor(() -> lv2.getAdapter() != null && lv2.getAdapter().getCount() >= 2);
        type(lv2, 1, "13800000009");
        editAct.findViewById(R.id.tv_top_more).performClick();
        // body returns the last call, so waiting for the new phone number tells the edit's save
        // apart from the earlier one.
        StandIn.waitFor(() -> body(server, "saveFiles").contains("13800000009"));
        String edited = body(server, "saveFiles");
        // The edit keeps the record's id 11 and its name.
        assertTrue(edited, edited.contains("_itemid=11") && edited.contains("东方商行"));
    }

    /**
     * Opens FilesAct for the given code, waits for its two rows and settles, then clicks row 0 and
     * returns the captions of the menu dialog that appears.
     */
    private static java.util.List<?> rowMenu(String code) {
        FilesAct act = Robolectric.buildActivity(FilesAct.class, open(code)).setup().get();
        RecyclerView rv = act.findViewById(R.id.rv_list);
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        StandIn.waitFor(() -> adapter.getData().size() == 2);
        StandIn.settle();
        adapter.getOnItemClickListener().onItemClick(adapter, null, 0);
        ShadowLooper.idleMainLooper();
        RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(R.id.rv_list);
        return ((BaseQuickAdapter) menu.getAdapter()).getData();
    }

    // Supplier files (base_2): files type 2, its rows offer navigation but no phone call
    @Test
    public void supplierFiles() {
        java.util.List<?> menu = rowMenu("base_2");
        assertTrue(menu.toString(), menu.contains("导航") && !menu.contains("拨打电话"));
        // lastListType reads the last listFiles query, which must show that the list was fetched
        // for type 2.
        assertTrue(FilesActTest.lastListType().contains("_filestypeid=2"));
    }

    // Employee files (base_10): files type 10, its rows offer a phone call but no navigation
    @Test
    public void employeeFiles() {
        java.util.List<?> menu = rowMenu("base_10");
        assertTrue(menu.toString(), menu.contains("拨打电话") && !menu.contains("导航"));
        assertTrue(FilesActTest.lastListType().contains("_filestypeid=10"));
    }

    // Customer files: the mic is held, then let go while the recording thread is inside a read; the
    // recorder is released only after that read has ended
    @Test
    public void micLetGoWhileReading() {
        // Granted for the whole app; the screen still asks through ActCallBack's fragment, which
        // is answered below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        final CountDownLatch reading = new CountDownLatch(1);
        final AtomicBoolean releasedWhileReading = new AtomicBoolean();
        // Each read first signals that it has begun, then holds for 200 ms. After the hold it
        // records whether the recorder was released meanwhile, which shows as a state other than
        // STATE_INITIALIZED.
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                reading.countDown();
                // a device's read blocks until the buffer is full
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    // An interrupted read ends with zero bytes.
                    return 0;
                }
                if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                    releasedWhileReading.set(true);
                }
                return sizeInBytes;
            }
        });
        FilesAct act = Robolectric.buildActivity(FilesAct.class, open("base_1")).setup().get();
        View mic = act.findViewById(R.id.iv_mic);
        long t = SystemClock.uptimeMillis();
        // Pressing the mic leads to the permission request through the fragment tagged with
        // ActCallBack's simple name.
        mic.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Fragment asker = act.getFragmentManager().findFragmentByTag(ActCallBack.class.getSimpleName());
        // new int[1] holds 0, which is PackageManager.PERMISSION_GRANTED, so the request is
        // answered as granted.
        asker.onRequestPermissionsResult(ActCallBack.REQUEST_CODE_PERMISSIONS, new String[]{Manifest.permission.RECORD_AUDIO}, new int[1]);
        StandIn.waitFor(() -> reading.getCount() == 0);
        // The mic is let go only once a read is in progress, so the release request falls within
        // the 200 ms hold.
        mic.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        assertFalse(releasedWhileReading.get());
    }

    /**
     * Static because lastListType is static; setUp assigns it for each test.
     */
    private static StubServer current;

    static String lastListType() {
        String q = null;
        for (StubServer.Recorded r : current.requests()) {
            if (r.path.endsWith("/listFiles")) q = r.query;
        }
        // String.valueOf gives "null" when no listFiles call was made, so the callers' contains
        // checks fail instead of throwing.
        return String.valueOf(q);
    }
}
