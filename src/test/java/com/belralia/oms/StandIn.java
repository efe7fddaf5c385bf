package com.belralia.oms;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belralia.oms.db.DataStorage;
import com.belralia.oms.stubserver.SelfSigned;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.szx.model.UserModel;
import com.squareup.okhttp.OkHttpClient;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: the stand-in ERP server on the port the start data names (8821), fed from
 * stubs/server/data and the test's own data folders under src/test/resources/data, and a wait that
 * lets the app's network callbacks reach the main looper.
 */
public final class StandIn {

    private StandIn() {
    }

    /**
     * The certificate of the stand-in's HTTPS listener (api.example). The JVM trusts it through the JSSE
     * trust store settings, set here, before the app's first call: OkHttp reads them once, at its first call.
     */
    private static final SelfSigned TLS = trust();

    private static SelfSigned trust() {
        try {
            SelfSigned tls = new SelfSigned("api.example");
            System.setProperty("javax.net.ssl.trustStore", tls.trustStore().getPath());
            System.setProperty("javax.net.ssl.trustStorePassword", SelfSigned.PASSWORD);
            return tls;
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static StubServer start(String... testData) throws IOException {
        enableClicks();
        File dir = Files.createTempDirectory("standin").toFile();
        copy(new File("stubs/server/data"), dir);
        for (String name : testData) {
            copy(new File("src/test/resources/data/" + name), dir);
        }
        StubServer server = new StubServer(dir, 8821);
        server.setUploadDir(new File(dir, "uploads"));
        server.setLogFile(null);
        server.start();
        return server;
    }

    /** start(), and HTTPS on port 443 as well, for the app's https://api.example URLs. */
    public static StubServer startHttps(String... testData) throws IOException {
        StubServer server = start(testData);
        try {
            server.startHttps(443, TLS.serverContext());
        } catch (IOException e) {
            server.stop();
            throw e;
        }
        return server;
    }

    /**
     * ButterKnife re-enables clicks through a task on the main looper; a test that ends before that
     * task runs leaves clicks off for the next test, whose looper is a new one.
     */
    public static void enableClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs the start data's user in, as the login screen leaves it (stored "loginData"). */
    public static void login() throws IOException {
        String json = new String(Files.readAllBytes(new File(
                "stubs/server/data/ywqloginpage_DoLogin@_username=demo@_pwd=123456.json").toPath()), "UTF-8");
        DataStorage.setData(RuntimeEnvironment.getApplication(), "loginData", json);
        UserModel.setUser(null);
    }

    private static void copy(File from, File to) throws IOException {
        File[] files = from.listFiles();
        if (files == null) {
            throw new IOException("no data folder " + from);
        }
        for (File f : files) {
            if (f.isFile()) {
                Files.copy(f.toPath(), new File(to, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not reached in 10 s");
    }

    /**
     * Pulls a pull-to-refresh view up past its threshold with a finger, to load the next page. A
     * view that is not laid out yet gets a phone screen's size first.
     */
    public static void pullUp(View pull) {
        if (pull.getHeight() == 0) {
            pull.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            pull.layout(0, 0, 1080, 1920);
        }
        // from three quarters of its height up to a quarter, inside the list that takes the touch
        int h = pull.getHeight();
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, h * 3 / 4}, {MotionEvent.ACTION_MOVE, h * 3 / 4 - 50},
                {MotionEvent.ACTION_MOVE, h / 4}, {MotionEvent.ACTION_UP, h / 4}}) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], pull.getWidth() / 2, e[1], 0));
        }
    }

    /** Lets pending network answers arrive and be handled, for a fixed short while. */
    public static void settle() {
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /**
     * Waits until the app's HTTP clients run no request any more and runs what their answers
     * posted to the main looper: an answer still on its way when a test stops its server would
     * otherwise arrive (as a failure) in the next test, with this test's application.
     */
    public static void quiet() {
        final OkHttpClient[] clients = {client(com.belralia.oms.ui.szx.net.OkHttpHelper.class),
                client(com.smart.library.okhttp.OkHttpClientManager.class)};
        // a call of an earlier test to a host that never answers may still run: wait for a while only
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end && running(clients)) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Ends a test: quiet(), then the stand-in stops, also when that fails. */
    public static void stop(StubServer server) {
        try {
            quiet();
        } finally {
            server.stop();
        }
    }

    private static boolean running(OkHttpClient[] clients) {
        for (OkHttpClient c : clients) {
            if (c != null && c.getDispatcher().getRunningCallCount() > 0) {
                return true;
            }
        }
        return false;
    }

    private static OkHttpClient client(Class<?> owner) {
        try {
            java.lang.reflect.Field field = owner.getDeclaredField("client");
            field.setAccessible(true);
            return (OkHttpClient) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The first TextView showing exactly that text in the tree under the view (the view itself included), or null. */
    public static View find(View view, String text) {
        return first(view, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** The first view of that type in the tree under the view (the view itself included), or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        return type.cast(first(view, type::isInstance));
    }

    private static View first(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = first(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
