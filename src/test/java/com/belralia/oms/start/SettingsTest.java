/*
 * Exercises the settings screen and the screens it leads to against a StubServer, after
 * StandIn.login(). Every test that needs SettingActivity gets it through settings(), which starts
 * it from the bare host activity by the "base_paraset" action key. Other tests build MainActivity
 * or ChangePasswordActivity directly. Results are read from views, toasts, DataStorage and the
 * server's recorded requests. tearDown clears sticky EventBus events before stopping the server,
 * so later tests start without events from earlier ones.
 */
package com.belralia.oms.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.data.ChangePasswordActivity;
import com.belralia.oms.ui.data.SettingChangeMessageActivity;
import com.belralia.oms.ui.data.SettingMessageActivity;
import com.belralia.oms.ui.data.SettingActivity;
import com.belralia.oms.ui.data.DownLoadAct;
import com.belralia.oms.ui.data.LargerImageActivity;
import com.belralia.oms.ui.main.MainActivity;
import com.belralia.oms.ui.szx.module.PermissionAct;
import com.belralia.oms.ui.szx.module.main.remind.RemindAct;
import com.belralia.oms.ui.szx.ActionHelper;
import com.belralia.oms.ui.szx.module.main.msg.MsgAct;
import com.belralia.oms.ui.szx.module.main.msg.MsgOrderAct;
import com.belralia.oms.ui.user.LoginActivity;
import com.belralia.oms.utils.yzfutils.appupdate.CustomVersionDialogActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, password, logout and the message centre. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Each test searches the request records of this server, which setUp sets and tearDown stops.
     */
    private StubServer server;
    /**
     * A bare activity whose shadow collects the intents that ActionHelper starts; settings() can
     * be called more than once against it.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start("start", "start/settings");
        StandIn.login();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // The default EventBus keeps sticky events until they are removed, and it lives for the
        // whole JVM, so without this a later test's subscribers could receive them.
        EventBus.getDefault().removeAllStickyEvents();
        StandIn.stop(server);
    }

    private SettingActivity settings() {
        // ActionHelper is given the menu key and its caption; the next lines assert that it leads
        // to SettingActivity.
        ActionHelper.action("base_paraset", "参数设置", host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
    }

    // The close-page setting comes from the server and a change is sent back
    @Test
    public void closePageSettingLoadsAndSaves() {
        SettingActivity settings = settings();
        final CheckBox close = settings.findViewById(R.id.cb_goods_save_close);
        // The box starts unchecked and becomes checked only when the server's setting arrives, so
        // waiting on isChecked proves the load.
        StandIn.waitFor(close::isChecked);
        close.setChecked(false);
        // Query and body are joined so the check passes whether the "=0" value travels in the URL
        // or in a form body.
        StandIn.waitFor(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("/setMyInfoClosePage")
                && (r.query + r.body).contains("=0")));
    }

    // Changing the password sends the old and the new one in the form body, never in the URL; the server's answer is shown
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
        // The old password 111111 is rejected by the server, and its message must reach the toast
        // unchanged.
        change.findViewById(R.id.tv_set_change_pass_new_sumit).performClick();
        StandIn.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith("/modifypwd")
                && r.body.contains("_newpwd=654321") && r.body.contains("_oldpwd=111111")));
        // r.query is tested for null first, since a request sent as a pure form post may have no
        // query.
        assertFalse(server.requests().stream().anyMatch(r -> r.path.endsWith("/modifypwd")
                && r.query != null && r.query.contains("pwd=")));

        ((EditText) change.findViewById(R.id.edit_set_change_pass_old_pass)).setText("123456");
        change.findViewById(R.id.tv_set_change_pass_new_sumit).performClick();
        StandIn.waitFor(() -> change.getString(R.string.toast_now_change_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    // A confirmation that differs from the new password is refused before sending
    @Test
    public void differentConfirmationIsRefused() {
        // Built without an intent and without going through settings, since the mismatch must be
        // caught on this screen alone.
        Activity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        ((EditText) change.findViewById(R.id.edit_set_change_pass_new_pass)).setText("654321");
        ((EditText) change.findViewById(R.id.edit_set_change_pass_confirm_new_pass)).setText("654322");
        change.findViewById(R.id.tv_set_change_pass_new_sumit).performClick();
        // Asserted at once with no wait, so the mismatch check has to run synchronously inside the
        // click.
        assertEquals(change.getString(R.string.toast_now_input_not_the_same), ShadowToast.getTextOfLatestToast());
        assertFalse(server.requests().stream().anyMatch(r -> r.path.endsWith("/modifypwd")));
    }

    // Logging out clears the login data and opens the login screen without fetching
    @Test
    public void logoutClearsTheLoginData() {
        SettingActivity settings = settings();
        settings.findViewById(R.id.rl_set_exit).performClick();
        // The stored login data must read back as empty straight after the click, before the login
        // screen is even read.
        assertEquals("", DataStorage.getData(RuntimeEnvironment.getApplication(), "loginData"));
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // isGetData false tells the login screen not to fetch data on opening.
        assertFalse(intent.getExtras().getBoolean("isGetData"));
    }

    // The home badge shows the unread count; the message centre lists the kinds and opens one
    @Test
    public void messageCentreListsAndCounts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final TextView badge = main.findViewById(R.id.tv_msg_1_count);
        // The badge text comes from the server's unread count, so it is waited for; the next line
        // checks that it is also visible.
        StandIn.waitFor(() -> "2".equals(badge.getText().toString()));
        assertEquals(View.VISIBLE, badge.getVisibility());
        // This home-screen entry, whatever its id, must start MsgAct.
        main.findViewById(R.id.ll_commonly_seach).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MsgAct.class.getName(), intent.getComponent().getClassName());

        MsgAct msg = Robolectric.buildActivity(MsgAct.class, intent).setup().get();
        final RecyclerView list = msg.findViewById(R.id.rv_list);
        // Two kinds are expected in this data set's centre, and the first one must open the order
        // messages.
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        list.getChildAt(0).performClick();
        assertEquals(MsgOrderAct.class.getName(), shadowOf(msg).getNextStartedActivity().getComponent().getClassName());
    }

    // The reminders screen from the home screen lists the kinds with their captions
    @Test
    public void remindersListTheKinds() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This home-screen entry must start RemindAct.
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

    // The permission check shows what is granted and asks for what is missing
    @Test
    public void permissionCheckShowsAndAsks() {
        // Only the camera permission is granted before the screen is built, so its icon shows the
        // granted state (entry_7) while storage shows the missing state (entry_6).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        SettingActivity settings = settings();
        settings.findViewById(R.id.rl_permission).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(PermissionAct.class.getName(), intent.getComponent().getClassName());
        PermissionAct permission = Robolectric.buildActivity(PermissionAct.class, intent).setup().get();
        assertEquals(R.mipmap.ic_distribution_entry_7, shadowOf(((ImageView) permission.findViewById(R.id.iv_camera)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.ic_distribution_entry_6, shadowOf(((ImageView) permission.findViewById(R.id.iv_storage)).getDrawable()).getCreatedFromResId());
        permission.findViewById(R.id.ll_storage).performClick();
        // Index 1 is read because the request carries at least two permissions, with write-storage
        // second.
        assertEquals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(permission).getLastRequestedPermission().requestedPermissions[1]);
    }

    // The WMS download page shows its QR code large and shares the link (no WeChat here: the store is offered)
    @Test
    public void downloadPageShowsAndShares() {
        SettingActivity settings = settings();
        settings.findViewById(R.id.rl_wms).performClick();
        Intent download = shadowOf(settings).getNextStartedActivity();
        assertEquals(DownLoadAct.class.getName(), download.getComponent().getClassName());
        DownLoadAct page = Robolectric.buildActivity(DownLoadAct.class, download).setup().get();
        page.findViewById(R.id.iv_qr_code).performClick();
        Intent image = shadowOf(page).getNextStartedActivity();
        assertEquals(LargerImageActivity.class.getName(), image.getComponent().getClassName());
        // The first click's pending main-looper work must run before the share button is tapped,
        // or that tap produces no toast.
        ShadowLooper.idleMainLooper(); // ButterKnife takes clicks again
        page.findViewById(R.id.tv_wechat).performClick();
        // With the sharing app absent, a toast asks to download it.
        assertEquals("未安装微信，请先下载", ShadowToast.getTextOfLatestToast());
    }

    // My profile shows the served data; a changed phone number comes back from its edit screen and is saved
    @Test
    public void profilePhoneChangedAndSaved() {
        SettingActivity settings = settings();
        settings.findViewById(R.id.rl_set_meesage).performClick();
        // The controller is kept so the profile can be destroyed at the end, after its phone view
        // has been checked.
        ActivityController<SettingMessageActivity> controller = Robolectric.buildActivity(SettingMessageActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup();
        SettingMessageActivity profile = controller.get();
        final TextView phone = profile.findViewById(R.id.tv_set_meesage_phone);
        // The profile waits for the served phone number, and the edit screen must open with that
        // same number already filled in.
        StandIn.waitFor(() -> "13900000000".equals(phone.getText().toString()));
        assertEquals("销售部", ((TextView) profile.findViewById(R.id.tv_set_meesage_depart)).getText().toString());
        profile.findViewById(R.id.rl_set_meesage_phone).performClick();
        Intent intent = shadowOf(profile).getNextStartedActivity();
        assertEquals(SettingChangeMessageActivity.class.getName(), intent.getComponent().getClassName());
        Activity change = Robolectric.buildActivity(SettingChangeMessageActivity.class, intent).setup().get();
        EditText content = change.findViewById(R.id.edit_change_person_content);
        assertEquals("13900000000", content.getText().toString());
        content.setText("13911112222");
        change.findViewById(R.id.tv_change_person_sumit).performClick();
        // The success toast and the new number appear on the profile screen, not the edit screen,
        // so the edited value has to travel back to it.
        StandIn.waitFor(() -> profile.getString(R.string.toast_save_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13911112222", phone.getText().toString());
        assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith("/setmyinfo")
                && r.query.contains("_info=13911112222") && r.query.contains("_type=2")));
        // Ends the profile's lifecycle before tearDown stops the server.
        controller.destroy();
    }

    // Deleting the account asks first, and the demo set's administrator is refused
    @Test
    public void accountDeletionAsksAndRefuses() {
        SettingActivity settings = settings();
        settings.findViewById(R.id.tv_destroy).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定要删除个人信息及注销用户账号？", ((TextView) dialog.findViewById(R.id.tv_des)).getText().toString());
        // Confirming does not delete: the server refuses with the toast text, and the login data
        // stays stored.
        dialog.findViewById(R.id.btn_yes).performClick();
        assertEquals("该测试账套管理员不可删除！", ShadowToast.getTextOfLatestToast());
        assertFalse(DataStorage.getData(RuntimeEnvironment.getApplication(), "loginData").isEmpty());
    }

    // The update check asks the update server for this app's type; a newer version opens the update dialog
    @Test
    public void updateCheckOffersTheNewVersion() {
        SettingActivity settings = settings();
        settings.findViewById(R.id.rl_update).performClick();
        // A one-element array lets the lambda record the intent, since a lambda can only capture
        // effectively final locals.
        final Intent[] found = new Intent[1];
        StandIn.waitFor(() -> {
            // the install-permission request comes first
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(CustomVersionDialogActivity.class.getName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        // Both the path and the query must match exactly here, unlike the suffix and substring
        // checks elsewhere.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("/AppUpdate") && "_type=oms".equals(r.query)));
        // Setting up the dialog activity is what shows the AlertDialog read on the next line; the
        // activity itself is not kept.
        Robolectric.buildActivity(CustomVersionDialogActivity.class, found[0]).setup();
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("发现新版本", dialog.getTitle().toString());
        assertTrue(dialog.getMessage().toString().startsWith("新版本号：99999"));
    }

    // The save-image choice is stored under the name the photo screens read, and shown again on return
    @Test
    public void saveImageChoiceIsReadBack() {
        SettingActivity settings = settings();
        // One click stores "1" under isSaveImageLocal. A second call to settings() then opens a
        // fresh screen that must show the box checked.
        settings.findViewById(R.id.iv_setting_saveimage).performClick();
        assertEquals("1", DataStorage.getData(RuntimeEnvironment.getApplication(), "isSaveImageLocal"));
        assertTrue(((CheckBox) settings().findViewById(R.id.iv_setting_saveimage)).isChecked());
    }
}
