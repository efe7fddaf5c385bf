/*
 * Robolectric tests that walk the welcome screen's privacy dialog and each screen LoginActivity
 * opens, all against a StubServer started before every test and stopped after it. Most tests build
 * the login screen through login(), which waits until the company label shows 演示公司, then click a
 * link through open(), which checks the started intent's target and returns that intent so the
 * next screen is built from exactly what the login screen sent. Assertions join visible text,
 * toasts, dialogs and the requests the server recorded, and several check that a password travels
 * in the form body and not in the URL query.
 */
package com.belralia.oms.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.bean.SupplierBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.szx.module.AddSupplierAct;
import com.belralia.oms.ui.main.MainActivity;
import com.belralia.oms.ui.szx.module.login.ExperienceAct;
import com.belralia.oms.ui.szx.module.login.InputNewPswAct;
import com.belralia.oms.ui.szx.module.login.ResetPswAct;
import com.belralia.oms.ui.szx.module.web.WebAct;
import com.belralia.oms.ui.szx.utils.SPManager;
import com.belralia.oms.ui.user.ChangePasswordSubmitActivity;
import com.belralia.oms.ui.user.LoginActivity;
import com.belralia.oms.ui.user.RegisterActivity;
import com.belralia.oms.ui.user.WelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher's privacy dialog and the screens the login screen opens. */
@RunWith(RobolectricTestRunner.class)
public class LoginSideTest {
    private StubServer server;

    /**
     * A fresh server per test keeps the requests one test records out of another test's request
     * checks.
     */
    @Before
    public void setUp() throws Exception {
        server = StandIn.start("start", "start/loginside");
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    // The first launch asks for the privacy policy; the link opens it, agreeing opens login
    @Test
    public void privacyDialogThenLogin() throws Exception {
        // setup() takes the activity through create, start and resume, and the privacy dialog must
        // be showing by then for getLatestDialog to find it.
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_privacy).performClick();
        // getNextStartedActivity removes the intent it returns, so the call after agreeing sees
        // only the login intent and not this policy one.
        Intent policy = shadowOf(welcome).getNextStartedActivity();
        assertEquals(WebAct.class.getName(), policy.getComponent().getClassName());
        // the page it opens is served (the vendor's host reaches the stand-in through the hosts setting)
        HttpURLConnection page = (HttpURLConnection) new URL(policy.getStringExtra("web_url")).openConnection();
        assertEquals(200, page.getResponseCode());
        assertTrue(page.getContentType().startsWith("text/html"));
        assertTrue(new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("<h1>隐私政策</h1>"));
        // Agreeing has two required effects, LoginActivity starting and isAgree stored as true;
        // the false default in the read makes an unstored flag fail the check.
        dialog.findViewById(R.id.tv_agree).performClick();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(SPManager.getDefaultPre().getBoolean("isAgree", false));
    }

    /**
     * The company label is filled only after the server answers, so this waits for it, and every
     * later click runs with a set already chosen.
     */
    private LoginActivity login() {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        final TextView company = login.findViewById(R.id.tv_login_company);
        StandIn.waitFor(() -> "演示公司".equals(company.getText().toString()));
        return login;
    }

    /**
     * Clicks the view, takes the next started intent and fails unless it targets expected; the
     * returned intent then builds the target screen, so that screen sees the extras the source
     * screen put in. A click that starts nothing gives a null intent, which surfaces as a
     * NullPointerException rather than an assertion message.
     */
    private Intent open(Activity from, int id, Class<? extends Activity> expected) {
        from.findViewById(id).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    // The demo accounts by industry; picking one logs in as it and opens the home screen
    @Test
    public void experienceListsTheDemoAccounts() {
        Activity demo = Robolectric.buildActivity(ExperienceAct.class,
                open(login(), R.id.tv_login_experience, ExperienceAct.class)).setup().get();
        final RecyclerView list = demo.findViewById(R.id.rv_list);
        // The rows arrive with the server's answer, so the test waits for exactly one before
        // laying the list out.
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // A RecyclerView never attached to a window has no child views until it is measured and
        // laid out; without these two calls getChildAt(0) returns null.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        View row = list.getChildAt(0);
        assertEquals("食品行业演示", ((TextView) row.findViewById(R.id.tv_text)).getText().toString());
        // Picking the row must both start MainActivity and store login data whose ydhid is 2001,
        // read back through DataStorage.
        row.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(demo).getNextStartedActivity().getComponent().getClassName());
        assertEquals("2001", DataStorage.getLoginData(demo).getYdhid());
    }

