package com.belralia.oms.files;

import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;

import java.io.IOException;

/**
 * The stand-in server fed from stubs/server/data, the area's data and the test's own folder, with
 * the demo user logged in.
 */
final class FilesStandIn {

    private FilesStandIn() {
    }

    static StubServer start(String... folders) throws IOException {
        String[] data = new String[folders.length + 1];
        data[0] = "files";
        for (int i = 0; i < folders.length; i++) {
            data[i + 1] = "files/" + folders[i];
        }
        StubServer server = StandIn.start(data);
        StandIn.login();
        return server;
    }
}
