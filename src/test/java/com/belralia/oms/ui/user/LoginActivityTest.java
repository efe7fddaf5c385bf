/*
 * Checks LoginActivity against a StubServer from StandIn.start(): on opening it loads the device's
 * account sets and shows the company, a wrong password is answered with the server's toast, and
 * the right one starts the next screen. The company name is waited for before typing, so the login
 * runs only after the account set is known.
 */
package com.belralia.oms.ui.user;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.main.MainActivity;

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
public class LoginActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    @Test
    public void logsInOnTheAccountSetOfTheDevice() {
        // Built with an empty intent, so the screen has no extras to act on.
        final LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        final TextView company = activity.findViewById(R.id.tv_login_company);
        StandIn.waitFor(() -> "演示公司".equals(company.getText().toString()));
        // the device's account sets are asked for this app's type
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("/ywqloginpage/accoutinglist")
                && r.query.endsWith("&_type=oms")));
        ((EditText) activity.findViewById(R.id.et_login_username)).setText("demo");
        ((EditText) activity.findViewById(R.id.et_login_password)).setText("wrong");
        activity.findViewById(R.id.btn_login).performClick();
        // Waits for any toast, then asserts its text, so a different message fails with a clear
        // mismatch.
        StandIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_login_password)).setText("123456");
        // Only the password changes; the user name stays from the failed attempt.
        activity.findViewById(R.id.btn_login).performClick();
        // The earlier toast is still the latest, so success is detected by a started activity
        // rather than by a toast.
        StandIn.waitFor(() -> shadowOf(activity).getNextStartedActivity() != null);
    }
}
