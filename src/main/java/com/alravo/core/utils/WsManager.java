/*
 * Wraps an okhttp WebSocket with a status field and automatic reconnection. startConnect clears
 * stopped and calls connect, which opens a socket only from STATUS_CLOSED. The socket's callbacks
 * move the status to STATUS_OPEN or back to STATUS_CLOSED and pass events on to the WsListener.
 * After a close or failure, scheduleReconnect queues one delayed connect on a shared daemon
 * thread; stopConnect cancels it and closes the socket. Callbacks from any socket other than the
 * current webSocket are ignored.
 */
package com.alravo.core.utils;

import android.content.Context;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * A WebSocket client on okhttp that reconnects after a failure or an unexpected close, waiting
 * reconnectInterval ms and multiplying the wait by reconnectBackoff after each try.
 */
public final class WsManager {
    /**
     * The values of currentStatus: CONNECTING lasts from connect until the socket opens or fails.
     */
    public static final int STATUS_CLOSED = -1;
    public static final int STATUS_CONNECTING = 0;
    public static final int STATUS_OPEN = 1;

    private WsManager() {
    }

    public interface WsListener {
        void onReconnect();

        void onOpen(Response response);

        void onClosed(int code, String reason);

        void onMessage(String text);

        void onMessage(ByteString bytes);

        void onFailure(Throwable t);
    }

