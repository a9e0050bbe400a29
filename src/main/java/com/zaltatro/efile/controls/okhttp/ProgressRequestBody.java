package com.zaltatro.efile.controls.okhttp;

import java.io.FileNotFoundException;

import k5.u_2;
import k5.z_2;

import okio.BufferedSink;
import okio.Okio;

class ProgressRequestBody extends z_2 {

    private final z_2 mRequestBody;
    private final ProgressCallback progressListener;

    ProgressRequestBody(z_2 requestBody, ProgressCallback progressListener) {
        mRequestBody = requestBody;
        this.progressListener = progressListener;
    }

    @Override public long contentLength() {
        return mRequestBody.contentLength();
    }

    @Override public u_2 contentType() {
        return mRequestBody.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws FileNotFoundException {
        // With no listener the body writes straight to the sink and nothing is wrapped.
        if (progressListener == null) {
            mRequestBody.writeTo(sink);
            return;
        }
        BufferedSink bufferedSink = Okio.buffer(
                Okio.sink(new ProgressOutputStream(sink.outputStream(), progressListener, contentLength())));
        mRequestBody.writeTo(bufferedSink);
        // Flush pushes buffered bytes into the caller's sink. The wrapper is not closed, so the
        // sink stays open for the caller.
        bufferedSink.flush();
    }
}
