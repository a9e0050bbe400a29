/*
 * Wraps a RequestBody so its upload can be tracked: length and type pass straight through, and
 * writeTo routes the body's bytes through a ProgressOutputStream on the sink's output stream.
 */
package com.zaltatro.efile.controls.okhttp;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;

class ProgressRequestBody extends RequestBody {

    private final RequestBody mRequestBody;
    private final ProgressCallback progressListener;

    ProgressRequestBody(RequestBody requestBody, ProgressCallback progressListener) {
        mRequestBody = requestBody;
        this.progressListener = progressListener;
    }

    @Override public long contentLength() throws IOException {
        return mRequestBody.contentLength();
    }

    @Override public MediaType contentType() {
        return mRequestBody.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // With no listener the body is written directly, with no wrapping.
        if (progressListener == null) {
            mRequestBody.writeTo(sink);
            return;
        }
        // contentLength() may be -1 for an unknown length, which makes the callback report -1
        // values.
        BufferedSink bufferedSink = Okio.buffer(
                Okio.sink(new ProgressOutputStream(sink.outputStream(), progressListener, contentLength())));
        mRequestBody.writeTo(bufferedSink);
        // The okio buffer holds bytes until flushed; without this the tail of the body would not
        // reach the sink before writeTo returns.
        bufferedSink.flush();
    }
}
