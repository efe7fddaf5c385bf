// Stand-in for the vendor's ERP server (not available; like a game's server it is not rebuilt).
// A plain JDK HTTP server that answers each request from a data folder and keeps no answers of its own:
//
//   Lookup rule. The request path is split on '/', empty segments are dropped, and the segments are
//   joined with '_' (an empty path is "index"): GET /ywqloginpage/DoLogin?... -> name
//   "ywqloginpage_DoLogin". The answer is the file <data>/<name>.json, sent as the body as it is
//   (the file holds the whole envelope: {"success","message","result"} or {"code","msg","data"}).
//   A file may also be keyed by request parameters: <name>@<key>=<value>[@<key>=<value>...].json
//   answers only when every listed key has that value among the request's parameters (query, then
//   the fields of a form or multipart body). Of the keyed files that match, the one with the most
//   pairs wins (ties: the first by file name); <name>.json answers when none matches. Values holding
//   '/' or '@' can't be used as keys. A path whose name has an extension of its own (GET /privacy.html)
//   is answered, when no .json file does, by the data file of that name (<data>/privacy.html), typed by
//   its extension. No file: 404 with a short JSON error.
//
//   Uploads. A multipart body's file parts are stored in the upload folder (default <data>/../uploads)
//   and served back by GET /uploads/<stored name>. The answer is the data file for the path if there
//   is one, else {"code":"1","msg":"","data":"http://<Host of the request>/uploads/<stored name>"}
//   for the first file part (a multipart body without a file part gets 400).
//
//   Request log. Every request (method, path, query, body, status) is kept in memory (requests())
//   and appended as one JSON line to the log file (default <data>/../requests.log).
//
// One server can listen on several ports at once, since the app's URLs carry fixed ports.
// HTTPS. startHttps(port, context) adds an HTTPS listener (same handler, data and request log) with the
// context's key, e.g. on 443 for the app's https:// URLs, with a SelfSigned certificate.
// Example: Api.functionList(1) asks GET /ywqapp/functionList?_ydhid=1001&_userid=1&_type=1, answered by
// <data>/ywqapp_functionList@_type=1.json (or <data>/ywqapp_functionList.json).
// Start: java -cp <classes>:gson.jar com.belralia.oms.stubserver.StubServer <data dir> <port[,port...]> [log file] [upload dir]
package com.belralia.oms.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.SSLContext;

public class StubServer {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final String UPLOADS = "uploads";

    /** One request as the server received it. */
    public static class Recorded {
        public final String method;
        public final String path;
        /** The decoded query string, or null when there is none. */
        public final String query;
        /** The body as UTF-8 text; for a multipart body its fields as key=value and files as key=@stored name, joined by '&'. */
        public final String body;
        public final int status;

