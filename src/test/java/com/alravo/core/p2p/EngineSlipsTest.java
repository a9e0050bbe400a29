package com.alravo.core.p2p;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alravo.core.download.SegmentWaiter;
import com.alravo.core.segment.SegmentBase;
import com.alravo.core.tracking.P2pTracker;
import com.alravo.sdk.HlsProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Ref;
import stubs.backend.BackendStub;

/** The slips of the segment paths that gave wrong results. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EngineSlipsTest {

    private static final SynthesizerListener NO_LISTENER = new SynthesizerListener() {
        @Override public void onSynthesizerAbort(PieceMessage piece) { }
        @Override public void onSynthesizerError(PieceMessage piece, SegmentBase segment) { }
        @Override public void onSynthesizerOutput(SegmentBase segment, SynthesizerStats info) { }
    };

    private static Synthesizer synthesizer(BandwidthEstimator estimator, long sn) {
        return new Synthesizer(estimator, new P2pConfig.Builder().build(), sn, 0, "0-" + sn,
                false, NO_LISTENER, null);
    }

    /** A segment delivered before the scheduler starts waiting is returned at once, not after the timeout. */
    @Test
    public void segmentDeliveredBeforeTheWaitIsNotLost() {
        SegmentWaiter waiter = SegmentWaiter.Companion.getRegistry().register("0-7");
        SegmentBase segment = new SegmentBase(7, "0-7", 0, "http://127.0.0.1/seg7.ts");
        SegmentWaiter.Companion.getRegistry().deliver("0-7", segment);
        long start = System.currentTimeMillis();
        assertSame(segment, waiter.awaitSegment(10_000));
        assertTrue(System.currentTimeMillis() - start < 2_000);
    }

    /** Each segment's synthesizer has a timer thread, which ends when the synthesizer is destroyed. */
    @Test
    public void aDestroyedSynthesizersTimerThreadEnds() throws Exception {
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        Synthesizer syn = synthesizer(new BandwidthEstimator(), 9);
        Set<Thread> timers = new HashSet<>(Thread.getAllStackTraces().keySet());
        timers.removeAll(before);
        timers.removeIf(t -> !t.getName().startsWith("Timer-"));
        assertEquals(1, timers.size());
        syn.destroy();
        Thread timer = timers.iterator().next();
        timer.join(5_000);
        assertFalse(timer.isAlive());
    }

    /** An HTTP range load that completes within the same millisecond no longer divides by zero. */
    @Test
    public void rangeLoadUnderOneMillisecondIsAccepted() {
        BandwidthEstimator estimator = new BandwidthEstimator();
        Synthesizer syn = synthesizer(estimator, 3);
        SegmentBase segment = new SegmentBase(3, "0-3", 0, "http://127.0.0.1/seg3.ts");
        for (int i = 0; i < 20; i++) {
            new SegmentLoaderCallback2(syn, segment, System.currentTimeMillis(), "bytes=0-", 3, new Ref.IntRef())
                    .onResponse(new byte[64_000], "video/mp2t");
        }
        assertTrue(estimator.getEstimatedSpeed() > 0);
    }

    /**
     * The origin answers the engine's range probe with 206, so a peer load that stalls after two of its four chunks
     * is finished by an HTTP range of the bytes still missing.
     */
    @Test
    public void stalledPeerLoadFinishesThroughAnHttpRange() throws Exception {
        byte[] data = new byte[200_000];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (i * 13);
        }
        BackendStub.handle("/stall/seg5.ts", r -> new BackendStub.Answer(200, "video/mp2t", data));
        BackendStub.start();
        String url = BackendStub.baseUrl() + "/stall/seg5.ts";
        P2pConfig config = new P2pConfig.Builder().build();
        P2pTracker.setEnabled(false);
        HlsProxy.Companion.init("test-token", config).performRangeRequest(url);
        for (int i = 0; i < 500 && !P2pTracker.getEnabled(); i++) {
            Thread.sleep(20);
        }
        SegmentBase segment = new SegmentBase(5, "0-5", 0, url);
        CompletableFuture<byte[]> output = new CompletableFuture<>();
        Synthesizer syn = new Synthesizer(new BandwidthEstimator(), config, 5, 0, "0-5", P2pTracker.getEnabled(),
                new SynthesizerListener() {
                    @Override public void onSynthesizerAbort(PieceMessage piece) { output.complete(null); }
                    @Override public void onSynthesizerError(PieceMessage piece, SegmentBase s) { output.complete(null); }
                    @Override public void onSynthesizerOutput(SegmentBase s, SynthesizerStats info) { output.complete(s.getBuffer()); }
                }, new SynthesizerExtra(segment, 300));
        DataChannel peer = new DataChannel("a", "b", false, config, null, false, "ch", null, null);
        syn.setPrimaryChannel(peer);
        syn.onPiece(peer, new PieceMessage(5, "0-5", 0, data.length, 4, false));
        syn.receivePieceData(false, 1, ByteBuffer.wrap(Arrays.copyOfRange(data, 0, 64_000)), true);
        syn.receivePieceData(false, 2, ByteBuffer.wrap(Arrays.copyOfRange(data, 64_000, 128_000)), true);
        syn.scheduleTimeout(200);
        try {
            assertArrayEquals(data, output.get(10, TimeUnit.SECONDS));
            assertEquals("bytes=128000-", BackendStub.lastRequest("/stall/seg5.ts").header("range"));
        } finally {
            peer.close();
            BackendStub.stop();
        }
    }
}
