package com.belralia.oms.files;

import com.belralia.oms.db.DataStorage;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.szx.model.UserModel;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The stand-in server on a free port (other test runs may hold 8821), fed from stubs/server/data,
 * the area's data and the test's own folder, with the demo user logged in on that port.
 */
final class FilesStandIn {

    private FilesStandIn() {
    }

    static StubServer start(String... folders) throws IOException {
        File dir = Files.createTempDirectory("standin").toFile();
        copy(new File("stubs/server/data"), dir);
        copy(new File("src/test/resources/data/files"), dir);
        for (String name : folders) {
            copy(new File("src/test/resources/data/files/" + name), dir);
        }
        StubServer server = new StubServer(dir, 0);
        server.setUploadDir(new File(dir, "uploads"));
        server.setLogFile(null);
        server.start();
        String json = new String(Files.readAllBytes(new File(
                "stubs/server/data/ywqloginpage_DoLogin@_username=demo@_pwd=123456.json").toPath()), "UTF-8");
        json = json.replace("http://127.0.0.1:8821", "http://127.0.0.1:" + server.port());
        DataStorage.setData(RuntimeEnvironment.getApplication(), "loginData", json);
        UserModel.setUser(null);
        return server;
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
}
