/*
 * Wraps a ResponseBody so its download can be tracked: length and type pass straight through, and
 * source() returns a buffered source over a ProgressInputStream that reports bytes as the caller
 * reads them.
 */
package com.zaltatro.efile.controls.okhttp;

import okhttp3.ResponseBody;
import okhttp3.MediaType;

import okio.BufferedSource;
import okio.Okio;

class ProgressResponseBody extends ResponseBody {

    private final ResponseBody responseBody;
    private final ProgressCallback progressListener;
    /**
     * Set only by source() when a listener exists; close() acts on this field alone.
     */
    private BufferedSource progressSource;

    ProgressResponseBody(ResponseBody responseBody, ProgressCallback progressListener) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }


    /**
     * Closes only the tracking source; when none was created, this does nothing.
     */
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

    @Override public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override public BufferedSource source() {
        // With no listener the wrapped body's own source is returned untouched.
        if (progressListener == null) return responseBody.source();
        // Each call builds a fresh wrapper whose count starts at zero and replaces the stored
        // source.
        progressSource = Okio.buffer(
                Okio.source(new ProgressInputStream(responseBody.source().inputStream()
                                                    , progressListener, contentLength())));
        return progressSource;
    }
}
