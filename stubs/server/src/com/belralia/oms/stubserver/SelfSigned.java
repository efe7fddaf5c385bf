// Part of the stand-in ERP server (stubs/server): a self-signed certificate for a host name that the app's
// https:// URLs name, made at run time by the JDK's keytool in a temp folder (no key is kept in the project).
// The server's HTTPS listener takes its key through serverContext(); the JVM that runs the app trusts it
// through the standard JSSE settings javax.net.ssl.trustStore = trustStore(), trustStorePassword = PASSWORD
// (a store holding the certificate only), set before that JVM's first HTTPS call.
package com.belralia.oms.stubserver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class SelfSigned {

    public static final String PASSWORD = "changeit";
    private static final String ALIAS = "server";

    private final File keyStore;
    private final File trustStore;

    /** Makes a key and a certificate for the host (its subject and DNS name). */
    public SelfSigned(String host) throws IOException {
        File dir = Files.createTempDirectory("stub-tls").toFile();
        dir.deleteOnExit();
        keyStore = new File(dir, "server.p12");
        trustStore = new File(dir, "trust.p12");
        keyStore.deleteOnExit();
        trustStore.deleteOnExit();
        String keytool = new File(System.getProperty("java.home"), "bin/keytool").getPath();
        Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", ALIAS, "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "30", "-dname", "CN=" + host, "-ext", "SAN=dns:" + host,
                "-storetype", "PKCS12", "-keystore", keyStore.getPath(), "-storepass", PASSWORD, "-keypass", PASSWORD)
                .redirectErrorStream(true).start();
        String output = read(process.getInputStream());
        try {
            if (process.waitFor() != 0) {
                throw new IOException("keytool failed: " + output);
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        try {
            KeyStore trust = KeyStore.getInstance("PKCS12");
            trust.load(null, null);
            trust.setCertificateEntry(ALIAS, load(keyStore).getCertificate(ALIAS));
            OutputStream out = new FileOutputStream(trustStore);
            try {
                trust.store(out, PASSWORD.toCharArray());
            } finally {
                out.close();
            }
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** The store holding the certificate alone, for javax.net.ssl.trustStore. */
    public File trustStore() {
        return trustStore;
    }

    /** The server's side: a TLS context holding the key. */
    public SSLContext serverContext() throws IOException {
        try {
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(load(keyStore), PASSWORD.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private static KeyStore load(File file) throws IOException, GeneralSecurityException {
        KeyStore store = KeyStore.getInstance("PKCS12");
        InputStream in = new FileInputStream(file);
        try {
            store.load(in, PASSWORD.toCharArray());
        } finally {
            in.close();
        }
        return store;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
