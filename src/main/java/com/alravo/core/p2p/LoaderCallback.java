/*
 * onFailure carries the segId and an error code, while onResponse carries only the body, so an
 * implementation must already know which segment it belongs to.
 */
package com.alravo.core.p2p;

/**
 * Result of an HTTP segment load: the whole body with its content type, or a failure.
 */
public interface LoaderCallback {
    void onFailure(String segId, int errorCode, boolean abortByUser);

    void onResponse(byte[] data, String contentType);
}
