/*
 * Walks the app's start flow against a StubServer from StandIn.start(): the welcome screen's
 * privacy dialog, the login screen once the company name has loaded, then each of the five home
 * tabs. At each step save() draws the current view into a PNG under target/screens, using a 720 by
 * 1280 default size for views that have no layout yet. Each stage builds its activity from the
 * intent the previous stage started, so the steps only work in this order.
 */
package com.belralia.oms.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.main.MainActivity;
import com.belralia.oms.ui.user.LoginActivity;
import com.belralia.oms.ui.user.WelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start: the stand-in server with stubs/server/data, the launcher, the privacy dialog,
 * the login with the data's user (demo / 123456) and each tab of the home screen, each screen saved
 * as a picture in target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTour {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Started without arguments, unlike the other tests, so it serves the default data.
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    @Test
    public void startsLogsInAndShowsTheHomeTabs() throws Exception {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Building WelcomeActivity must already show the privacy dialog; the flow goes on only
        // after its agree button is clicked.
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertNotNull(privacy);
        save(privacy.getWindow().getDecorView(), "1-welcome-privacy");
        privacy.findViewById(R.id.tv_agree).performClick();

        Intent toLogin = shadowOf(welcome).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        final TextView company = login.findViewById(R.id.tv_login_company);
        // The login waits for the company name, which shows that the server's account-set answer
        // has arrived before the user and password are typed.
        StandIn.waitFor(() -> "演示公司".equals(company.getText().toString()));
        ((EditText) login.findViewById(R.id.et_login_username)).setText("demo");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("123456");
        save(login, "2-login");
        login.findViewById(R.id.btn_login).performClick();
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it.
        StandIn.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent toMain = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        // Settled once after setup and again after each tab click, so every screenshot shows the
        // loaded content.
        StandIn.settle();
        int[] tabs = {R.id.rl_tab0, R.id.rl_tab1, R.id.rl_tab2, R.id.rl_tab3, R.id.rl_tab4};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            StandIn.settle();
            // The files are named 3-home-tab0 up to 3-home-tab4.
            save(main, "3-home-tab" + i);
        }
    }

    private static void save(Activity activity, String name) throws IOException {
        save(activity.getWindow().getDecorView(), name);
    }

    private static void save(View view, String name) throws IOException {
        // A window that was never laid out, such as the dialog's decor view, has width 0. It is
        // then measured at exactly 720 wide and at most 1280 tall, and laid out at its measured
        // height.
        int w = view.getWidth() > 0 ? view.getWidth() : 720;
        int h = view.getHeight() > 0 ? view.getHeight() : 1280;
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
            // Kept at least 1, because createBitmap rejects a height of 0.
            h = Math.max(1, view.getMeasuredHeight());
            view.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // mkdirs' result is not checked; an existing folder is fine, because only the file write
        // below can throw.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