    // A temporary account set kept on the device is listed; picking it makes it the login's set
    @Test
    public void addSupplierPicksAKeptSet() {
        // The set is written before the login screen is built so AddSupplierAct finds it when
        // listing kept sets; commit() writes synchronously, so the value is there before the next
        // line runs.
        SPManager.getDefaultPreEditor().putString("SupplierTempList", "[{\"FYdhID\":\"3001\",\"FCompanyName\":\"临时账套\","
                + "\"FHttpUrl\":\"http://127.0.0.1:8821\",\"FLoginName\":\"temp\",\"FLoginPwd\":\"\",\"FOverTime\":\"0\"}]").commit();
        LoginActivity login = login();
        Intent intent = open(login, R.id.tv_login_add_supplier, AddSupplierAct.class);
        Activity add = Robolectric.buildActivity(AddSupplierAct.class, intent).setup().get();
        RecyclerView list = add.findViewById(R.id.rv_list);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        assertEquals("临时账套", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        list.getChildAt(0).performClick();
        // Picking a row finishes AddSupplierAct with a result instead of starting another screen.
        assertTrue(add.isFinishing());
        // Robolectric does not carry the result back on its own, so the result code and intent
        // AddSupplierAct set are handed to the login screen as if its startActivityForResult call
        // had returned.
        shadowOf(login).receiveResult(intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        assertEquals("临时账套", ((TextView) login.findViewById(R.id.tv_login_company)).getText().toString());
    }

    // A forgotten password: the code is sent to the phone, checked, and the new password set on the chosen set
    @Test
    public void resetPasswordOnTheChosenSet() {
        Intent reset = open(login(), R.id.tv_login_forget, ResetPswAct.class);
        // The chosen set travels as a serialized SupplierBean.SupplierData under the key object.
        assertEquals("1001", ((SupplierBean.SupplierData) reset.getSerializableExtra("object")).getFYdhID());
        Activity code = Robolectric.buildActivity(ResetPswAct.class, reset).setup().get();
        ((EditText) code.findViewById(R.id.et_tel)).setText("13800000001");
        code.findViewById(R.id.btn_send).performClick();
        // Sending the code is asynchronous and its toast is the only sign it went out, so the test
        // waits for that text before typing the code.
        StandIn.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) code.findViewById(R.id.et_code)).setText("1234");
        code.findViewById(R.id.btn_next).performClick();
        // peek leaves the intent queued, so the next line can still take it to build
        // InputNewPswAct.
        StandIn.waitFor(() -> shadowOf(code).peekNextStartedActivity() != null);
        Activity psw = Robolectric.buildActivity(InputNewPswAct.class, shadowOf(code).getNextStartedActivity()).setup().get();
        ((EditText) psw.findViewById(R.id.et_psw)).setText("abc123");
        ((EditText) psw.findViewById(R.id.et_psw_re)).setText("abc123");
        psw.findViewById(R.id.btn_confirm).performClick();
        // Each step checks for null because no dialog may exist yet, or the latest one may lack
        // tv_msg.
        StandIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg) != null
                && "密码已重置".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg)).getText().toString()));
        // The new password must be in the body and absent from the query, while _uid=55 is
        // expected in the query.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith("/setNewPsw")
                && r.query.contains("_uid=55") && r.body.contains("_psw=abc123") && !r.query.contains("_psw")));
    }

    // The device registration screen shows this device's id and copies it
    @Test
    public void registerShowsAndCopiesTheDeviceId() {
        // ANDROID_ID is set before RegisterActivity is built, so the screen reads this known
        // value.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        Activity register = Robolectric.buildActivity(RegisterActivity.class,
                open(login(), R.id.tv_login_register, RegisterActivity.class)).setup().get();
        assertEquals("a1b2c3d4", ((TextView) register.findViewById(R.id.tv_register_content)).getText().toString());
        register.findViewById(R.id.tv_register_copy).performClick();
        ClipboardManager clip = (ClipboardManager) register.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("a1b2c3d4", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    // Changing the password before login, on the chosen set's server
    @Test
    public void changePasswordBeforeLoginGetsTheSet() {
        Activity change = Robolectric.buildActivity(ChangePasswordSubmitActivity.class,
                open(login(), R.id.tv_login_change_pass, ChangePasswordSubmitActivity.class)).setup().get();
        // The change screen gets the chosen set's id under _ydhid and the login name demo under
        // phone.
        assertEquals("1001", change.getIntent().getExtras().getString("_ydhid"));
        assertEquals("demo", change.getIntent().getExtras().getString("phone"));
        // a confirmation that differs from the new password is refused before sending
        ((EditText) change.findViewById(R.id.edit_change_pass_new_pass)).setText("654321");
        ((EditText) change.findViewById(R.id.edit_change_pass_confirm_new_pass)).setText("654322");
        change.findViewById(R.id.tv_change_pass_new_sumit).performClick();
        // The mismatch is caught on the device: the toast appears and no setuserpwd request
        // reaches the server.
        assertEquals(change.getString(R.string.toast_now_input_not_the_same), ShadowToast.getTextOfLatestToast());
        assertFalse(server.requests().stream().anyMatch(r -> r.path.endsWith("/setuserpwd")));
        // a matching confirmation sends the new password in the form body, never in the URL
        ((EditText) change.findViewById(R.id.edit_change_pass_confirm_new_pass)).setText("654321");
        // Only the confirmation is corrected; the new-password field still holds 654321 from
        // before.
        change.findViewById(R.id.tv_change_pass_new_sumit).performClick();
        // showedToast matches any toast shown so far, not only the latest, so a later toast does
        // not hide the success one.
        StandIn.waitFor(() -> ShadowToast.showedToast(change.getString(R.string.toast_now_change_success)));
        // r.query == null means the request carried no query string at all, so neither the
        // password nor the username is in the URL.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith("/setuserpwd")
                && r.body.contains("_newpwd=654321") && r.body.contains("_username=demo") && r.query == null));
    }
}
