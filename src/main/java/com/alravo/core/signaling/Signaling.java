/*
 * Contract for a signaling connection: lifecycle control, state queries, a single listener for
 * events, and sending signals or rejections by scope to a target id.
 */
package com.alravo.core.signaling;

import com.google.gson.JsonObject;

public interface Signaling {
    String getName();

    void setListener(SignalListener listener);

    boolean isClosed();

    boolean isOpen();

    boolean isBackupConnected();

    void reconnect();

    void connect();

    void close();

    void destroy();

    void sendSignal(String scope, JsonObject msgJson, String targetId);

    void sendReject(String scope, String segId, boolean noFile, String targetId);
}
