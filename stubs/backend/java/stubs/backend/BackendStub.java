/*
 * Runs an HTTP server on the loopback address, started by start(); its single context sends every
 * request through exchange. exchange records the request in REQUESTS, and answer then picks the
 * reply in a fixed order: a LICENCE path suffix is always refused, then a token not added by
 * issueToken is answered 461, then an exact handler is used, then the longest registered prefix
 * ending in "/", then a file under dataDir(), and otherwise 404. exchange afterwards applies one
 * byte Range to a 200 GET answer and paces the body when the answer has a rate. Handlers, tokens,
 * requests and reports are static and shared by all callers. stop() shuts the server and clears
 * tokens, requests and reports but keeps the handlers, so handlers registered once stay in place
 * across stop and start.
 */
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.LockSupport;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * BACKEND STAND-IN (stubs/backend; package stubs.backend; compiled with the tests, not with the app).
 *
 * The app's backend server can't be had here; this is a small HTTP server on 127.0.0.1 that takes its place
 * for the tests and for the README's start command. Start it with {@link #start()} (port: system property
 * {@value #PORT_PROPERTY}, default 0 = any free port; {@link #getPort()}, {@link #baseUrl()}), point the app
 * at {@link #baseUrl()} through the settings the code reads, and {@link #stop()} it when done.
 *
 * What it answers:
 * 1. Licence endpoints (activation by code and by device, e-mail login and registration with its verification
 *    code, password retrieval, QR/token exchange, renewal, keep-alive, promote code, e-mail bind/unbind): ALWAYS a
 *    refusal with an error code the app's handlers know (table {@link #LICENCE}). Nothing can register a handler
 *    for these paths, and no data file is served under them. The one-day trial that the update info offers
 *    (day1) is a device activation (register/device) and is refused with it.
 * 2. Handlers registered in code for answers that depend on the request: one line,
 *    {@code BackendStub.handle("/api/v1/...", request -> BackendStub.Answer.json(200, "{...}"));}
 *    A path ending in "/" matches every path under it (the longest such prefix wins over data files).
 * 3. Plain data files: GET or POST {@code /a/b/c} answers with {@code stubs/backend/data/a/b/c}, or with the one
 *    file {@code data/a/b/c.<ext>} (content type from the extension; GET answers a {@code Range} of bytes with 206 and those bytes).
 *    The query string is not part of the file name (handlers read it). Data directory: system property
 *    {@value #DATA_PROPERTY}, default {@code stubs/backend/data} under the working directory.
 * Anything else: 404.
 *
 * Tokens: the stand-in never issues a session token. A test that starts behind the licence check issues one with
 * {@link #issueToken(String)} and seeds it into the app; a request that carries an {@code x-token} header or a
 * {@code token} query parameter that was not issued is answered 461 (the player's "log in again").
 * Every request is kept in {@link #requests()} (newest last) so that a test can see what the app sent.
 */
public final class BackendStub {
    public static final String PORT_PROPERTY = "backend.stub.port";
    public static final String DATA_PROPERTY = "backend.stub.data";

    /** A request as the app sent it. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> headers;
        public final String body;

        Request(String method, String path, Map<String, String> query, Map<String, String> headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        /** Header value by case-insensitive name, or null. */
        public String header(String name) {
            return headers.get(name.toLowerCase());
        }

        @Override
        public String toString() {
            return method + " " + path + " " + query + " " + body;
        }
    }

    /** An answer: status code, content type, body, and the rate it is sent at (bytes a second, 0 = at once). */
    public static final class Answer {
        public final int code;
        public final String type;
        public final byte[] body;
        public final int rate;

        public Answer(int code, String type, byte[] body) {
            this(code, type, body, 0);
        }

        /** An answer sent at a steady limited rate, as from a remote server rather than from loopback. */
        public Answer(int code, String type, byte[] body, int rate) {
            this.code = code;
            this.type = type;
            this.body = body == null ? new byte[0] : body;
            this.rate = rate;
        }

        public static Answer json(int code, String json) {
            return new Answer(code, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Works out the answer to one request. */
    public interface Handler {
        Answer handle(Request request) throws IOException;
    }

    /**
     * Licence endpoints (path suffix → refusal). Codes are from the app's handlers' tables: register/sn and login
     * 431 (unknown code or account), register/device 431 (not 200/478, which the app takes as success), renew 441,
     * bind e-mail / unbind / reset / register e-mail 451, mail code 453 with a wait time (the app restarts its
     * countdown), token exchange and keep-alive 461 (session not valid), promote code 431.
     */
    static final Map<String, Answer> LICENCE = new LinkedHashMap<>();

    static {
        LICENCE.put("/api/v1/account/register/sn", Answer.json(431, "{}"));
        LICENCE.put("/api/v1/account/register/device", Answer.json(431, "{}"));
        LICENCE.put("/api/v1/account/register/email", Answer.json(451, "{}"));
        LICENCE.put("/api/v1/account/login", Answer.json(431, "{}"));
        LICENCE.put("/api/v1/account/renew", Answer.json(441, "{}"));
        LICENCE.put("/api/v1/account/bind/email", Answer.json(451, "{}"));
        LICENCE.put("/api/v1/account/unbind/email", Answer.json(451, "{}"));
        LICENCE.put("/api/v1/account/reset/email", Answer.json(451, "{}"));
        LICENCE.put("/api/v1/account/token/exchange", Answer.json(461, "{}"));
        LICENCE.put("/api/v1/account/keepalive", Answer.json(461, "{}"));
        LICENCE.put("/api/v1/account/promote", Answer.json(431, "{}"));
        LICENCE.put("/api/v1/common/mailcode", Answer.json(453, "{\"time\":60}"));
    }

    private static final Pattern RANGE = Pattern.compile("(?i)bytes=(\\d*)-(\\d*)");
    private static final Map<String, Handler> HANDLERS = new ConcurrentHashMap<>();
    private static final Set<String> TOKENS = ConcurrentHashMap.newKeySet();
    private static final List<Request> REQUESTS = new CopyOnWriteArrayList<>();
    private static final List<String> REPORTS = new CopyOnWriteArrayList<>();
    private static HttpServer server;

    static {
        // The S1 time stamp: the server's clock in epoch seconds (the app signs its QR id with it).
        handle("/api/v1/common/timestamp", r -> Answer.json(200, "{\"time\":" + System.currentTimeMillis() / 1000 + "}"));
        // A subscribed match's poll: the match's state from the match list's data, by the match id asked for.
        handle("/sport/match", r -> {
            JsonObject list = JsonParser.parseString(new String(Files.readAllBytes(new File(dataDir(), "sport/matches.json").toPath()),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement league : list.getAsJsonObject("data").getAsJsonArray("query_res")) {
                for (JsonElement match : league.getAsJsonObject().getAsJsonArray("matches")) {
                    if (match.getAsJsonObject().get("match_id").getAsString().equals(r.query.get("match_id"))) {
                        return Answer.json(200, "{\"code\":0,\"data\":" + match + "}");
                    }
                }
            }
            return Answer.json(404, "{}");
        });
        // The client report (player feedback): its code is kept; the answer is the status HttpPostReport reads.
        handle("/v0.1/ClientReport", r -> {
            REPORTS.add(JsonParser.parseString(r.body).getAsJsonObject().getAsJsonObject("client_stat").get("http_code").getAsString());
            return Answer.json(200, "{\"res_info\":{\"status\":\"0\",\"des\":\"ok\"}}");
        });
    }

    private BackendStub() {
    }

    /** Registers a handler for a path (or, ending in "/", for every path under it). Licence paths are refused. */
    public static void handle(String path, Handler handler) {
        if (licenceAnswer(path) != null) {
            throw new IllegalArgumentException("licence endpoint, always refused: " + path);
        }
        HANDLERS.put(path, handler);
    }

    /** Lets requests carrying this token (x-token header or token parameter) through; tests only. */
    public static void issueToken(String token) {
        TOKENS.add(token);
    }

    public static List<Request> requests() {
        return Collections.unmodifiableList(REQUESTS);
    }

    /** The codes of the client reports received, oldest first. */
    public static List<String> reports() {
        return Collections.unmodifiableList(REPORTS);
    }

    /** The newest request whose path ends with the suffix, or null. */
    public static Request lastRequest(String pathSuffix) {
        for (int i = REQUESTS.size() - 1; i >= 0; i--) {
            if (REQUESTS.get(i).path.endsWith(pathSuffix)) {
                return REQUESTS.get(i);
            }
        }
        return null;
    }

    /** Starts the server once (later calls return at once). */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        int port = Integer.getInteger(PORT_PROPERTY, 0);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", BackendStub::exchange);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        TOKENS.clear();
        REQUESTS.clear();
        REPORTS.clear();
    }

    public static synchronized int getPort() {
        return server == null ? -1 : server.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT (no trailing slash), the base URL to give the app. */
    public static String baseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public static File dataDir() {
        return new File(System.getProperty(DATA_PROPERTY, "stubs/backend/data"));
    }

    private static Answer licenceAnswer(String path) {
        for (Map.Entry<String, Answer> e : LICENCE.entrySet()) {
            if (path.endsWith(e.getKey())) {
                return e.getValue();
            }
        }
        return null;
    }

    private static void exchange(HttpExchange ex) throws IOException {
        try {
            Map<String, String> headers = new LinkedHashMap<>();
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
            Request request = new Request(ex.getRequestMethod(), ex.getRequestURI().getPath(),
                    parseQuery(ex.getRequestURI().getRawQuery()), headers,
                    new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
            REQUESTS.add(request);
            Answer answer = answer(request);
            byte[] body = answer.body;
            int code = answer.code;
            int start = 0;
            int end = body.length - 1;
            Matcher range = RANGE.matcher(String.valueOf(request.header("range")).trim());
            if (code == 200 && "GET".equals(request.method) && range.matches()
                    && !(range.group(1).isEmpty() && range.group(2).isEmpty())) {
                // bytes=a-b, bytes=a- or the last n bytes, bytes=-n; a range that starts past the end is 416
                if (range.group(1).isEmpty()) {
                    start = (int) Math.max(0, body.length - Long.parseLong(range.group(2)));
                } else {
                    start = (int) Math.min(Long.parseLong(range.group(1)), body.length);
                    end = range.group(2).isEmpty() ? end : (int) Math.min(end, Long.parseLong(range.group(2)));
                }
                code = start <= end ? 206 : 416;
                ex.getResponseHeaders().set("Content-Range", code == 206
                        ? "bytes " + start + "-" + end + "/" + body.length : "bytes */" + body.length);
            }
            ex.getResponseHeaders().set("Content-Type", answer.type);
            ex.getResponseHeaders().set("time", String.valueOf(System.currentTimeMillis() / 1000));
            int length = Math.max(0, end + 1 - start);
            ex.sendResponseHeaders(code, length == 0 ? -1 : length);
            if (length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    // a paced answer goes out a tenth of its rate after each tenth of a second, as from afar
                    int step = answer.rate > 0 ? Math.max(1, answer.rate / 10) : length;
                    for (int off = start; off <= end; off += step) {
                        if (answer.rate > 0) {
                            LockSupport.parkNanos(100_000_000L);
                        }
                        out.write(body, off, Math.min(step, end + 1 - off));
                        out.flush();
                    }
                }
            }
        } catch (RuntimeException e) {
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private static Answer answer(Request request) throws IOException {
        Answer refusal = licenceAnswer(request.path);
        if (refusal != null) {
            return refusal;
        }
        String token = request.header("x-token") != null ? request.header("x-token") : request.query.get("token");
        if (token != null && !TOKENS.contains(token)) {
            return Answer.json(461, "{}");
        }
        Handler handler = HANDLERS.get(request.path);
        if (handler == null) {
            String best = null;
            for (String p : HANDLERS.keySet()) {
                if (p.endsWith("/") && request.path.startsWith(p) && (best == null || p.length() > best.length())) {
                    best = p;
                }
            }
            handler = best == null ? null : HANDLERS.get(best);
        }
        if (handler != null) {
            return handler.handle(request);
        }
        File file = dataFile(request.path);
        if (file == null) {
            return Answer.json(404, "{}");
        }
        return new Answer(200, contentType(file.getName()), Files.readAllBytes(file.toPath()));
    }

    /** data/PATH, or the single data/PATH.ext; null when neither exists or the path leaves the data directory. */
    static File dataFile(String path) throws IOException {
        File root = dataDir().getCanonicalFile();
        File exact = new File(root, path).getCanonicalFile();
        if (!exact.toPath().startsWith(root.toPath())) {
            return null;
        }
        if (exact.isFile()) {
            return exact;
        }
        File[] found = exact.getParentFile().listFiles((dir, name) -> name.startsWith(exact.getName() + ".")
                && name.indexOf('.', exact.getName().length() + 1) < 0);
        return found != null && found.length == 1 && found[0].isFile() ? found[0] : null;
    }

    static String contentType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "json": return "application/json; charset=utf-8";
            case "xml": return "text/xml; charset=utf-8";
            case "txt": return "text/plain; charset=utf-8";
            case "m3u8": return "application/vnd.apple.mpegurl";
            case "ts": return "video/mp2t";
            case "mp4": return "video/mp4";
            case "jpg": case "jpeg": return "image/jpeg";
            case "png": return "image/png";
            case "zip": return "application/zip";
            case "apk": return "application/vnd.android.package-archive";
            default: return "application/octet-stream";
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
