/*
 * Stand-in for ijkplayer's IjkMediaPlayer (tv.danmaku.ijk.media.player): the real one is a native
 * FFmpeg player that Maven Central does not serve. This one decodes nothing. It opens the URL it is
 * given (http(s) or a local file), reads HLS playlists (master -> first variant, media playlists,
 * live reloads) and their segments, and fires the listeners on the main looper from what it read:
 * prepared once the playlist and the first data arrived, RENDERING_START once started, buffering
 * updates every second while prepared, completion at the end of a finite stream, and an error
 * (what = -10000, extra = the HTTP status, or MEDIA_ERROR_IO when the connection fails) otherwise.
 * Position advances with the clock while playing; the speed is the bytes read over the last seconds;
 * tracks come from the playlist (variant = video, EXT-X-MEDIA AUDIO/SUBTITLES with their LANGUAGE);
 * recording appends the media bytes to the given file as they play (each segment once the position
 * reaches it, a local file as it is read); playlists are not media.
 */
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tv.danmaku.ijk.media.player.misc.ITrackInfo;
import tv.danmaku.ijk.media.player.misc.IjkTrackInfo;

public class IjkMediaPlayer implements IMediaPlayer {
    /** "what" of an error that comes from reading the source; "extra" then carries the HTTP status. */
    public static final int MEDIA_ERROR_SOURCE = -10000;
    private static final String TAG = "IjkMediaPlayer";

    private static final long BUFFER_AHEAD_MS = 10000;
    private static final Pattern ATTR = Pattern.compile("([A-Z0-9-]+)=(\"[^\"]*\"|[^,]*)");

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Object mToken = new Object();
    private final Object mLock = new Object();

    private volatile String mDataSource;
    private volatile String mRealUrl;
    private OnPreparedListener mOnPreparedListener;
    private OnCompletionListener mOnCompletionListener;
    private OnBufferingUpdateListener mOnBufferingUpdateListener;
    private OnSeekCompleteListener mOnSeekCompleteListener;
    private OnErrorListener mOnErrorListener;
    private OnInfoListener mOnInfoListener;

    private Thread mThread;
    private volatile boolean mReleased;
    private volatile boolean mPrepared;
    private volatile boolean mPlaying;
    private volatile boolean mCompleted;
    private boolean mRenderingStartSent;

    // playback clock: position = mPositionBase (+ time since mClockBase while playing)
    private long mPositionBase;
    private long mClockBase;

    // what the playlist said
    private volatile long mDurationMs;
    private volatile boolean mFinite;
    private volatile int mVideoWidth;
    private volatile int mVideoHeight;
    private final List<IjkTrackInfo> mTracks = new ArrayList<>();
    private final int[] mSelected = {-1, -1, -1, -1};

    // bytes read: {time, bytes}
    private final ArrayDeque<long[]> mSamples = new ArrayDeque<>();
    private volatile long mSpeedWindowMs = 3000;
    private volatile int mSeeks;

    private OutputStream mRecord;
    // segments read ahead, not yet played (player thread only): {position where they start (ms), bytes}
    private final ArrayDeque<Object[]> mUnplayed = new ArrayDeque<>();

    public IjkMediaPlayer() {
    }

    public static void loadLibrariesOnce(IjkLibLoader libLoader) {
        // nothing native to load
    }

    public static void native_profileBegin(String libName) {
    }

    public static void native_profileEnd() {
    }

    @Override
    public void setDataSource(String path) {
        mDataSource = path;
        mRealUrl = path;
    }

    /** The surface to draw into; this stand-in decodes nothing, so it draws nothing there. */
    public void setDisplay(SurfaceHolder sh) {
    }

    @Override
    public String getDataSource() {
        return mDataSource;
    }

    @Override
    public String getRealUrl() {
        return mRealUrl;
    }

    @Override
    public void prepareAsync() {
        if (mDataSource == null) throw new IllegalStateException("no data source");
        synchronized (mLock) {
            if (mThread != null) return;
            mThread = new Thread(this::run, "IjkMediaPlayer-standin");
            mThread.setDaemon(true);
            mThread.start();
        }
    }

