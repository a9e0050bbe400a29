/*
 * Carries one segment between loader, cache and peers. The identity fields are fixed at
 * construction, and setters fill in the load result afterwards, either as a byte array or as a
 * stream with a declared length. The creation time is recorded once, and isExpired measures age
 * from it.
 */
package com.alravo.core.segment;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * One media segment as the engine passes it around: its identity (sn, segId, level, url), the
 * request headers, and the result of a load: the whole body in buffer, or an open stream with its
 * length, plus the content type and the HTTP status of a failed load.
 */
public class SegmentBase {
    /** A live segment older than this is no longer served to peers. */
    private static final long EXPIRE_MS = 60_000L;

    public final long sn;
    public final String segId;
    public final int level;
    public final String urlString;

    private byte[] buffer;
    private Map<String, String> headers = new HashMap<>();
    private String contentType = "";
    private long contentLength;
    private InputStream stream;
    private int statusCode;
    /**
     * Set when the object is built, not when its data arrives, so a segment that SegmentManager
     * rebuilds from disk starts with a fresh age.
     */
    private final long timestamp = System.currentTimeMillis();

    public SegmentBase(long sn, String segId, int level, String urlString) {
        this.sn = sn;
        this.segId = segId;
        this.level = level;
        this.urlString = urlString;
    }

    public byte[] getBuffer() {
        return buffer;
    }

    public void setBuffer(byte[] buffer) {
        this.buffer = buffer;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        // Null is stored as an empty string, so getContentType never returns null.
        this.contentType = contentType == null ? "" : contentType;
    }

    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public InputStream getStream() {
        return stream;
    }

    public void setStream(InputStream stream) {
        this.stream = stream;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Counts only the byte array: a segment loaded as a stream reports 0 here even when
     * contentLength is set.
     */
    public int getBufLength() {
        return buffer == null ? 0 : buffer.length;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * The comparison is strict: at exactly 60 000 ms of age the segment still counts as fresh, and
     * one millisecond later it is expired.
     */
    public boolean isExpired() {
        return System.currentTimeMillis() - timestamp > EXPIRE_MS;
    }
}
