/*
 * Runs two copies of the engine in one JVM, each loaded through its own class loader and started
 * through P2PUtils.initP2P, with a tracker listening on the port from the p2p_announce resource
 * and an AlraVoProxyTest.Origin serving HLS content and DASH content in two renditions. Each
 * Engine reaches its engine only by reflection, because its classes are not the test's classes,
 * and records what a dynamic-proxy statistics listener hears. A test plays a stream on the first
 * engine, opens it on the second, waits until both have signaling and list each other as peers,
 * then plays it on the second. It then checks that fewer than four segment requests per stream
 * reached the origin, and that the download, upload and on-screen figures agree. tearDown stops
 * both engines, then the origin, then the tracker.
 */
package com.alravo.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.utils.P2PUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import stubs.tracker.TrackerStub;

/**
 * Two engines, each started as the app starts it (P2PUtils with the announce setting), on one channel with the
 * tracker stand-in: they get peer ids, find each other and the second takes segments from the first.
 */
@RunWith(RobolectricTestRunner.class)
public class PeerSharingTest {

    /** Loads the engine and P2PUtils anew, so that two engines with their own singletons run side by side. */
    static final class OwnLoader extends ClassLoader {
        OwnLoader(ClassLoader parent) {
            super(parent);
        }

        @Override
        protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
            // Everything outside com.alravo. and names starting with P2PUtils' full name (so its
            // nested classes too) comes from the parent and is shared, such as the Android and
            // java.util types both sides use.
            if (!name.startsWith("com.alravo.") && !name.startsWith(P2PUtils.class.getName())) {
                return super.loadClass(name, resolve);
            }
            // The per-name lock and findLoadedClass keep each class defined once per loader;
            // defining it again would throw LinkageError.
            synchronized (getClassLoadingLock(name)) {
                Class<?> c = findLoadedClass(name);
                if (c != null) {
                    return c;
                }
                // The bytecode is read through the parent as a resource but defined here, so this
                // loader's copy has its own static fields and so its own singleton.
                try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
                    if (in == null) {
                        throw new ClassNotFoundException(name);
                    }
                    byte[] b = in.readAllBytes();
                    return defineClass(name, b, 0, b.length);
                } catch (IOException e) {
                    throw new ClassNotFoundException(name, e);
                }
            }
        }
    }

    /** One engine with what its statistics listener heard. */
    static final class Engine {
        final Object utils;
        final Object engine;
        final List<String> peers = new CopyOnWriteArrayList<>();
        final AtomicInteger httpKb = new AtomicInteger();
        final AtomicInteger p2pKb = new AtomicInteger();
        final AtomicInteger uploadKb = new AtomicInteger();
        volatile boolean serverConnected;

        Engine(Application app) throws Exception {
            // A fresh loader per Engine, so first and second each get separate P2PUtils and engine
            // singletons.
            ClassLoader loader = new OwnLoader(getClass().getClassLoader());
            // getInstance is static: call receives the Class and invokes the method with a null
            // target.
            utils = call(loader.loadClass(P2PUtils.class.getName()), "getInstance");
            // The app's start-up path runs first; the engine's instance is fetched only after it.
            call(utils, "initP2P", app);
            engine = call(loader.loadClass(AlraVo.class.getName()), "getInstance");
            // The listener interface has to come from this loader, because the engine only accepts
            // its own copy of the type.
            Class<?> type = loader.loadClass("com.alravo.core.p2p.P2pStatisticsListener");
            // A dynamic proxy is used instead of an anonymous class, since an anonymous class
            // would implement the test loader's interface; each callback adds its value to the
            // matching counter and returns null.
            call(engine, "addP2pStatisticsListener", Proxy.newProxyInstance(loader, new Class<?>[]{type}, (p, m, a) -> {
                switch (m.getName()) {
                    case "onHttpDownloaded": httpKb.addAndGet((Integer) a[0]); break;
                    case "onP2pDownloaded": p2pKb.addAndGet((Integer) a[0]); break;
                    case "onP2pUploaded": uploadKb.addAndGet((Integer) a[0]); break;
                    // Replaced rather than appended, so the list holds the latest report only.
                    case "onPeers": peers.clear(); peers.addAll((List<String>) a[0]); break;
                    case "onServerConnected": serverConnected = (Boolean) a[0]; break;
                    // Object methods that reach the proxy: equals compares identity, hashCode is 0
                    // and anything else, such as toString, returns a fixed string.
                    default: return m.getName().equals("equals") ? p == a[0] : m.getName().equals("hashCode") ? 0 : "listener";
                }
                return null;
            }));
        }

        String play(String url) throws Exception {
            return (String) call(engine, "parseStreamUrl", url);
        }

        String peerId() throws Exception {
            return (String) call(engine, "getPeerId");
        }

        /**
         * Picks the first public method with that name and argument count, without checking
         * parameter types, and calls it statically when given a Class; exceptions thrown by the
         * target arrive wrapped in InvocationTargetException.
         */
        static Object call(Object target, String name, Object... args) throws Exception {
            Class<?> type = target instanceof Class ? (Class<?>) target : target.getClass();
            for (Method m : type.getMethods()) {
                if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                    return m.invoke(target instanceof Class ? null : target, args);
                }
            }
            throw new NoSuchMethodException(name);
        }
    }

    private AlraVoProxyTest.Origin origin;
    private Engine first;
    private Engine second;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The tracker binds the port named in the app's announce resource, so the engines find it
        // with their normal configuration.
        TrackerStub.start(Uri.parse(app.getString(R.string.p2p_announce)).getPort());
        origin = new AlraVoProxyTest.Origin();
        // Four 10 s segments of 300 KB each, 1200 KB in all, which is the total the HLS test waits
        // for.
        StringBuilder playlist = new StringBuilder("#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:0\n");
        for (int i = 0; i < 4; i++) {
            playlist.append("#EXTINF:10.0,\nseg").append(i).append(".ts\n");
            origin.files.put("/hls/seg" + i + ".ts", segment(i, 300 * 1024));
            // Seeds 10+i and 20+i make the same segment number differ between v0 and v1; numbering
            // starts at 1 to match startNumber.
            origin.files.put("/dash/v0/seg-" + (i + 1) + ".m4s", segment(10 + i, 200 * 1024));
            origin.files.put("/dash/v1/seg-" + (i + 1) + ".m4s", segment(20 + i, 300 * 1024));
        }
        origin.files.put("/hls/index.m3u8", playlist.append("#EXT-X-ENDLIST\n").toString().getBytes(StandardCharsets.UTF_8));
        // $RepresentationID$ places each rendition's segments under v0/ or v1/; 40 s at 10 s per
        // segment gives 4 segments per rendition.
        origin.files.put("/dash/stream.mpd", ("<?xml version=\"1.0\"?>\n"
                + "<MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" type=\"static\" mediaPresentationDuration=\"PT40S\">\n"
                + " <Period>\n  <AdaptationSet mimeType=\"video/mp4\">\n"
                + "   <SegmentTemplate media=\"$RepresentationID$/seg-$Number$.m4s\" startNumber=\"1\" duration=\"10\" timescale=\"1\"/>\n"
                + "   <Representation id=\"v0\" bandwidth=\"500000\"/>\n"
                + "   <Representation id=\"v1\" bandwidth=\"900000\"/>\n"
                + "  </AdaptationSet>\n </Period>\n</MPD>\n").getBytes(StandardCharsets.UTF_8));
        // Both engines start only after the tracker and origin are listening.
        first = new Engine(app);
        second = new Engine(app);
    }

    @After
    public void tearDown() throws Exception {
        Engine.call(first.engine, "stopP2p");
        Engine.call(second.engine, "stopP2p");
        origin.stop();
        TrackerStub.stop();
    }

    /**
     * Same scheme as in AlraVoProxyTest but with step 7: byte i is (i*7 + seed) mod 256, e.g. seed
     * 0 gives 0, 7, 14.
     */
    private static byte[] segment(int seed, int size) {
        byte[] b = new byte[size];
        for (int i = 0; i < size; i++) {
            b[i] = (byte) (i * 7 + seed);
        }
        return b;
    }

    private static void waitFor(String what, BooleanSupplier condition) throws Exception {
        // 20 s limit; each pass runs the pending main-looper tasks, where the listener callbacks
        // land, then sleeps 20 ms.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Both engines have ids from the tracker, their signaling is open and each lists the other as a peer. */
    private void waitForPeers() throws Exception {
        waitFor("peers", () -> {
            try {
                return first.serverConnected && second.serverConnected
                        && first.peers.contains(second.peerId()) && second.peers.contains(first.peerId());
            } catch (Exception e) {
                // The supplier cannot throw checked exceptions, so a reflective failure is
                // rethrown unchecked and ends the wait at once.
                throw new RuntimeException(e);
            }
        });
        // Ids must be non-empty and distinct, otherwise the contains checks could pass with an
        // engine matching itself.
        assertFalse(first.peerId().isEmpty());
        assertFalse(first.peerId().equals(second.peerId()));
    }

    /**
     * Sums the hit counters of every path under a prefix, e.g. /hls/seg covers seg0.ts to seg3.ts.
     */
    private int originHits(String prefix) {
        return origin.hits.entrySet().stream().filter(e -> e.getKey().startsWith(prefix))
                .mapToInt(e -> e.getValue().get()).sum();
    }

    /** Plays every segment of the HLS stream through the engine's proxy and checks each against the origin. */
    private void playHls(Engine engine) throws Exception {
        String local = engine.play(origin.url("/hls/index.m3u8"));
        // Same filter as AlraVoProxyTest.mediaLines, which is private there.
        String[] media = Arrays.stream(new String(AlraVoProxyTest.get(local), StandardCharsets.UTF_8).split("\n"))
                .filter(l -> !l.isEmpty() && !l.startsWith("#")).toArray(String[]::new);
        for (int i = 0; i < media.length; i++) {
            assertArrayEquals(origin.files.get("/hls/seg" + i + ".ts"), AlraVoProxyTest.get(media[i]));
        }
    }

    /**
     * The second viewer of an HLS stream takes segments from the first. Two screens registered in turn: the one
     * showing counts each kilobyte from peers once, the other is dropped.
     */
    @Test
    public void secondViewerOfAnHlsStreamTakesSegmentsFromTheFirst() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TextView[] texts = new TextView[6];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = new TextView(app);
        }
        // Two screens are registered on the second engine's P2PUtils in turn; the assertions below
        // expect the later one's texts[4] to show the P2P megabytes and the earlier one's texts[1]
        // to stay at 0MB.
        Engine.call(second.utils, "onCreate", app, texts[0], new ImageView(app), false, texts[1], texts[2]);
        Engine.call(second.utils, "onCreate", app, texts[3], new ImageView(app), false, texts[4], texts[5]);
        // The first engine fetches all four segments from the origin and so holds them.
        playHls(first);
        // Only the playlist is fetched here; the segments are requested after both engines see
        // each other.
        AlraVoProxyTest.get(second.play(origin.url("/hls/index.m3u8")));
        waitForPeers();
        // Hits are read before the second playback so only its origin requests are measured; fewer
        // than 4 means at least one segment came from the peer.
        int before = originHits("/hls/seg");
        playHls(second);
        assertTrue(originHits("/hls/seg") - before < 4);
        // 4 * 300 = 1200 KB: every kilobyte the second engine delivered came from HTTP or from the
        // peer with none counted twice, and the first must have reported some upload.
        waitFor("all figures", () -> second.httpKb.get() + second.p2pKb.get() == 4 * 300 && first.uploadKb.get() > 0);
        assertTrue(second.p2pKb.get() > 0);
        // Shown in MB with one decimal, e.g. 512 KB gives 0.5MB.
        assertEquals(String.format("%.1fMB", second.p2pKb.get() / 1024.0), texts[4].getText().toString());
        assertEquals("0MB", texts[1].getText().toString());
        // The earlier screen's texts[3] still shows the connect string from the resources.
        assertEquals(app.getString(R.string.p2p_connect), texts[3].getText().toString());
    }

    /** Plays every segment of both DASH renditions through the engine's proxy and checks each against the origin. */
    private void playDash(String mpd) throws Exception {
        // Both renditions, segments 1 to 4, each fetched by replacing stream.mpd in the local
        // manifest URL with rendition/seg-i.m4s.
        for (String rendition : new String[]{"v0/", "v1/"}) {
            for (int i = 1; i <= 4; i++) {
                String path = rendition + "seg-" + i + ".m4s";
                assertArrayEquals(origin.files.get("/dash/" + path), AlraVoProxyTest.get(mpd.replace("stream.mpd", path)));
            }
        }
    }

    /**
     * A viewer who joins a DASH stream after the first holds every segment of both renditions is told of them and
     * takes segments of each rendition from it.
     */
    @Test
    public void lateViewerOfADashStreamTakesSegmentsTheFirstHolds() throws Exception {
        String firstMpd = first.play(origin.url("/dash/stream.mpd"));
        // The manifest is fetched through the proxy before any segment; segment URLs are derived
        // from its local URL.
        AlraVoProxyTest.get(firstMpd);
        playDash(firstMpd);
        String secondMpd = second.play(origin.url("/dash/stream.mpd"));
        AlraVoProxyTest.get(secondMpd);
        waitForPeers();
        // Counted per rendition, so each rendition must take at least one segment from the first
        // engine.
        int before0 = originHits("/dash/v0/");
        int before1 = originHits("/dash/v1/");
        playDash(secondMpd);
        assertTrue(originHits("/dash/v0/") - before0 < 4);
        assertTrue(originHits("/dash/v1/") - before1 < 4);
        // a segment past the manifest gets the origin's 404, not the error body as a segment
        URL missing = new URL(secondMpd.replace("stream.mpd", "v1/seg-9.m4s"));
        assertEquals(404, ((HttpURLConnection) missing.openConnection()).getResponseCode());
        // Waits until the second engine's P2P download equals the first engine's upload, the two
        // sides of the same transfers.
        waitFor("P2P figures", () -> second.p2pKb.get() > 0 && second.p2pKb.get() == first.uploadKb.get());
    }
}