    @Override
    public void start() {
        synchronized (mLock) {
            if (mPlaying) return;
            if (mCompleted) {
                mCompleted = false;
                mPositionBase = 0;
            }
            mClockBase = System.currentTimeMillis();
            mPlaying = true;
            if (mPrepared && !mRenderingStartSent) {
                mRenderingStartSent = true;
                post(() -> {
                    if (mOnInfoListener != null) mOnInfoListener.onInfo(this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
                });
            }
            mLock.notifyAll();
        }
    }

    @Override
    public void pause() {
        synchronized (mLock) {
            if (!mPlaying) return;
            mPositionBase = positionLocked();
            mPlaying = false;
            mLock.notifyAll();
        }
    }

    @Override
    public void stop() {
        pause();
    }

    @Override
    public void release() {
        synchronized (mLock) {
            mReleased = true;
            mPlaying = false;
            mLock.notifyAll();
            if (mThread != null) mThread.interrupt();
        }
        mMainHandler.removeCallbacksAndMessages(mToken);
        stopRecord();
    }

    @Override
    public void seekTo(long msec) {
        synchronized (mLock) {
            long pos = Math.max(0, msec);
            if (mFinite && mDurationMs > 0) pos = Math.min(pos, mDurationMs);
            mPositionBase = pos;
            mClockBase = System.currentTimeMillis();
            mCompleted = false;
            mSeeks++;
            mLock.notifyAll();
        }
        post(() -> {
            if (mOnSeekCompleteListener != null) mOnSeekCompleteListener.onSeekComplete(this);
        });
    }

    @Override
    public boolean isPlaying() {
        return mPlaying;
    }

    @Override
    public long getCurrentPosition() {
        synchronized (mLock) {
            return positionLocked();
        }
    }

    private long positionLocked() {
        long pos = mPositionBase;
        if (mPlaying) pos += System.currentTimeMillis() - mClockBase;
        if (mFinite && mDurationMs > 0 && pos > mDurationMs) pos = mDurationMs;
        return pos;
    }

    @Override
    public long getDuration() {
        return mFinite ? mDurationMs : 0;
    }

    @Override
    public int getVideoWidth() {
        return mVideoWidth;
    }

    @Override
    public int getVideoHeight() {
        return mVideoHeight;
    }

    /** Bytes per second read from the source over the last few seconds. */
    public long getTcpSpeed() {
        synchronized (mSamples) {
            long now = System.currentTimeMillis();
            while (!mSamples.isEmpty() && now - mSamples.peekFirst()[0] > mSpeedWindowMs) mSamples.pollFirst();
            long bytes = 0;
            for (long[] s : mSamples) bytes += s[1];
            return bytes * 1000 / mSpeedWindowMs;
        }
    }

    @Override
    public ITrackInfo[] getTrackInfo() {
        synchronized (mTracks) {
            return mTracks.toArray(new ITrackInfo[0]);
        }
    }

    public int getSelectedTrack(int trackType) {
        if (trackType < 0 || trackType >= mSelected.length) return -1;
        synchronized (mTracks) {
            return mSelected[trackType];
        }
    }

    public void selectTrack(int track) {
        synchronized (mTracks) {
            if (track < 0 || track >= mTracks.size()) return;
            mSelected[mTracks.get(track).getTrackType()] = track;
        }
    }

    public void deselectTrack(int track) {
        synchronized (mTracks) {
            if (track < 0 || track >= mTracks.size()) return;
            int type = mTracks.get(track).getTrackType();
            if (mSelected[type] == track) mSelected[type] = -1;
        }
    }

    public boolean startRecord(String path) {
        synchronized (mSamples) {
            if (mRecord != null) return true;
            try {
                File file = new File(path);
                if (file.getParentFile() != null) file.getParentFile().mkdirs();
                mRecord = new FileOutputStream(file, true);
                return true;
            } catch (IOException e) {
                return false;
            }
        }
    }

    public void stopRecord() {
        synchronized (mSamples) {
            if (mRecord == null) return;
            try {
                mRecord.close();
            } catch (IOException ignored) {
            }
            mRecord = null;
        }
    }

    public boolean isRecording() {
        synchronized (mSamples) {
            return mRecord != null;
        }
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        mOnBufferingUpdateListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        mOnSeekCompleteListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        mOnInfoListener = listener;
    }

    // ---------------------------------------------------------------------------------------------

    private void post(Runnable r) {
        if (mReleased) return;
        mMainHandler.postAtTime(() -> {
            if (!mReleased) r.run();
        }, mToken, android.os.SystemClock.uptimeMillis());
    }

    private static final class HttpStatusException extends IOException {
        final int status;

        HttpStatusException(int status) {
            super("HTTP " + status);
            this.status = status;
        }
    }

    private static final class Segment {
        final String url;
        final long startMs;
        final long durationMs;
        final long sequence;

        Segment(String url, long startMs, long durationMs, long sequence) {
            this.url = url;
            this.startMs = startMs;
            this.durationMs = durationMs;
            this.sequence = sequence;
        }
    }

    private static final class MediaPlaylist {
        final List<Segment> segments = new ArrayList<>();
        boolean endList;
        long targetDurationMs = 2000;
    }

    private void run() {
        try {
            String source = mDataSource;
            if (source.startsWith("/") || source.startsWith("file:")) {
                playFile(source.startsWith("file:") ? new File(new URL(source).getPath()) : new File(source));
                return;
            }
            String body = new String(fetch(source, true, -1), StandardCharsets.UTF_8);
            if (!body.startsWith("#EXTM3U")) {
                // a progressive stream: what was read is the whole of it
                mFinite = true;
                prepared();
                waitPlayingToEnd();
                return;
            }
            String mediaUrl = mRealUrl;
            if (body.contains("#EXT-X-STREAM-INF")) {
                mediaUrl = readMaster(body, mRealUrl);
                body = new String(fetch(mediaUrl, false, -1), StandardCharsets.UTF_8);
            } else {
                synchronized (mTracks) {
                    mTracks.add(new IjkTrackInfo(ITrackInfo.MEDIA_TRACK_TYPE_VIDEO, null, mediaUrl));
                    mTracks.add(new IjkTrackInfo(ITrackInfo.MEDIA_TRACK_TYPE_AUDIO, null, mediaUrl));
                    mSelected[ITrackInfo.MEDIA_TRACK_TYPE_VIDEO] = 0;
                    mSelected[ITrackInfo.MEDIA_TRACK_TYPE_AUDIO] = 1;
                }
            }
            MediaPlaylist playlist = parseMedia(body, mediaUrl, 0);
            mSpeedWindowMs = Math.max(3000, playlist.targetDurationMs + 1000);
            if (playlist.endList) {
                playFinite(playlist);
            } else {
                playLive(playlist, mediaUrl);
            }
        } catch (HttpStatusException e) {
            Log.w(TAG, mDataSource + ": " + e.getMessage());
            error(e.status);
        } catch (IOException e) {
            if (!mReleased) {
                Log.w(TAG, mDataSource + ": " + e);
                error(MEDIA_ERROR_IO);
            }
        } catch (InterruptedException e) {
            // released
        } catch (RuntimeException e) {
            e.printStackTrace();
            if (!mReleased) error(MEDIA_ERROR_IO);
        }
    }

    private String readMaster(String body, String baseUrl) throws IOException {
        String variant = null;
        String[] lines = body.split("\r?\n");
        synchronized (mTracks) {
            for (int i = 0; i < lines.length; i++) {
                String line = lines[i].trim();
                if (line.startsWith("#EXT-X-STREAM-INF:")) {
                    String res = attr(line, "RESOLUTION");
                    String uri = null;
                    for (int j = i + 1; j < lines.length && uri == null; j++) {
                        String next = lines[j].trim();
                        if (!next.isEmpty() && !next.startsWith("#")) uri = next;
                    }
                    if (uri == null) continue;
                    mTracks.add(new IjkTrackInfo(ITrackInfo.MEDIA_TRACK_TYPE_VIDEO, null, res == null ? uri : res));
                    if (variant == null) {
                        variant = new URL(new URL(baseUrl), uri).toString();
                        mSelected[ITrackInfo.MEDIA_TRACK_TYPE_VIDEO] = mTracks.size() - 1;
                        if (res != null && res.contains("x")) {
                            try {
                                mVideoWidth = Integer.parseInt(res.substring(0, res.indexOf('x')));
                                mVideoHeight = Integer.parseInt(res.substring(res.indexOf('x') + 1));
                            } catch (NumberFormatException ignored) {
                            }
                        }
                    }
                } else if (line.startsWith("#EXT-X-MEDIA:")) {
                    String type = attr(line, "TYPE");
                    int trackType = "AUDIO".equals(type) ? ITrackInfo.MEDIA_TRACK_TYPE_AUDIO
                            : "SUBTITLES".equals(type) ? ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT
                            : ITrackInfo.MEDIA_TRACK_TYPE_UNKNOWN;
                    if (trackType == ITrackInfo.MEDIA_TRACK_TYPE_UNKNOWN) continue;
                    mTracks.add(new IjkTrackInfo(trackType, attr(line, "LANGUAGE"), attr(line, "NAME")));
                    if (mSelected[trackType] < 0 || "YES".equals(attr(line, "DEFAULT"))) {
                        mSelected[trackType] = mTracks.size() - 1;
                    }
                }
            }
        }
        if (variant == null) throw new HttpStatusException(0);
        return variant;
    }

    private static String attr(String line, String name) {
        Matcher m = ATTR.matcher(line.substring(line.indexOf(':') + 1));
        while (m.find()) {
            if (m.group(1).equals(name)) {
                String v = m.group(2);
                return v.startsWith("\"") ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    private static MediaPlaylist parseMedia(String body, String baseUrl, long startMs) throws IOException {
        MediaPlaylist p = new MediaPlaylist();
        long sequence = 0;
        long duration = -1;
        long t = startMs;
        for (String raw : body.split("\r?\n")) {
            String line = raw.trim();
            if (line.isEmpty()) continue;
            if (line.startsWith("#EXT-X-TARGETDURATION:")) {
                p.targetDurationMs = (long) (Double.parseDouble(line.substring(22).trim()) * 1000);
            } else if (line.startsWith("#EXT-X-MEDIA-SEQUENCE:")) {
                sequence = Long.parseLong(line.substring(22).trim());
            } else if (line.startsWith("#EXT-X-ENDLIST")) {
                p.endList = true;
            } else if (line.startsWith("#EXTINF:")) {
                String d = line.substring(8);
                if (d.contains(",")) d = d.substring(0, d.indexOf(','));
                duration = (long) (Double.parseDouble(d.trim()) * 1000);
            } else if (!line.startsWith("#")) {
                long d = duration < 0 ? p.targetDurationMs : duration;
                p.segments.add(new Segment(new URL(new URL(baseUrl), line).toString(), t, d, sequence++));
                t += d;
                duration = -1;
            }
        }
        return p;
    }

    private void playFinite(MediaPlaylist playlist) throws IOException, InterruptedException {
        List<Segment> segments = playlist.segments;
        long total = 0;
        for (Segment s : segments) total += s.durationMs;
        mDurationMs = total;
        mFinite = true;
        int seeks = mSeeks;
        int next = 0;
        if (!segments.isEmpty()) {
            next = indexAt(segments, getCurrentPosition());
            fetch(segments.get(next).url, false, segments.get(next).startMs);
            next++;
        }
        prepared();
        long lastUpdate = 0;
        while (!mReleased) {
            long pos = getCurrentPosition();
            // follow seeks: read on from the segment that holds the position
            if (seeks != mSeeks) {
                seeks = mSeeks;
                next = indexAt(segments, pos);
                mUnplayed.clear();
            }
            if (mPlaying && next < segments.size() && segments.get(next).startMs <= pos + BUFFER_AHEAD_MS) {
                fetch(segments.get(next).url, false, segments.get(next).startMs);
                next++;
            }
            played();
            long now = System.currentTimeMillis();
            if (now - lastUpdate >= 1000) {
                lastUpdate = now;
                long buffered = next >= segments.size() ? total
                        : segments.get(Math.max(0, next)).startMs;
                int percent = total <= 0 ? 100 : (int) Math.min(100, buffered * 100 / total);
                post(() -> {
                    if (mOnBufferingUpdateListener != null) mOnBufferingUpdateListener.onBufferingUpdate(this, percent);
                });
            }
            if (mPlaying && pos >= total) {
                completed();
            }
            pause(200);
        }
    }

    private static int indexAt(List<Segment> segments, long pos) {
        for (int i = 0; i < segments.size(); i++) {
            Segment s = segments.get(i);
            if (pos < s.startMs + s.durationMs) return i;
        }
        return segments.size();
    }

    private void playLive(MediaPlaylist playlist, String mediaUrl) throws IOException, InterruptedException {
        mFinite = false;
        List<Segment> segments = playlist.segments;
        // start near the live edge, like HLS players do
        int first = Math.max(0, segments.size() - 3);
        long lastSequence = -1;
        long at = 0;
        if (!segments.isEmpty()) {
            fetch(segments.get(first).url, false, at);
            at += segments.get(first).durationMs;
            lastSequence = segments.get(first).sequence;
        }
        prepared();
        long lastReload = System.currentTimeMillis();
        long lastUpdate = 0;
        while (!mReleased) {
            if (mPlaying) {
                for (Segment s : segments) {
                    if (mReleased || !mPlaying) break;
                    if (s.sequence > lastSequence) {
                        fetch(s.url, false, at);
                        at += s.durationMs;
                        lastSequence = s.sequence;
                    }
                }
                long now = System.currentTimeMillis();
                if (now - lastReload >= playlist.targetDurationMs) {
                    lastReload = now;
                    MediaPlaylist reloaded = parseMedia(
                            new String(fetch(mediaUrl, false, -1), StandardCharsets.UTF_8), mediaUrl, 0);
                    playlist.targetDurationMs = reloaded.targetDurationMs;
                    segments = reloaded.segments;
                    if (reloaded.endList) {
                        for (Segment s : segments) {
                            if (s.sequence > lastSequence) fetch(s.url, false, at);
                        }
                        completed();
                        return;
                    }
                }
                if (now - lastUpdate >= 1000) {
                    lastUpdate = now;
                    post(() -> {
                        if (mOnBufferingUpdateListener != null) mOnBufferingUpdateListener.onBufferingUpdate(this, 100);
                    });
                }
                played();
            }
            pause(200);
        }
    }

    private void playFile(File file) throws IOException, InterruptedException {
        try (InputStream in = new FileInputStream(file)) {
            byte[] buf = new byte[64 * 1024];
            int n = in.read(buf);
            if (n < 0) throw new HttpStatusException(0);
            counted(buf, n);
            mFinite = true;
            prepared();
            while (!mReleased && (n = in.read(buf)) >= 0) {
                counted(buf, n);
                if (!mPlaying) pause(200);
            }
        } catch (java.io.FileNotFoundException e) {
            throw new HttpStatusException(404);
        }
        waitPlayingToEnd();
    }

    private void waitPlayingToEnd() throws InterruptedException {
        while (!mReleased) {
            if (mPlaying) {
                completed();
                return;
            }
            pause(200);
        }
    }

    private void pause(long ms) throws InterruptedException {
        synchronized (mLock) {
            if (!mReleased) mLock.wait(ms);
        }
    }

    private void prepared() {
        if (mReleased) return;
        synchronized (mLock) {
            mPrepared = true;
        }
        post(() -> {
            if (mOnPreparedListener != null) mOnPreparedListener.onPrepared(this);
            synchronized (mLock) {
                if (mPlaying && !mRenderingStartSent) {
                    mRenderingStartSent = true;
                } else {
                    return;
                }
            }
            if (mOnInfoListener != null) mOnInfoListener.onInfo(this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
        });
    }

    private void completed() {
        synchronized (mLock) {
            mPositionBase = positionLocked();
            mPlaying = false;
            mCompleted = true;
        }
        post(() -> {
            if (mOnCompletionListener != null) mOnCompletionListener.onCompletion(this);
        });
    }

    private void error(int extra) {
        synchronized (mLock) {
            mPlaying = false;
        }
        post(() -> {
            boolean handled = mOnErrorListener != null && mOnErrorListener.onError(this, MEDIA_ERROR_SOURCE, extra);
            if (!handled && mOnCompletionListener != null) mOnCompletionListener.onCompletion(this);
        });
    }

    /** Reads the URL; a media segment (playAt >= 0, its position in the stream) waits to be played. */
    private byte[] fetch(String url, boolean first, long playAt) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(15000);
        conn.setInstanceFollowRedirects(true);
        // one connection per request: a player released in the middle of a read leaves no pooled connection behind
        conn.setRequestProperty("Connection", "close");
        try {
            int status = conn.getResponseCode();
            if (first) mRealUrl = conn.getURL().toString();
            if (status / 100 != 2) throw new HttpStatusException(status);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] buf = new byte[16 * 1024];
                int n;
                while ((n = in.read(buf)) >= 0) {
                    if (mReleased) throw new IOException("released");
                    out.write(buf, 0, n);
                    counted(null, n);
                }
            }
            byte[] bytes = out.toByteArray();
            if (playAt >= 0) mUnplayed.addLast(new Object[]{playAt, bytes});
            return bytes;
        } finally {
            conn.disconnect();
        }
    }

    /** Records the segments that the position has reached. */
    private void played() {
        long pos = getCurrentPosition();
        while (!mUnplayed.isEmpty() && (long) mUnplayed.peekFirst()[0] <= pos) {
            record((byte[]) mUnplayed.pollFirst()[1]);
        }
    }

    private void counted(byte[] bytes, int n) {
        synchronized (mSamples) {
            mSamples.addLast(new long[]{System.currentTimeMillis(), n});
        }
        if (bytes != null) {
            byte[] copy = new byte[n];
            System.arraycopy(bytes, 0, copy, 0, n);
            record(copy);
        }
    }

    private void record(byte[] bytes) {
        synchronized (mSamples) {
            if (mRecord == null) return;
            try {
                mRecord.write(bytes);
            } catch (IOException e) {
                stopRecord();
            }
        }
    }
}
