/*
 * Wraps a response body in a ProgressResponseBody for the listener; progress is reported only
 * while the returned body is read.
 */
package com.zaltatro.efile.controls.okhttp;

import okhttp3.ResponseBody;

/**
 * Wraps a response body so that reading it reports progress to a {@link ProgressUIListener}.
 */
public class ProgressHelper {

    public static ResponseBody withProgress(ResponseBody body, ProgressUIListener listener) {
        return new ProgressResponseBody(body, listener);
    }
}
