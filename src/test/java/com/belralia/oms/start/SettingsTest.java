package com.belralia.oms.start;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.data.ChangePasswordActivity;
import com.belralia.oms.ui.data.SettingActivity;
import com.belralia.oms.ui.data.DownLoadAct;
import com.belralia.oms.ui.main.MainActivity;
import com.belralia.oms.ui.szx.module.PermissionAct;
import com.belralia.oms.ui.szx.module.main.remind.RemindAct;
import com.belralia.oms.ui.szx.ActionHelper;
import com.belralia.oms.ui.szx.module.main.msg.MsgAct;
import com.belralia.oms.ui.szx.module.main.msg.MsgOrderAct;
import com.belralia.oms.ui.user.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, password, logout and the message centre (issue 13). */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private StubServer server;
    private Activity host;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start("start", "start/settings");
        StandIn.login();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private SettingActivity settings() {
        ActionHelper.action("base_paraset", "参数设置", host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
    }

    // M1: the close-page setting comes from the server and a change is sent back
    @Test
    public void closePageSettingLoadsAndSaves() {
        SettingActivity settings = settings();
        final CheckBox close = settings.findViewById(R.id.cb_goods_save_close);
        StandIn.waitFor(close::isChecked);
        close.setChecked(false);
        StandIn.waitFor(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("/setMyInfoClosePage")
                && (r.query + r.body).contains("=0")));
    }

    // A8: changing the password sends the old and the new one; the server's answer is shown
    @Test
    public void changePasswordSendsBothAndShowsTheAnswer() {
        SettingActivity settings = settings();
        settings.findViewById(R.id.rl_set_change_pass).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(ChangePasswordActivity.class.getName(), intent.getComponent().getClassName());
        Activity change = Robolectric.buildActivity(ChangePasswordActivity.class, intent).setup().get();
        ((EditText) change.findViewById(R.id.edit_set_change_pass_old_pass)).setText("111111");
        ((EditText) change.findViewById(R.id.edit_set_change_pass_new_pass)).setText("654321");
        ((EditText) change.findViewById(R.id.edit_set_change_pass_confirm_new_pass)).setText("654321");
        change.findViewById(R.id.tv_set_change_pass_new_sumit).performClick();
        StandIn.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith("/modifypwd")
                && r.query.contains("_newpwd=654321") && r.query.contains("_oldpwd=111111")));

        ((EditText) change.findViewById(R.id.edit_set_change_pass_old_pass)).setText("123456");
        change.findViewById(R.id.tv_set_change_pass_new_sumit).performClick();
        StandIn.waitFor(() -> change.getString(R.string.toast_now_change_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    // A8: a confirmation that differs from the new password is refused before sending
    @Test
    public void differentConfirmationIsRefused() {
        Activity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        ((EditText) change.findViewById(R.id.edit_set_change_pass_new_pass)).setText("654321");
        ((EditText) change.findViewById(R.id.edit_set_change_pass_confirm_new_pass)).setText("654322");
        change.findViewById(R.id.tv_set_change_pass_new_sumit).performClick();
        assertEquals(change.getString(R.string.toast_now_input_not_the_same), ShadowToast.getTextOfLatestToast());
        assertFalse(server.requests().stream().anyMatch(r -> r.path.endsWith("/modifypwd")));
    }

    // A10: logging out clears the login data and opens the login screen without fetching
    @Test
    public void logoutClearsTheLoginData() {
        SettingActivity settings = settings();
        settings.findViewById(R.id.rl_set_exit).performClick();
        assertEquals("", DataStorage.getData(RuntimeEnvironment.getApplication(), "loginData"));
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertFalse(intent.getExtras().getBoolean("isGetData"));
    }

    // B9: the home badge shows the unread count; the message centre lists the kinds and opens one
    @Test
    public void messageCentreListsAndCounts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final TextView badge = main.findViewById(R.id.tv_msg_1_count);
        StandIn.waitFor(() -> "2".equals(badge.getText().toString()));
        assertEquals(View.VISIBLE, badge.getVisibility());
        main.findViewById(R.id.ll_commonly_seach).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MsgAct.class.getName(), intent.getComponent().getClassName());

        MsgAct msg = Robolectric.buildActivity(MsgAct.class, intent).setup().get();
        final RecyclerView list = msg.findViewById(R.id.rv_list);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        list.getChildAt(0).performClick();
        assertEquals(MsgOrderAct.class.getName(), shadowOf(msg).getNextStartedActivity().getComponent().getClassName());
    }

    // B10: the reminders screen from the home screen lists the kinds with their captions
    @Test
    public void remindersListTheKinds() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_commonly_scan).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(RemindAct.class.getName(), intent.getComponent().getClassName());
        RemindAct remind = Robolectric.buildActivity(RemindAct.class, intent).setup().get();
        final RecyclerView list = remind.findViewById(R.id.rv_list);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        assertEquals("新订单通知", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    // M3, M4: the permission check and the WMS download page open from the settings
    @Test
    public void permissionAndDownloadOpen() {
        SettingActivity settings = settings();
        settings.findViewById(R.id.rl_permission).performClick();
        Intent permission = shadowOf(settings).getNextStartedActivity();
        assertEquals(PermissionAct.class.getName(), permission.getComponent().getClassName());
        Robolectric.buildActivity(PermissionAct.class, permission).setup();
        settings.findViewById(R.id.rl_wms).performClick();
        Intent download = shadowOf(settings).getNextStartedActivity();
        assertEquals(DownLoadAct.class.getName(), download.getComponent().getClassName());
        Robolectric.buildActivity(DownLoadAct.class, download).setup();
    }
}
