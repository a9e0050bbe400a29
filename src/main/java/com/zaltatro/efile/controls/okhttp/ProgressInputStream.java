/*
 * Wraps an InputStream and reports the running count of bytes read to a ProgressCallback after
 * each read. When the total is negative (unknown), every read reports -1 for all three values
 * instead.
 */
package com.zaltatro.efile.controls.okhttp;

import java.io.IOException;
import java.io.InputStream;

class ProgressInputStream extends InputStream {
    private final InputStream stream;
    private final ProgressCallback listener;
    /**
     * Expected byte count from the constructor; a negative value switches reporting to -1s.
     */
    private long total;
    private long totalRead;

    ProgressInputStream(InputStream stream, ProgressCallback listener, long total) {
        this.stream = stream;
        this.listener = listener;
        this.total = total;
    }

    @Override
    public void close() throws IOException {
        if (null != stream) stream.close();
    }

    @Override
    public int read() throws IOException {
        int data = stream.read();
        if (total < 0) {
            listener.onProgressChanged(-1, -1, -1);
            return data;
        }
        // End of stream (-1) is not counted and fires no callback.
        if (data >= 0) {
            totalRead++;
            // Example: total 200 and totalRead 50 give a percent of 0.25.
            listener.onProgressChanged(totalRead, total, totalRead * 1.0f / total);
        }
        return data;
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        int sizeRead = stream.read(buffer, byteOffset, byteCount);
        if (total < 0) {
            listener.onProgressChanged(-1, -1, -1);
            return sizeRead;
        }
        // A read of zero bytes still fires the callback with an unchanged count.
        if (sizeRead >= 0) {
            totalRead += sizeRead;
            listener.onProgressChanged(totalRead, total, totalRead * 1.0f / total);
        }
        return sizeRead;
    }
}
