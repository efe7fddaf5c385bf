/*
 * Robolectric test of adding a supplier from the login screen, against the stub server's HTTPS
 * listener on the start and start/addsupplier data. It waits for the login screen to show the
 * served company and opens the add screen from its link. It then submits a name padded with spaces
 * and checks the trimmed name in the AddSupplier query and the new set in the SupplierTempList
 * preference. Last, it checks the login screen's company and user name once the result is handed
 * back.
 */
package com.belralia.oms.start;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.szx.module.AddSupplierAct;
import com.belralia.oms.ui.szx.utils.SPManager;
import com.belralia.oms.ui.user.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A temporary account set made on the server, whose URL is https://api.example (the stand-in's HTTPS listener). */
@RunWith(RobolectricTestRunner.class)
public class AddSupplierTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.startHttps("start", "start/addsupplier");
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    // The user names a supplier; the server's new account set is kept on the device and becomes the login's set
    @Test
    public void addedSupplierIsKeptAndChosen() {
        // The company caption fills in after the login screen loads, so the test waits for the
        // served name before clicking.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        TextView company = login.findViewById(R.id.tv_login_company);
        StandIn.waitFor(() -> "演示公司".equals(company.getText().toString()));
        login.findViewById(R.id.tv_login_add_supplier).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        AddSupplierAct add = Robolectric.buildActivity(AddSupplierAct.class, intent).setup().get();
        ((EditText) add.findViewById(R.id.et_supplier)).setText(" 新供应商 ");
        add.findViewById(R.id.btn_add).performClick();
        StandIn.waitFor(add::isFinishing);
        // The query must hold the name without its surrounding spaces.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("/xcx/AddSupplier")
                && "_suppliername=新供应商".equals(r.query)));
        assertTrue(SPManager.getDefaultPre().getString("SupplierTempList", "").contains("\"FYdhID\":\"3002\""));
        // Robolectric does not deliver activity results by itself, so the add screen's result code
        // and intent are passed to the login screen by hand.
        shadowOf(login).receiveResult(intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        assertEquals("新供应商", company.getText().toString());
        assertEquals("gys", ((EditText) login.findViewById(R.id.et_login_username)).getText().toString());
    }
}
