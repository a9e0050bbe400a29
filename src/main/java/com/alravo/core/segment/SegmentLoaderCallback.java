/*
 * Extends LoaderCallback with a response-stream callback carrying type, length and builder.
 */
package com.alravo.core.segment;

import com.alravo.core.p2p.LoaderCallback;

import java.io.InputStream;

public interface SegmentLoaderCallback extends LoaderCallback {
    void onResponseStream(InputStream inputStream, String contentType, long contentLength, SegmentBuilder builder);
}
