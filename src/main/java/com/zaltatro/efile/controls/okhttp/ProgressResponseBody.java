package com.zaltatro.efile.controls.okhttp;

import k5.b0_2;
import k5.u_2;

import okio.BufferedSource;
import okio.Okio;

class ProgressResponseBody extends b0_2 {

    private final b0_2 responseBody;
    private final ProgressCallback progressListener;
    private BufferedSource progressSource;

    ProgressResponseBody(b0_2 responseBody, ProgressCallback progressListener) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }


    @Override public void close() {
        if (null != progressSource) {
            try {
                progressSource.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override public long contentLength() {
        return responseBody.contentLength();
    }

    @Override public u_2 contentType() {
        return responseBody.contentType();
    }

    @Override public BufferedSource source() {
        // With no listener the original source is returned, and close() here then has nothing to
        // close.
        if (progressListener == null) return responseBody.source();
        // Each call builds a new wrapper and replaces progressSource, so close() reaches only the
        // latest one.
        progressSource = Okio.buffer(
                Okio.source(new ProgressInputStream(responseBody.source().inputStream()
                                                    , progressListener, contentLength())));
        return progressSource;
    }
}
