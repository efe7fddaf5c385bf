package com.belralia.oms.start;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.jpush.MyReceiver;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.szx.utils.SPManager;
import com.belralia.oms.ui.user.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the login rests on: the device's account sets, their expiry and the push registration sent with the login. */
@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest {
    private StubServer server;

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    private LoginActivity login(String company) {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        final TextView shown = login.findViewById(R.id.tv_login_company);
        StandIn.waitFor(() -> company.equals(shown.getText().toString()));
        return login;
    }

    private void signIn(LoginActivity login, String user, String password) {
        ((EditText) login.findViewById(R.id.et_login_username)).setText(user);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
    }

    // No account set for this device: the screen says so, and a login is not sent
    @Test
    public void noAccountSetStopsTheLogin() throws Exception {
        server = StandIn.start("start/noaccounts");
        String none = RuntimeEnvironment.getApplication().getString(R.string.login_no_company);
        LoginActivity login = login(none);
        signIn(login, "demo", "123456");
        assertEquals(none, ShadowToast.getTextOfLatestToast());
        assertFalse(server.requests().stream().anyMatch(r -> r.path.endsWith("/DoLogin")));
    }

    // The push registration id the receiver stores is the one the login sends
    @Test
    public void pushRegistrationIsSentWithTheLogin() throws Exception {
        server = StandIn.start();
        Intent registration = new Intent(JPushInterface.ACTION_REGISTRATION_ID)
                .putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "rid-77");
        new MyReceiver().onReceive(RuntimeEnvironment.getApplication(), registration);
        LoginActivity login = login("演示公司");
        signIn(login, "demo", "123456");
        StandIn.waitFor(() -> shadowOf(login).getNextStartedActivity() != null);
        assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith("/DoLogin") && r.body.contains("_jpushid=rid-77")));
        // the login goes in the form body: the password is never in the URL
        assertTrue(server.requests().stream().noneMatch(r -> r.path.endsWith("/DoLogin") && r.query != null && r.query.contains("_pwd=")));
    }

    // An account set past its expiry, in each date form the servers send, is refused and no login is sent
    @Test
    public void expiredAccountSetIsRefused() throws Exception {
        server = StandIn.start("start/noaccounts");
        String refused = RuntimeEnvironment.getApplication().getString(R.string.login_over_time);
        for (String expiry : new String[]{"2020-03-31", "2020-03-31 00:00:00", "2020/03/31", "2020/03/31 00:00:00"}) {
            ShadowToast.reset();
            SPManager.getDefaultPreEditor().putString("SupplierTempList", "[{\"FYdhID\":\"3001\",\"FCompanyName\":\"临时账套\","
                    + "\"FHttpUrl\":\"http://127.0.0.1:8821\",\"FLoginName\":\"temp\",\"FOverTime\":\"" + expiry + "\"}]").commit();
            signIn(login("临时账套"), "temp", "123456");
            assertEquals(expiry, refused, ShadowToast.getTextOfLatestToast());
        }
        assertFalse(server.requests().stream().anyMatch(r -> r.path.endsWith("/DoLogin")));
    }
}
