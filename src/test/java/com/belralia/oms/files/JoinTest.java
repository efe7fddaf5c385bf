/*
 * Covers the join-applicant list and the online-ordering setup screen against a StubServer loaded
 * from the join folder, started in setUp and stopped in tearDown. The first test starts the
 * base_ydhnewoga action from a plain host activity and waits for the account-limit line. It then
 * checks both ways out of adapter row 1: the open button leads to OpenGoodsActivity and a row
 * click leads to AddCustomerListActivity, each carrying id 21. The second test builds
 * OpenGoodsActivity directly with that id, enables the account, submits a password and reads the
 * setydhusestatus request back.
 */
package com.belralia.oms.files;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.data.AddCustomerListActivity;
import com.belralia.oms.ui.data.CustomerAskJoinActivity;
import com.belralia.oms.ui.data.OpenGoodsActivity;
import com.belralia.oms.ui.szx.ActionHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JoinTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = FilesStandIn.start("join");
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    // Join applicants (base_ydhnewoga): the applicants and the account limit shown, an applicant's online ordering and file opened
    @Test
    public void joinApplicants() {
        // A bare Activity is enough as the launcher; ActionHelper.action starts the screen from
        // it, and shadowOf reads back the started intent.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.action("base_ydhnewoga", "", home);
        Intent intent = shadowOf(home).getNextStartedActivity();
        CustomerAskJoinActivity act = Robolectric.buildActivity(CustomerAskJoinActivity.class, intent).setup().get();
        TextView num = act.findViewById(R.id.tv_customer_ask_join_num);
        // Awaiting the exact text shows that both counts from the server, 2 opened and 8 left,
        // have been filled in.
        StandIn.waitFor(() -> "已开通2家，还可开通8家".equals(num.getText().toString()));
        // The list id may belong to a plain ListView or to a PullToRefreshListView that wraps one;
        // either way the inner ListView is used.
        ListView lv = act.findViewById(R.id.ptrl_caj_list) instanceof ListView ? act.findViewById(R.id.ptrl_caj_list)
                : ((com.smart.library.prt.PullToRefreshListView) act.findViewById(R.id.ptrl_caj_list)).getRefreshableView();
        // getView(1, null, lv) builds adapter row 1 directly without a layout pass; it is the
        // applicant named in the next assertion.
        View row = lv.getAdapter().getView(1, null, lv);
        assertEquals("北门小卖部", ((TextView) row.findViewById(R.id.tv_item_caj_qymc)).getText().toString());
        row.findViewById(R.id.tv_item_customer_ask_join_open_ydhid).performClick();
        Intent open = shadowOf(act).getNextStartedActivity();
        assertEquals(OpenGoodsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("21", open.getExtras().getString("orgaid"));
        // performItemClick with position 1 and id 0 fires the list's item listener as though row 1
        // were tapped.
        lv.performItemClick(row, 1, 0);
        Intent file = shadowOf(act).getNextStartedActivity();
        assertEquals(AddCustomerListActivity.class.getName(), file.getComponent().getClassName());
        assertEquals("21", file.getExtras().getString("itemId"));
    }

    // Open online ordering for a customer: the account switched on and submitted, the password in the body
    @Test
    public void openOnlineOrdering() throws Exception {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), OpenGoodsActivity.class);
        intent.putExtra("orgaid", "21");
        intent.putExtra("name", "北门小卖部");
        OpenGoodsActivity act = Robolectric.buildActivity(OpenGoodsActivity.class, intent).setup().get();
        EditText account = act.findViewById(R.id.edit_open_goods_account);
        // The account is filled from the server and starts disabled; only the set-select row
        // enables it for editing.
        StandIn.waitFor(() -> "bm001".equals(account.getText().toString()));
        assertTrue(!account.isEnabled());
        act.findViewById(R.id.ll_open_goods_set_select).performClick();
        assertTrue(account.isEnabled());
        ((EditText) act.findViewById(R.id.edit_open_goods_pass)).setText("888888");
        act.findViewById(R.id.tv_open_goods_submit).performClick();
        // The success toast is awaited before the body is read, so the submit has completed.
        StandIn.waitFor(() -> "设置成功！".equals(ShadowToast.getTextOfLatestToast()));
        String sent = FilesActTest.body(server, "setydhusestatus");
        assertTrue(sent, sent.contains("_orgaid=21") && sent.contains("_inuse=1") && sent.contains("_username=bm001") && sent.contains("_pwd=888888"));
        // the password travels in the form body, never in the URL
        assertTrue(server.requests().stream().noneMatch(r -> r.path.endsWith("/setydhusestatus") && r.query != null && r.query.contains("_pwd=")));
    }
}
