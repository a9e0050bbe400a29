package com.alravo.core.p2p;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alravo.core.download.SegmentWaiter;
import com.alravo.core.segment.SegmentBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import kotlin.jvm.internal.Ref;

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

    /** Synthesizers no longer keep one timer thread each. */
    @Test
    public void synthesizersShareOneTimerThread() {
        int before = Thread.getAllStackTraces().size();
        for (int i = 0; i < 30; i++) {
            synthesizer(new BandwidthEstimator(), i).scheduleTimeout(60_000);
        }
        assertTrue(Thread.getAllStackTraces().size() - before < 5);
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
}
