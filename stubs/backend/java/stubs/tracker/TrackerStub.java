package stubs.tracker;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * TRACKER AND SIGNALING STAND-IN (stubs/backend; package stubs.tracker; compiled with the tests, not with the app).
 *
 * The P2P engine's tracker and signaling servers can't be had here; this takes their place on 127.0.0.1 for the
 * tests and the README's start command. {@link #start(int)} it on the port of the app's announce setting
 * ({@code p2p_announce}) and {@link #stop()} it when done.
 * - {@code POST /announce} (JSON {@code channel}): gives the peer a new id, the other peers of its channel, the
 *   signaling address (this stand-in's WebSocket) and the report interval.
 * - {@code POST /peers} (heartbeat, JSON {@code id}, {@code channel}): the other peers of the channel.
 * - WebSocket {@code /ws?id=PEER}: a {@code signal} or {@code reject} with {@code to_peer_id} goes to that peer
 *   with the sender as {@code from_peer_id}; a signal to a peer that is not connected is answered with a fatal
 *   {@code reject}. A socket whose id no announce gave (or whose peer left) is told {@code close}; a peer whose
 *   socket closes leaves its channel.
 */
public final class TrackerStub {
    private static final int REPORT_INTERVAL_SECONDS = 60;

    /** Peer ids by channel, and the channel of each peer id. */
    private static final Map<String, Set<String>> CHANNELS = new ConcurrentHashMap<>();
    private static final Map<String, String> CHANNEL_OF = new ConcurrentHashMap<>();
    private static final Map<String, WebSocket> SOCKETS = new ConcurrentHashMap<>();
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    private static HttpServer http;
    private static Signaling signaling;

    private TrackerStub() {
    }

    /** Starts both servers once (later calls return at once). */
    public static synchronized void start(int port) throws IOException, InterruptedException {
        if (http != null) {
            return;
        }
        signaling = new Signaling();
        signaling.start();
        if (!signaling.started.await(10, TimeUnit.SECONDS)) {
            throw new IOException("signaling did not start");
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/announce", exchange -> answer(exchange, announce(body(exchange))));
        http.createContext("/peers", exchange -> answer(exchange, heartbeat(body(exchange))));
        http.start();
    }

    public static synchronized void stop() throws IOException, InterruptedException {
        if (http != null) {
            http.stop(0);
            http = null;
            signaling.stop(1000);
            signaling = null;
        }
        CHANNELS.clear();
        CHANNEL_OF.clear();
        SOCKETS.clear();
    }

    private static JsonObject announce(JsonObject request) {
        String channel = request.get("channel").getAsString();
        String id = "peer" + NEXT_ID.incrementAndGet();
        JsonObject data = peersOf(channel, id);
        CHANNELS.computeIfAbsent(channel, k -> ConcurrentHashMap.newKeySet()).add(id);
        CHANNEL_OF.put(id, channel);
        data.addProperty("id", id);
        data.addProperty("signal", "ws://127.0.0.1:" + signaling.getPort() + "/ws");
        data.addProperty("report_interval", REPORT_INTERVAL_SECONDS);
        return ok(data);
    }

    private static JsonObject heartbeat(JsonObject request) {
        return ok(peersOf(request.get("channel").getAsString(), request.get("id").getAsString()));
    }

    private static JsonObject peersOf(String channel, String self) {
        JsonArray peers = new JsonArray();
        for (String id : CHANNELS.getOrDefault(channel, Set.of())) {
            if (!id.equals(self)) {
                JsonObject peer = new JsonObject();
                peer.addProperty("id", id);
                peers.add(peer);
            }
        }
        JsonObject data = new JsonObject();
        data.add("peers", peers);
        return data;
    }

    private static JsonObject ok(JsonObject data) {
        JsonObject json = new JsonObject();
        json.addProperty("ret", 0);
        json.add("data", data);
        return json;
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        return JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }

    private static void answer(HttpExchange exchange, JsonObject json) throws IOException {
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The signaling WebSocket: relays signal and reject messages between the peers of the tracker. */
    private static final class Signaling extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);

        Signaling() {
            super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
            setReuseAddr(true);
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            String query = handshake.getResourceDescriptor().replaceFirst("^[^?]*\\??", "");
            String id = null;
            for (String pair : query.split("&")) {
                if (pair.startsWith("id=")) {
                    id = pair.substring(3);
                }
            }
            if (id == null || !CHANNEL_OF.containsKey(id)) {
                conn.send("{\"action\":\"close\",\"reason\":\"unknown peer\"}");
                conn.close();
                return;
            }
            conn.setAttachment(id);
            SOCKETS.put(id, conn);
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            String from = conn.getAttachment();
            JsonObject msg = JsonParser.parseString(message).getAsJsonObject();
            String action = msg.has("action") ? msg.get("action").getAsString() : "";
            if (from == null || !msg.has("to_peer_id") || !("signal".equals(action) || "reject".equals(action))) {
                return;
            }
            String to = msg.remove("to_peer_id").getAsString();
            WebSocket target = SOCKETS.get(to);
            if (target != null && target.isOpen()) {
                msg.addProperty("from_peer_id", from);
                target.send(msg.toString());
            } else if ("signal".equals(action)) {
                JsonObject reject = new JsonObject();
                reject.addProperty("action", "reject");
                reject.addProperty("from_peer_id", to);
                reject.addProperty("reason", "peer not found");
                reject.addProperty("fatal", true);
                conn.send(reject.toString());
            }
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            String id = conn.getAttachment();
            if (id != null && SOCKETS.remove(id, conn)) {
                String channel = CHANNEL_OF.remove(id);
                if (channel != null) {
                    CHANNELS.getOrDefault(channel, ConcurrentHashMap.newKeySet()).remove(id);
                }
            }
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            started.countDown();
        }
    }
}