        Recorded(String method, String path, String query, String body, int status) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.status = status;
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query) + " -> " + status;
        }
    }

    private final File dataDir;
    private final int[] requestedPorts;
    private File uploadDir;
    private File logFile;
    private final List<HttpServer> servers = new ArrayList<HttpServer>();
    private final List<Recorded> requests = new ArrayList<Recorded>();
    private final AtomicInteger uploadCount = new AtomicInteger();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private ExecutorService executor;

    /** Port 0 picks a free port; port() tells which. */
    public StubServer(File dataDir, int... ports) {
        this.dataDir = dataDir.getAbsoluteFile();
        this.requestedPorts = ports.length == 0 ? new int[]{0} : ports.clone();
        File parent = this.dataDir.getParentFile();
        this.uploadDir = new File(parent, UPLOADS);
        this.logFile = new File(parent, "requests.log");
    }

    /** Where uploaded files are stored. Set before start(). */
    public void setUploadDir(File uploadDir) {
        this.uploadDir = uploadDir;
    }

    /** Where the request log lines go; null keeps them in memory only. */
    public void setLogFile(File logFile) {
        this.logFile = logFile;
    }

    public synchronized void start() throws IOException {
        executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }
        });
        Handler handler = new Handler();
        try {
            for (int port : requestedPorts) {
                HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
                server.createContext("/", handler);
                server.setExecutor(executor);
                server.start();
                servers.add(server);
            }
        } catch (IOException e) {
            stop();
            throw e;
        }
    }

    public synchronized void stop() {
        for (HttpServer server : servers) {
            server.stop(0);
        }
        servers.clear();
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    /** After start(): listens for HTTPS on the port as well, with the context's key. */
    public synchronized void startHttps(int port, SSLContext context) throws IOException {
        HttpsServer server = HttpsServer.create(new InetSocketAddress(port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(context));
        server.createContext("/", new Handler());
        server.setExecutor(executor);
        server.start();
        servers.add(server);
    }

    /** The first port listened on. */
    public synchronized int port() {
        return servers.get(0).getAddress().getPort();
    }

    /** All ports listened on, in the order given. */
    public synchronized int[] ports() {
        int[] result = new int[servers.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = servers.get(i).getAddress().getPort();
        }
        return result;
    }

    /** A copy of the requests received so far, oldest first. */
    public List<Recorded> requests() {
        synchronized (requests) {
            return new ArrayList<Recorded>(requests);
        }
    }

    /** The data file name for a request path, without parameters: "/a//b/" gives "a_b". */
    static String baseName(String path) {
        StringBuilder name = new StringBuilder();
        for (String segment : path.split("/")) {
            if (segment.isEmpty()) {
                continue;
            }
            if (name.length() > 0) {
                name.append('_');
            }
            name.append(segment);
        }
        return name.length() == 0 ? "index" : name.toString();
    }

    /** The data file answering the path and parameters, or null (see the rule at the top). */
    File lookup(String path, List<String[]> params) {
        String name = baseName(path);
        File best = null;
        int bestPairs = 0;
        String[] files = dataDir.list();
        if (files != null) {
            Arrays.sort(files);
            String prefix = name + "@";
            for (String file : files) {
                if (!file.startsWith(prefix) || !file.endsWith(".json")) {
                    continue;
                }
                String[] pairs = file.substring(prefix.length(), file.length() - ".json".length()).split("@");
                if (pairs.length > bestPairs && matches(pairs, params)) {
                    best = new File(dataDir, file);
                    bestPairs = pairs.length;
                }
            }
        }
        if (best != null) {
            return best;
        }
        File plain = new File(dataDir, name + ".json");
        if (plain.isFile()) {
            return plain;
        }
        File page = new File(dataDir, name);
        return name.indexOf('.') > 0 && page.isFile() ? page : null;
    }

    private static boolean matches(String[] pairs, List<String[]> params) {
        for (String pair : pairs) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                return false;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            boolean found = false;
            for (String[] param : params) {
                if (param[0].equals(key) && param[1].equals(value)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    private class Handler implements HttpHandler {
        @Override
        public void handle(HttpExchange exchange) throws IOException {
            String method = exchange.getRequestMethod();
            URI uri = exchange.getRequestURI();
            String rawPath = uri.getRawPath();
            if (uri.getScheme() == null && uri.getRawAuthority() != null) {
                // a request line "//a/b" (a base URL ending in '/' joined with a path starting with '/')
                // is read as authority "a": put it back into the path
                rawPath = "//" + uri.getRawAuthority() + rawPath;
            }
            String rawQuery = utf8(uri.getRawQuery());
            String path = decodeKeepingPlus(utf8(rawPath));
            String query = decodeKeepingPlus(rawQuery);
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(exchange.getRequestBody());

            List<String[]> params = new ArrayList<String[]>();
            parseForm(rawQuery, params);
            String bodyText = new String(body, UTF8);
            List<String> storedFiles = new ArrayList<String>();
            int status;
            byte[] answer;
            try {
                String lowerType = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
                if (lowerType.startsWith("multipart/")) {
                    bodyText = readMultipart(contentType, body, params, storedFiles);
                } else if (lowerType.startsWith("application/x-www-form-urlencoded")) {
                    parseForm(bodyText, params);
                }

                File served = uploadedFile(method, path);
                File data = served != null ? null : lookup(path, params);
                if (served != null) {
                    status = 200;
                    answer = Files.readAllBytes(served.toPath());
                    exchange.getResponseHeaders().set("Content-Type", guessType(served.getName()));
                } else if (data != null) {
                    status = 200;
                    answer = Files.readAllBytes(data.toPath());
                    if (!data.getName().endsWith(".json")) {
                        exchange.getResponseHeaders().set("Content-Type", guessType(data.getName()));
                    }
                } else if (lowerType.startsWith("multipart/")) {
                    if (storedFiles.isEmpty()) {
                        status = 400;
                        answer = error("multipart body without a file part", path).getBytes(UTF8);
                    } else {
                        status = 200;
                        String host = exchange.getRequestHeaders().getFirst("Host");
                        if (host == null) {
                            host = "127.0.0.1:" + exchange.getLocalAddress().getPort();
                        }
                        Map<String, Object> vo = new LinkedHashMap<String, Object>();
                        vo.put("code", "1");
                        vo.put("msg", "");
                        vo.put("data", "http://" + host + "/" + UPLOADS + "/" + storedFiles.get(0));
                        answer = gson.toJson(vo).getBytes(UTF8);
                    }
                } else {
                    status = 404;
                    answer = error("no data file " + baseName(path) + ".json", path).getBytes(UTF8);
                }
            } catch (IOException e) {
                status = 500;
                answer = error(String.valueOf(e), path).getBytes(UTF8);
            }

            record(new Recorded(method, path, query, bodyText, status));
            if (!exchange.getResponseHeaders().containsKey("Content-Type")) {
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            }
            exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
            OutputStream out = exchange.getResponseBody();
            out.write(answer);
            out.close();
        }
    }

    private String error(String message, String path) {
        Map<String, Object> error = new LinkedHashMap<String, Object>();
        error.put("error", message);
        error.put("path", path);
        return gson.toJson(error);
    }

    /** The stored upload a GET of /uploads/<name> asks for, or null. */
    private File uploadedFile(String method, String path) {
        String prefix = "/" + UPLOADS + "/";
        if (!"GET".equals(method) || !path.startsWith(prefix)) {
            return null;
        }
        String name = path.substring(prefix.length());
        if (name.isEmpty() || name.contains("/") || name.contains("\\") || name.startsWith(".")) {
            return null;
        }
        File file = new File(uploadDir, name);
        return file.isFile() ? file : null;
    }

    private static String guessType(String name) {
        String type = null;
        try {
            type = Files.probeContentType(new File(name).toPath());
        } catch (IOException ignored) {
            // fall through
        }
        return type != null ? type : "application/octet-stream";
    }

    private void record(Recorded recorded) {
        synchronized (requests) {
            requests.add(recorded);
            if (logFile != null) {
                Map<String, Object> line = new LinkedHashMap<String, Object>();
                line.put("method", recorded.method);
                line.put("path", recorded.path);
                line.put("query", recorded.query);
                line.put("body", recorded.body);
                line.put("status", recorded.status);
                try {
                    File parent = logFile.getAbsoluteFile().getParentFile();
                    if (parent != null) {
                        parent.mkdirs();
                    }
                    Writer writer = new OutputStreamWriter(new FileOutputStream(logFile, true), UTF8);
                    try {
                        writer.write(gson.toJson(line));
                        writer.write('\n');
                    } finally {
                        writer.close();
                    }
                } catch (IOException e) {
                    System.err.println("stub server: can't write " + logFile + ": " + e);
                }
            }
        }
    }

    private static void parseForm(String form, List<String[]> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.add(new String[]{decode(key), decode(value)});
        }
    }

    /** Request-line text is read as ISO-8859-1; unencoded UTF-8 bytes in it are put back together. */
    private static String utf8(String text) {
        if (text == null) {
            return null;
        }
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) > 0x7f) {
                return new String(text.getBytes(Charset.forName("ISO-8859-1")), UTF8);
            }
        }
        return text;
    }

    /** Percent-decoding of a path or a whole query, where '+' stays '+'. */
    private static String decodeKeepingPlus(String text) {
        return text == null ? null : decode(text.replace("+", "%2B"));
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (IllegalArgumentException e) {
            return text;
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Stores the file parts in the upload folder, adds the text fields to params, and returns the body
     * summary for the log: fields as key=value, files as key=@stored name, joined by '&'.
     */
    private String readMultipart(String contentType, byte[] body, List<String[]> params, List<String> storedFiles)
            throws IOException {
        String boundary = headerParam(contentType, "boundary");
        if (boundary == null) {
            throw new IOException("multipart body without a boundary");
        }
        byte[] delimiter = ("--" + boundary).getBytes(UTF8);
        StringBuilder summary = new StringBuilder();
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break; // closing delimiter
            }
            start = skipLineEnd(body, start);
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') {
                end -= 2;
            } else if (end >= 1 && body[end - 1] == '\n') {
                end -= 1;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(UTF8), start);
            int contentStart = headerEnd + 4;
            if (headerEnd < 0 || headerEnd > end) {
                headerEnd = indexOf(body, "\n\n".getBytes(UTF8), start);
                contentStart = headerEnd + 2;
            }
            if (headerEnd >= 0 && headerEnd <= end) {
                String headers = new String(body, start, headerEnd - start, UTF8);
                String disposition = null;
                for (String header : headers.split("\r?\n")) {
                    if (header.toLowerCase(Locale.ROOT).startsWith("content-disposition:")) {
                        disposition = header.substring("content-disposition:".length());
                    }
                }
                String name = disposition == null ? null : headerParam(disposition, "name");
                String fileName = disposition == null ? null : headerParam(disposition, "filename");
                byte[] content = Arrays.copyOfRange(body, Math.min(contentStart, end), end);
                if (summary.length() > 0) {
                    summary.append('&');
                }
                if (fileName != null) {
                    String stored = store(fileName, content);
                    storedFiles.add(stored);
                    summary.append(name).append("=@").append(stored);
                } else if (name != null) {
                    String value = new String(content, UTF8);
                    params.add(new String[]{name, value});
                    summary.append(name).append('=').append(value);
                }
            }
            pos = next;
        }
        return summary.toString();
    }

    private String store(String fileName, byte[] content) throws IOException {
        String clean = new File(fileName.replace('\\', '/')).getName().replaceAll("[^A-Za-z0-9._-]", "_");
        if (clean.isEmpty() || clean.startsWith(".")) {
            clean = "file" + clean;
        }
        String stored = uploadCount.incrementAndGet() + "-" + clean;
        if (!uploadDir.mkdirs() && !uploadDir.isDirectory()) {
            throw new IOException("can't make " + uploadDir);
        }
        Files.write(new File(uploadDir, stored).toPath(), content);
        return stored;
    }

    /** A parameter of a header value, e.g. boundary of a Content-Type or filename of a Content-Disposition. */
    private static String headerParam(String header, String key) {
        for (String part : header.split(";")) {
            String item = part.trim();
            int eq = item.indexOf('=');
            if (eq > 0 && item.substring(0, eq).trim().equalsIgnoreCase(key)) {
                String value = item.substring(eq + 1).trim();
                if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                    value = value.substring(1, value.length() - 1);
                }
                return value;
            }
        }
        return null;
    }

    private static int skipLineEnd(byte[] data, int pos) {
        if (pos < data.length && data[pos] == '\r') {
            pos++;
        }
        if (pos < data.length && data[pos] == '\n') {
            pos++;
        }
        return pos;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    /** args: data dir, port or ports joined by ',', then optionally the log file and the upload dir. */
    public static void main(String[] args) throws IOException {
        if (args.length < 2) {
            System.err.println("usage: StubServer <data dir> <port[,port...]> [log file] [upload dir]");
            System.exit(2);
        }
        String[] portTexts = args[1].split(",");
        int[] ports = new int[portTexts.length];
        for (int i = 0; i < ports.length; i++) {
            ports[i] = Integer.parseInt(portTexts[i].trim());
        }
        final StubServer server = new StubServer(new File(args[0]), ports);
        if (args.length > 2) {
            server.setLogFile(new File(args[2]));
        }
        if (args.length > 3) {
            server.setUploadDir(new File(args[3]));
        }
        server.start();
        Runtime.getRuntime().addShutdownHook(new Thread() {
            @Override
            public void run() {
                server.stop();
            }
        });
        System.out.println("stub server on ports " + Arrays.toString(server.ports()) + ", data " + server.dataDir
                + ", log " + server.logFile + ", uploads " + server.uploadDir);
    }
}
