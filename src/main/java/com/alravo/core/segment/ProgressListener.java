/*
 * Callbacks for streamed body chunks, the complete body, or an error.
 */
package com.alravo.core.segment;

import java.nio.ByteBuffer;

public interface ProgressListener {

    void update(ByteBuffer data, boolean isLast);

    void bodyComplete(byte[] data, String currentAddress);

    void onError(String errMsg);
}
