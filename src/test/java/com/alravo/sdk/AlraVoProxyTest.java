/*
 * Runs the engine under Robolectric against a NanoHTTPD server on a loopback port, and checks that
 * HLS playlist and DASH manifest URLs passed to parseStreamUrl come back pointing at a local proxy
 * that serves the origin's exact bytes. setUp fills the Origin's file map and then initialises the
 * engine with P2P enabled. Each test turns a source URL into a local one, fetches it with get,
 * takes the media lines from the returned playlist and compares each body with the file map.
 * Origin hit counts show how many whole-file requests actually reached the server, and tearDown
 * stops the engine before the origin.
 */
package com.alravo.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alravo.core.p2p.P2pConfig;
import com.alravo.core.p2p.P2pStatisticsListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import fi.iki.elonen.NanoHTTPD;

/**
 * The engine's proxy against a local origin: HLS and DASH streams are rewritten to 127.0.0.1 and
 * served through the proxy with the origin's bytes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlraVoProxyTest {

    /**
     * A loopback origin serving fixed files; paths under /chunked/ are sent without Content-Length.
     * It counts the whole-file requests of each path.
     */
    static class Origin extends NanoHTTPD {
        /**
         * Keyed by the request path as getUri returns it, e.g. /vod/seg0.ts; entries can be added
         * after start because serve looks the path up on every request, and PeerSharingTest fills
         * it as well.
         */
        final Map<String, byte[]> files = new HashMap<>();
        /**
         * Incremented from NanoHTTPD's request threads, hence a concurrent map with atomic
         * counters; a path gets its entry on its first counted request.
         */
        final Map<String, AtomicInteger> hits = new ConcurrentHashMap<>();

        Origin() throws IOException {
            // Port 0 lets the system pick a free port, which url reads back through
            // getListeningPort.
            super("127.0.0.1", 0);
            // A 5000 ms socket read timeout, and the listener runs as a daemon thread so it cannot
            // keep the JVM alive.
            start(5000, true);
        }

        String url(String path) {
            return "http://127.0.0.1:" + getListeningPort() + path;
        }

        /**
         * Returns 0 for a path never requested rather than failing on the absent entry.
         */
        int hits(String path) {
            AtomicInteger n = hits.get(path);
            return n == null ? 0 : n.get();
        }

        @Override
        public Response serve(IHTTPSession session) {
            String path = session.getUri();
            // NanoHTTPD stores header names in lower case, so this matches a Range header however
            // the client spelled it.
            if (!session.getHeaders().containsKey("range")) {
                // the engine's one-byte range probe is not counted
                hits.computeIfAbsent(path, k -> new AtomicInteger()).incrementAndGet();
            }
            // Checked after counting, so requests for missing files still raise the hit count.
            byte[] data = files.get(path);
            if (data == null) {
                // a missing file is answered as the backend does, with a JSON error body
                return newFixedLengthResponse(Response.Status.NOT_FOUND, "application/json", "{}");
            }
            // The type follows the extension only; everything else, including the .m4s DASH
            // segments, is labelled video/mp2t.
            String type = path.endsWith(".m3u8") ? "application/vnd.apple.mpegurl"
                    : path.endsWith(".mpd") ? "application/dash+xml" : "video/mp2t";
            // A chunked response carries no Content-Length, which is the case the second test
            // exercises.
            if (path.startsWith("/chunked/")) {
                return newChunkedResponse(Response.Status.OK, type, new ByteArrayInputStream(data));
            }
            // Fixed length gives the client the full size up front, e.g. 153600 bytes for
            // /vod/seg0.ts.
            return newFixedLengthResponse(Response.Status.OK, type, new ByteArrayInputStream(data), data.length);
        }
    }

    private Origin origin;

    /**
     * Deterministic filler: byte i is (i*31 + seed) truncated to 8 bits, e.g. seed 1 gives 1, 32,
     * 63, ..., so segments of equal size still differ by seed.
     */
    private static byte[] segment(int seed, int size) {
        byte[] b = new byte[size];
        for (int i = 0; i < size; i++) {
            b[i] = (byte) (i * 31 + seed);
        }
        return b;
    }

    /**
     * Reads the body until the stream ends; getInputStream throws on a 4xx or 5xx status, which is
     * why the 404 checks use getResponseCode instead.
     */
    static byte[] get(String url) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // Only the read timeout is set, at 20 s; connecting uses the default.
        c.setReadTimeout(20000);
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            // Runs even when reading throws, so no connection is left open.
            c.disconnect();
        }
    }

    @Before
    public void setUp() throws IOException {
        origin = new Origin();
        // Two 4-second segments with relative URIs, resolved against /vod/ or /chunked/ by whoever
        // rewrites them.
        String playlist = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:4\n#EXT-X-MEDIA-SEQUENCE:0\n"
                + "#EXTINF:4.0,\nseg0.ts\n#EXTINF:4.0,\nseg1.ts\n#EXT-X-ENDLIST\n";
        origin.files.put("/vod/index.m3u8", playlist.getBytes(StandardCharsets.UTF_8));
        origin.files.put("/vod/seg0.ts", segment(1, 150 * 1024));
        origin.files.put("/vod/seg1.ts", segment(2, 100 * 1024));
        // The chunked playlist also lists seg1.ts, but only seg0 is stored under /chunked/, so
        // seg1 answers 404.
        origin.files.put("/chunked/index.m3u8", playlist.getBytes(StandardCharsets.UTF_8));
        origin.files.put("/chunked/seg0.ts", segment(3, 70 * 1024));
        // A static manifest of 4 s with 2 s segments starting at number 1, i.e. seg-1 and seg-2;
        // only seg-1.m4s is stored.
        String mpd = "<?xml version=\"1.0\"?>\n"
                + "<MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" type=\"static\" mediaPresentationDuration=\"PT4S\">\n"
                + " <Period>\n  <AdaptationSet mimeType=\"video/mp4\">\n"
                + "   <SegmentTemplate media=\"seg-$Number$.m4s\" startNumber=\"1\" duration=\"2\" timescale=\"1\"/>\n"
                + "   <Representation id=\"v0\" bandwidth=\"500000\"/>\n"
                + "  </AdaptationSet>\n </Period>\n</MPD>\n";
        origin.files.put("/dash/stream.mpd", mpd.getBytes(StandardCharsets.UTF_8));
        origin.files.put("/dash/seg-1.m4s", segment(4, 90 * 1024));
        // Runs after the origin holds its files; the tests then reach this engine through
        // getInstance.
        AlraVo.init(RuntimeEnvironment.getApplication(), "test-token",
                new P2pConfig.Builder().p2pEnabled(true).build());
    }

    @After
    public void tearDown() {
        AlraVo.getInstance().stopP2p();
        origin.stop();
    }

    /**
     * Keeps the URI lines of a playlist, meaning non-empty lines not starting with #; for the VOD
     * playlist these are the two segment URLs in order.
     */
    private static String[] mediaLines(String playlist) {
        return java.util.Arrays.stream(playlist.split("\n")).filter(l -> !l.isEmpty() && !l.startsWith("#"))
                .toArray(String[]::new);
    }

    @Test
    public void hlsAndDashGoThroughTheLocalProxyAndStartAgainAfterStop() throws Exception {
        // Sum of the KB values from onHttpDownloaded across both segments.
        AtomicInteger httpKb = new AtomicInteger();
        AlraVo.getInstance().addP2pStatisticsListener(new P2pStatisticsListener() {
            @Override public void onHttpDownloaded(int value) { httpKb.addAndGet(value); }
            @Override public void onP2pDownloaded(int value, int speed) { }
            @Override public void onP2pUploaded(int value, int speed) { }
            @Override public void onPeers(List<String> peers) { }
            @Override public void onServerConnected(boolean connected) { }
        });

        String source = origin.url("/vod/index.m3u8");
        // The local URL keeps the origin path but replaces host and port with the proxy's.
        String local = AlraVo.getInstance().parseStreamUrl(source);
        assertTrue(local, local.startsWith("http://127.0.0.1:"));
        assertNotEquals(source, local);
        assertTrue(local.endsWith("/vod/index.m3u8"));

        String playlist = new String(get(local), StandardCharsets.UTF_8);
        String[] media = mediaLines(playlist);
        assertEquals(2, media.length);
        // Everything in the local URL before /vod/, that is scheme, loopback host and proxy port.
        String proxyOrigin = local.substring(0, local.indexOf("/vod/"));
        for (int i = 0; i < media.length; i++) {
            assertTrue(media[i], media[i].startsWith(proxyOrigin));
            // Segment i of the rewritten playlist must equal /vod/seg{i}.ts byte for byte.
            assertArrayEquals(origin.files.get("/vod/seg" + i + ".ts"), get(media[i]));
        }
        // the HTTP bytes are reported, in KB, on the main thread once each segment is read through
        long deadline = System.currentTimeMillis() + 10000;
        // 250 KB is 150 + 100 for the two segments; the loop idles the main looper because the
        // listener is called there, and it stops after 10 s so a missing report fails the assert
        // instead of hanging.
        while (httpKb.get() < 250 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(250, httpKb.get());

        // a DASH manifest and its media go through the proxy as well
        String mpdLocal = AlraVo.getInstance().parseStreamUrl(origin.url("/dash/stream.mpd"));
        assertTrue(mpdLocal, mpdLocal.startsWith("http://127.0.0.1:"));
        assertArrayEquals(origin.files.get("/dash/stream.mpd"), get(mpdLocal));
        // The manifest comes back unchanged, so the segment URL is built by hand from the
        // manifest's local URL.
        String segLocal = mpdLocal.replace("stream.mpd", "seg-1.m4s");
        assertArrayEquals(origin.files.get("/dash/seg-1.m4s"), get(segLocal));
        // Exactly one counted request: the engine fetched seg-1 once on the client's behalf, and
        // any range probe is left out of the count.
        assertEquals(1, origin.hits("/dash/seg-1.m4s"));

        // any other URL is handed back unchanged
        assertEquals(origin.url("/movie.mp4"), AlraVo.getInstance().parseStreamUrl(origin.url("/movie.mp4")));

        // After stopP2p the same call must bring the proxy up again and still serve seg1
        // correctly.
        AlraVo.getInstance().stopP2p();
        String again = AlraVo.getInstance().parseStreamUrl(source);
        assertTrue(again.startsWith("http://127.0.0.1:"));
        String[] mediaAgain = mediaLines(new String(get(again), StandardCharsets.UTF_8));
        assertArrayEquals(origin.files.get("/vod/seg1.ts"), get(mediaAgain[1]));
    }

    /**
     * An origin answer without Content-Length is streamed by the scheduler, not fetched twice; a listed segment
     * that the origin lacks gets its 404.
     */
    @Test
    public void segmentWithoutContentLengthIsServedFromOneOriginRequest() throws Exception {
        String local = AlraVo.getInstance().parseStreamUrl(origin.url("/chunked/index.m3u8"));
        String[] media = mediaLines(new String(get(local), StandardCharsets.UTF_8));
        assertArrayEquals(origin.files.get("/chunked/seg0.ts"), get(media[0]));
        // Exactly one whole-file request for seg0 reached the origin, although the answer had no
        // length to read up front.
        assertEquals(1, origin.hits("/chunked/seg0.ts"));
        // the playlist lists seg1, which the origin lacks: its 404 is passed on, not the error body as a segment
        assertEquals(404, ((HttpURLConnection) new URL(media[1]).openConnection()).getResponseCode());
    }

    /**
     * An audio rendition named by the master playlist has its own media playlist whose sequence numbers
     * start at 0 like the video's: each rendition's segments are served with their own bytes.
     */
    @Test
    public void segmentsOfAnAudioRenditionAndOfTheVideoKeepTheirOwnBytes() throws Exception {
        // A relative audio URI inside a tag attribute and a relative variant URI on its own line;
        // both have to be rewritten.
        origin.files.put("/multi/master.m3u8", ("#EXTM3U\n"
                + "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"aud\",NAME=\"English\",DEFAULT=YES,URI=\"audio.m3u8\"\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=800000,AUDIO=\"aud\"\nvideo.m3u8\n").getBytes(StandardCharsets.UTF_8));
        origin.files.put("/multi/audio.m3u8", ("#EXTM3U\n#EXT-X-TARGETDURATION:4\n#EXT-X-MEDIA-SEQUENCE:0\n"
                + "#EXTINF:4.0,\na0.ts\n#EXT-X-ENDLIST\n").getBytes(StandardCharsets.UTF_8));
        origin.files.put("/multi/video.m3u8", ("#EXTM3U\n#EXT-X-TARGETDURATION:4\n#EXT-X-MEDIA-SEQUENCE:0\n"
                + "#EXTINF:4.0,\nv0.ts\n#EXT-X-ENDLIST\n").getBytes(StandardCharsets.UTF_8));
        origin.files.put("/multi/a0.ts", segment(5, 20 * 1024));
        origin.files.put("/multi/v0.ts", segment(6, 80 * 1024));

        String local = AlraVo.getInstance().parseStreamUrl(origin.url("/multi/master.m3u8"));
        String master = new String(get(local), StandardCharsets.UTF_8);
        String proxyOrigin = local.substring(0, local.indexOf("/multi/"));
        // The URI attribute in the #EXT-X-MEDIA tag must be rewritten to the proxy too, not only
        // the plain URI lines.
        assertTrue(master, master.contains("URI=\"" + proxyOrigin + "/multi/audio.m3u8\""));
        String audio = mediaLines(new String(get(proxyOrigin + "/multi/audio.m3u8"), StandardCharsets.UTF_8))[0];
        // mediaLines of the master yields only video.m3u8, because the audio URI sits inside a #
        // tag line.
        String video = mediaLines(new String(get(mediaLines(master)[0]), StandardCharsets.UTF_8))[0];
        // a0 and v0 both have sequence 0 in their own playlists; seeds 5 and 6 and sizes of 20 and
        // 80 KB show whether one was served in place of the other.
        assertArrayEquals(origin.files.get("/multi/a0.ts"), get(audio));
        assertArrayEquals(origin.files.get("/multi/v0.ts"), get(video));
    }
}
