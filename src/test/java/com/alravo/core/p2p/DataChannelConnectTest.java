package com.alravo.core.p2p;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alravo.core.tracking.PeerInfo;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** Two data channels that exchange their offer, answer and candidates open and carry messages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataChannelConnectTest {

    static class Listener implements DataChannelListener {
        final AtomicReference<DataChannel> remote = new AtomicReference<>();
        final CountDownLatch opened = new CountDownLatch(1);
        final CountDownLatch getPeers = new CountDownLatch(1);

        @Override public void onDataChannelOpen(DataChannel dc) { opened.countDown(); }
        @Override public void onDataChannelClose(DataChannel dc, boolean fatal) { }
        @Override public void onDataChannelFail(DataChannel dc, boolean fatal) { }
        // what signaling would do: hand the signal to the other peer
        @Override public void onDataChannelSignal(DataChannel dc, JsonObject signal) { remote.get().receiveSignal(signal); }
        @Override public void onDataChannelPeers(DataChannel dc, List<PeerInfo> peers) { }
        @Override public void onDataChannelPeerSignal(DataChannel dc, String action, String toPeerId, String fromPeerId,
                                                      JsonObject data, String reason, boolean fatal) { }
        @Override public void onDataChannelGetPeers(DataChannel dc) { getPeers.countDown(); }
        @Override public void onDataChannelMetaData(DataChannel dc, JsonObject metadata) { }
        @Override public void onDataChannelTimeout(DataChannel dc) { }
    }

    @Test
    public void peersConnectThroughSignalsAndExchangeMessages() throws Exception {
        P2pConfig config = new P2pConfig.Builder().build();
        Listener answering = new Listener();
        Listener offering = new Listener();
        DataChannel responder = new DataChannel("b", "a", false, config, answering, false, "ch", null, null);
        offering.remote.set(responder);
        DataChannel initiator = new DataChannel("a", "b", true, config, offering, false, "ch", null, null);
        answering.remote.set(initiator);

        assertTrue(offering.opened.await(10, TimeUnit.SECONDS));
        assertTrue(answering.opened.await(10, TimeUnit.SECONDS));
        assertTrue(initiator.sendJson(Collections.singletonMap("event", "GET_PEERS")));
        assertTrue(answering.getPeers.await(10, TimeUnit.SECONDS));
        initiator.close();
        responder.close();
    }
}