    public static final class WsClient {
        /**
         * One daemon thread, shared by every client, runs all scheduled reconnects, so waiting
         * clients never keep the process alive and their reconnects never run at the same time.
         */
        private static final ScheduledExecutorService RECONNECTS = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "ws-reconnect");
            t.setDaemon(true);
            return t;
        });

        private final Context context;
        private final String wsUrl;
        private final boolean needReconnect;
        private final int reconnectInterval;
        private final double reconnectBackoff;
        private final OkHttpClient client;
        private volatile WsListener listener;
        private volatile WebSocket webSocket;
        /**
         * Volatile, so send and isWsConnected read it without the lock. Synchronized methods and
         * the socket callbacks write it.
         */
        private volatile int currentStatus = STATUS_CLOSED;
        private volatile boolean stopped = true;
        /**
         * The delay before the next reconnect, in ms. It is kept as a double so fractional backoff
         * can accumulate, and it is reset to reconnectInterval on each successful open.
         */
        private double nextWait;
        private ScheduledFuture<?> reconnectTask;

        private WsClient(WsClientBuilder builder) {
            context = builder.context;
            wsUrl = builder.wsUrl;
            needReconnect = builder.needReconnect;
            reconnectInterval = builder.reconnectInterval;
            reconnectBackoff = builder.reconnectBackoff;
            // Without a client from the builder, each WsClient creates its own OkHttpClient.
            client = builder.client != null ? builder.client : new OkHttpClient();
            nextWait = reconnectInterval;
        }

        public void setWsListener(WsListener listener) {
            this.listener = listener;
        }

        public boolean isWsConnected() {
            return currentStatus == STATUS_OPEN;
        }

        public int getCurrentStatus() {
            return currentStatus;
        }

        public boolean send(String text) {
            WebSocket ws = webSocket;
            // False when there is no socket, when it is not open yet, or when okhttp's send
            // refuses the message.
            return ws != null && currentStatus == STATUS_OPEN && ws.send(text);
        }

        public synchronized void startConnect() {
            stopped = false;
            connect();
        }

        public synchronized void stopConnect() {
            stopped = true;
            // cancel(false) does not interrupt a reconnect that is already running; that run finds
            // stopped set, and its connect does nothing.
            if (reconnectTask != null) {
                reconnectTask.cancel(false);
                reconnectTask = null;
            }
            WebSocket ws = webSocket;
            // Clearing webSocket before closing makes the old socket fail the identity check in
            // onClosed, so stopping never triggers a reconnect or an onClosed callback.
            webSocket = null;
            currentStatus = STATUS_CLOSED;
            if (ws != null) {
                ws.close(1000, "normal close");
            }
        }

        private synchronized void connect() {
            // Refuses while stopped and while a socket is connecting or open, so overlapping
            // reconnects cannot open a second socket.
            if (stopped || currentStatus != STATUS_CLOSED) {
                return;
            }
            currentStatus = STATUS_CONNECTING;
            Request request;
            try {
                request = new Request.Builder().url(wsUrl).build();
            } catch (IllegalArgumentException e) {
                currentStatus = STATUS_CLOSED;
                WsListener l = listener;
                if (l != null) {
                    l.onFailure(e);
                }
                return;
            }
            webSocket = client.newWebSocket(request, new WebSocketListener() {
                @Override
                public void onOpen(WebSocket ws, Response response) {
                    // Events from a socket that stopConnect or a later connect has replaced are
                    // ignored, here and in every callback below except onClosing.
                    if (ws != webSocket) return;
                    currentStatus = STATUS_OPEN;
                    // A successful open resets the backoff, so the next outage starts again from
                    // reconnectInterval.
                    nextWait = reconnectInterval;
                    WsListener l = listener;
                    if (l != null) l.onOpen(response);
                }

                @Override
                public void onMessage(WebSocket ws, String text) {
                    WsListener l = listener;
                    if (ws == webSocket && l != null) l.onMessage(text);
                }

                @Override
                public void onMessage(WebSocket ws, ByteString bytes) {
                    WsListener l = listener;
                    if (ws == webSocket && l != null) l.onMessage(bytes);
                }

                @Override
                public void onClosing(WebSocket ws, int code, String reason) {
                    // Answering the server's close completes the closing handshake, after which
                    // okhttp calls onClosed.
                    ws.close(code, reason);
                }

                @Override
                public void onClosed(WebSocket ws, int code, String reason) {
                    if (ws != webSocket) return;
                    currentStatus = STATUS_CLOSED;
                    WsListener l = listener;
                    if (l != null) l.onClosed(code, reason);
                    scheduleReconnect();
                }

                @Override
                public void onFailure(WebSocket ws, Throwable t, Response response) {
                    if (ws != webSocket) return;
                    currentStatus = STATUS_CLOSED;
                    WsListener l = listener;
                    if (l != null) l.onFailure(t);
                    scheduleReconnect();
                }
            });
        }

        private synchronized void scheduleReconnect() {
            // Skipped when stopped, when reconnection is off, or while a scheduled reconnect has
            // not finished, so repeated events queue only one retry.
            if (stopped || !needReconnect || reconnectTask != null && !reconnectTask.isDone()) {
                return;
            }
            // With interval 10 000 and backoff 1.5, the waits are 10 000, 15 000 and 22 500 ms;
            // the cast drops any fraction of a millisecond. The default backoff of 1.0 keeps every
            // wait equal.
            long wait = (long) nextWait;
            nextWait = nextWait * reconnectBackoff;
            reconnectTask = RECONNECTS.schedule(() -> {
                WsListener l = listener;
                // onReconnect is skipped once stopped, and connect then returns without opening a
                // socket.
                if (l != null && !stopped) l.onReconnect();
                connect();
            }, wait, TimeUnit.MILLISECONDS);
        }

        public static final class WsClientBuilder {
            private final Context context;
            private String wsUrl;
            /**
             * Defaults: reconnection on, a first wait of 10 000 ms, and no growth in the wait.
             */
            private boolean needReconnect = true;
            private int reconnectInterval = 10_000;
            private double reconnectBackoff = 1.0;
            private OkHttpClient client;

            public WsClientBuilder(Context context) {
                this.context = context;
            }

            public WsClientBuilder wsUrl(String wsUrl) {
                this.wsUrl = wsUrl;
                return this;
            }

            public WsClientBuilder needReconnect(boolean needReconnect) {
                this.needReconnect = needReconnect;
                return this;
            }

            public WsClientBuilder reconnectInterval(int reconnectInterval) {
                this.reconnectInterval = reconnectInterval;
                return this;
            }

            public WsClientBuilder reconnectBackoff(double reconnectBackoff) {
                this.reconnectBackoff = reconnectBackoff;
                return this;
            }

            public WsClientBuilder client(OkHttpClient client) {
                this.client = client;
                return this;
            }

            public WsClient build() {
                return new WsClient(this);
            }
        }
    }
}
