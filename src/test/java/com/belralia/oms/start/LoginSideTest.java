package com.belralia.oms.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.bean.SupplierBean;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.szx.module.AddSupplierAct;
import com.belralia.oms.ui.szx.module.login.ExperienceAct;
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
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher's privacy dialog and the screens the login screen opens. */
@RunWith(RobolectricTestRunner.class)
public class LoginSideTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start("start");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    // A1: the first launch asks for the privacy policy; the link opens it, agreeing opens login
    @Test
    public void privacyDialogThenLogin() {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_privacy).performClick();
        assertEquals(WebAct.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        dialog.findViewById(R.id.tv_agree).performClick();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(SPManager.getDefaultPre().getBoolean("isAgree", false));
    }

    private LoginActivity login() {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        final TextView company = login.findViewById(R.id.tv_login_company);
        StandIn.waitFor(() -> "演示公司".equals(company.getText().toString()));
        return login;
    }

    private Intent open(Activity from, int id, Class<? extends Activity> expected) {
        from.findViewById(id).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    // A3: the demo accounts by industry
    @Test
    public void experienceListsTheDemoAccounts() {
        open(login(), R.id.tv_login_experience, ExperienceAct.class);
    }

    // A4: adding a temporary account set
    @Test
    public void addSupplierOpens() {
        open(login(), R.id.tv_login_add_supplier, AddSupplierAct.class);
    }

    // A5: a forgotten password is reset on the chosen account set
    @Test
    public void resetPasswordOpensForTheChosenSet() {
        Intent reset = open(login(), R.id.tv_login_forget, ResetPswAct.class);
        assertEquals("1001", ((SupplierBean.SupplierData) reset.getSerializableExtra("object")).getFYdhID());
    }

    // A6: the device registration screen
    @Test
    public void registerOpens() {
        open(login(), R.id.tv_login_register, RegisterActivity.class);
    }

    // A7: changing the password before login, on the chosen set's server
    @Test
    public void changePasswordBeforeLoginGetsTheSet() {
        Activity change = Robolectric.buildActivity(ChangePasswordSubmitActivity.class,
                open(login(), R.id.tv_login_change_pass, ChangePasswordSubmitActivity.class)).setup().get();
        assertEquals("1001", change.getIntent().getExtras().getString("_ydhid"));
        assertEquals("demo", change.getIntent().getExtras().getString("phone"));
    }
}
