/*
 * Wraps an OkHttp response body so a download listener learns a total size and the size of each
 * chunk read. The total is the start offset plus this body's length. The counting source is built
 * on the first source() call and cached, so start fires once and every later read goes through the
 * same counter.
 */
package com.zaltatro.efile.controls.okhttp;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * A download's response body that tells a {@link DownloadListener} the file size (start point + length) when first
 * read and the bytes of each read.
 */
public class DownloadResponseBody extends ResponseBody {
    private final ResponseBody responseBody;
    private final int startsPoint;
    private final DownloadListener downloadListener;
    private BufferedSource bufferedSource;

    public DownloadResponseBody(Response response, int startsPoint, DownloadListener downloadListener) {
        this.responseBody = response.body();
        this.startsPoint = startsPoint;
        this.downloadListener = downloadListener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Caching matters: a second wrapper would report start again and read past bytes that the
        // first buffer already holds.
        if (bufferedSource == null) {
            if (downloadListener != null) {
                // contentLength is -1 when the length is unknown, so the total reported is then
                // one less than startsPoint.
                downloadListener.start(startsPoint + contentLength());
            }
            bufferedSource = Okio.buffer(new ForwardingSource(responseBody.source()) {
                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    // -1 marks the end of the stream and is not reported. Each report is the byte
                    // count of that one read, not a running total.
                    if (downloadListener != null && bytesRead != -1) {
                        downloadListener.loading((int) bytesRead);
                    }
                    return bytesRead;
                }
            });
        }
        return bufferedSource;
    }
}
