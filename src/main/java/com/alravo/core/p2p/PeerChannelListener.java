/*
 * Callbacks from a peer channel: open, fail, close and disconnect events, received binary or JSON
 * messages, and incoming signal messages.
 */
package com.alravo.core.p2p;

import com.google.gson.JsonObject;

import java.nio.ByteBuffer;

public interface PeerChannelListener {

    void peerChannelDidOpen();

    void peerChannelDidFail();

    void peerChannelDidClose();

    void peerChannelDidDisconnect();

    void didReceiveBinaryMessage(ByteBuffer data);

    void didReceiveJSONMessage(JsonObject jsonResponse);

    void onSignal(JsonObject msgJson);
}
