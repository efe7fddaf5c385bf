package com.belralia.oms.search;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.StandIn;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.szx.model.UserModel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support of the search area: opens the screen another one started, clicks list rows, and
 * picks the requests of one path out of what the stand-in server received.
 */
final class Screens {

    private Screens() {
    }

    /**
     * The stand-in server on a free port (test runs of other areas may hold 8821), fed from
     * stubs/server/data and the given folders under src/test/resources/data, and the start data's
     * user logged in on that port; {@code extraPorts} are the fixed ports of named hosts.
     */
    static StubServer start(int[] extraPorts, String... testData) throws IOException {
        StandIn.enableClicks();
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        File dir = Files.createTempDirectory("standin").toFile();
        List<String> folders = new ArrayList<>();
        folders.add("stubs/server/data");
        for (String name : testData) {
            folders.add("src/test/resources/data/" + name);
        }
        for (String folder : folders) {
            File[] files = new File(folder).listFiles();
            if (files == null) {
                throw new IOException("no data folder " + folder);
            }
            for (File f : files) {
                if (f.isFile()) {
                    // addresses of the server in the data name the port it listens on here
                    byte[] bytes = Files.readAllBytes(f.toPath());
                    if (f.getName().endsWith(".json")) {
                        bytes = new String(bytes, "UTF-8").replace("127.0.0.1:8821", "127.0.0.1:" + port).getBytes("UTF-8");
                    }
                    Files.write(new File(dir, f.getName()).toPath(), bytes);
                }
            }
        }
        int[] ports = new int[extraPorts.length + 1];
        ports[0] = port;
        System.arraycopy(extraPorts, 0, ports, 1, extraPorts.length);
        StubServer server = new StubServer(dir, ports);
        server.setUploadDir(new File(dir, "uploads"));
        server.setLogFile(null);
        server.start();
        String json = new String(Files.readAllBytes(new File(dir,
                "ywqloginpage_DoLogin@_username=demo@_pwd=123456.json").toPath()), "UTF-8");
        DataStorage.setData(RuntimeEnvironment.getApplication(), "loginData", json);
        UserModel.setUser(null);
        return server;
    }

    static StubServer start(String... testData) throws IOException {
        return start(new int[0], testData);
    }

    /** Builds the activity that {@code from} started last, with the intent it was started with. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen opened", intent);
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lays the list out and clicks its row at {@code position}. */
    static void clickRow(RecyclerView list, int position) {
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        holder.itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Lays the list out and returns the view {@code id} of its row at {@code position}. */
    static View rowView(RecyclerView list, int position, int id) {
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView.findViewById(id);
    }

    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    static List<StubServer.Recorded> requests(StubServer server, String path) {
        List<StubServer.Recorded> found = new ArrayList<>();
        for (StubServer.Recorded r : server.requests()) {
            if (r.path.equals(path)) {
                found.add(r);
            }
        }
        return found;
    }

    static StubServer.Recorded last(StubServer server, String path) {
        List<StubServer.Recorded> found = requests(server, path);
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    /**
     * Bluetooth on and allowed, one paired printer of that address and name, and the one socket the
     * device hands out; what is written to it is read into {@code received} as the printer would.
     */
    static BluetoothSocket pairedPrinter(String address, String name, final ByteArrayOutputStream received)
            throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = adapter.getRemoteDevice(address);
        shadowOf(printer).setName(name);
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        BluetoothSocket socket = printer.createRfcommSocketToServiceRecord(UUID.randomUUID());
        final InputStream sink = shadowOf(socket).getOutputStreamSink();
        Thread reader = new Thread(() -> {
            byte[] buffer = new byte[4096];
            try {
                int n;
                while ((n = sink.read(buffer)) >= 0) {
                    synchronized (received) {
                        received.write(buffer, 0, n);
                    }
                }
            } catch (IOException e) {
                // the writer is gone
            }
        });
        reader.setDaemon(true);
        reader.start();
        return socket;
    }
}
