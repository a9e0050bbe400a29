/*
 * Wraps an OutputStream and, after every write, reports the running count of bytes written to a
 * ProgressCallback. A negative total makes each write report -1 for current, total and percent.
 */
package com.zaltatro.efile.controls.okhttp;

import java.io.IOException;
import java.io.OutputStream;

class ProgressOutputStream extends OutputStream  {
    private final OutputStream stream;
    private final ProgressCallback listener;
    private long total;
    private long totalWritten;

    ProgressOutputStream(OutputStream stream, ProgressCallback listener, long total) {
        this.stream = stream;
        this.listener = listener;
        this.total = total;
    }

    @Override
    public void close() throws IOException {
        if (null != stream) stream.close();
    }

    @Override
    public void flush() throws IOException {
        if (null != stream) stream.flush();
    }

    @Override
    public void write(int oneByte) throws IOException {
        stream.write(oneByte);
        // Unlike the input wrapper, each single-byte write fires the callback, because there is no
        // end-of-stream value to skip.
        if (total < 0) {
            listener.onProgressChanged(-1, -1, -1);
            return;
        }
        totalWritten++;
        listener.onProgressChanged(totalWritten, total, totalWritten * 1.0f / total);
    }

    @Override
    public void write(byte[] buffer, int offset, int count) throws IOException {
        stream.write(buffer, offset, count);
        if (total < 0) {
            listener.onProgressChanged(-1, -1, -1);
            return;
        }
        // Adds the smaller of count and buffer.length: with an 8192-byte buffer, count 100 adds
        // 100, while count 8192 adds 8192.
        if (count < buffer.length) {
            totalWritten += count;
        } else {
            totalWritten += buffer.length;
        }
        // Example: 4096 of 16384 written gives a percent of 0.25.
        listener.onProgressChanged(totalWritten, total, totalWritten * 1.0f / total);
    }
}
