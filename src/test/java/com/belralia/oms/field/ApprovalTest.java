/*
 * Tests approving and refusing a leave application reached from the approvals menu. openWaiting
 * walks from the menu code to AuditListActivity, switches to the waiting-for-me tab, opens the
 * single row's detail and waits for its reason to load. answer then presses agree or refuse,
 * builds ToastAgreeOrRefuseActivity from the started intent and submits a memo. Each test checks
 * what ApprovalCheck received and whether the note screen finished.
 */
package com.belralia.oms.field;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.field.ApplyLeaveDetailActivity;
import com.belralia.oms.ui.field.AuditListActivity;
import com.belralia.oms.ui.field.ToastAgreeOrRefuseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApprovalTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Field.start();
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    /** From the menu code to the detail of the first application waiting for my approval. */
    private ApplyLeaveDetailActivity openWaiting() {
        AuditListActivity list = Field.open("wq_expressask", "审批", AuditListActivity.class);
        // Switching to the my-audit tab asks for the list again; its query must carry _whichtype=2
        // and _range=全部.
        list.findViewById(R.id.tv_audit_my_audit).performClick();
        // Advances the main looper two seconds of virtual time so delayed work posted by the tab
        // switch runs before polling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        final RecyclerView rows = list.findViewById(R.id.rv_list);
        // The adapter's data list holds the loaded applications, and exactly one must be waiting.
        StandIn.waitFor(() -> rows.getAdapter() != null && ((BaseQuickAdapter) rows.getAdapter()).getData().size() == 1);
        String asked = Field.last(server, "/ywqapp/approvalList").query;
        assertTrue(asked, asked.contains("_whichtype=2"));
        assertTrue(asked, asked.contains("_range=全部"));
        BaseQuickAdapter adapter = (BaseQuickAdapter) rows.getAdapter();
        // The item click listener is called directly with a null view for position 0 to open that
        // row's detail.
        adapter.getOnItemClickListener().onItemClick(adapter, null, 0);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(ApplyLeaveDetailActivity.class.getName(), detail.getComponent().getClassName());
        final ApplyLeaveDetailActivity screen = Robolectric.buildActivity(ApplyLeaveDetailActivity.class, detail).setup().get();
        final TextView reason = screen.findViewById(R.id.tv_leave_apply_detail_reason);
        // The detail loads asynchronously; its reason text showing 家中有事 shows the load has
        // finished.
        StandIn.waitFor(() -> "家中有事".equals(reason.getText().toString()));
        return screen;
    }

    /**
     * Presses the given agree or refuse button on the detail, builds the note screen from the
     * intent it started, types the memo and submits; callers wait for the outcome themselves.
     */
    private ToastAgreeOrRefuseActivity answer(ApplyLeaveDetailActivity detail, int button, String memo) {
        detail.findViewById(button).performClick();
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(ToastAgreeOrRefuseActivity.class.getName(), open.getComponent().getClassName());
        ToastAgreeOrRefuseActivity screen = Robolectric.buildActivity(ToastAgreeOrRefuseActivity.class, open).setup().get();
        ((EditText) screen.findViewById(R.id.edit_toast_agree_or_refuse_reson)).setText(memo);
        screen.findViewById(R.id.tv_toast_agree_or_refuse_submit).performClick();
        return screen;
    }

    // An application waiting for me is opened from the approvals list and approved with a note
    @Test
    public void approvesALeaveApplication() {
        ApplyLeaveDetailActivity detail = openWaiting();
        final ToastAgreeOrRefuseActivity screen = answer(detail, R.id.tv_leave_apply_detail_agree, "同意");
        StandIn.waitFor(() -> screen.isFinishing());
        assertEquals(screen.getString(R.string.toast_agree_success), ShadowToast.getTextOfLatestToast());
        String sent = Field.last(server, "/ywqWqApproval/ApprovalCheck").query;
        // The decision must name bill 51 and send _agree=1 for approval with the typed memo.
        assertTrue(sent, sent.contains("_billid=51"));
        assertTrue(sent, sent.contains("_agree=1"));
        assertTrue(sent, sent.contains("_memo=同意"));
    }

    // A refusal the server turns down shows the server's message and the note stays open
    @Test
    public void aRefusalTheServerTurnsDownShowsItsMessage() {
        ApplyLeaveDetailActivity detail = openWaiting();
        final ToastAgreeOrRefuseActivity screen = answer(detail, R.id.tv_leave_apply_detail_refuse, "时间冲突");
        // The server's refusal reply must appear as a toast.
        StandIn.waitFor(() -> "该申请已被撤回".equals(ShadowToast.getTextOfLatestToast()));
        // After that reply the note screen must stay open.
        assertFalse(screen.isFinishing());
        // A refusal is sent with _agree=2.
        assertTrue(Field.last(server, "/ywqWqApproval/ApprovalCheck").query.contains("_agree=2"));
    }
}
