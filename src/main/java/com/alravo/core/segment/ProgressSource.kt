/*
 * Copies each read of a body of known length into a buffer of exactly that size. Each time 64,000
 * unsent bytes have accumulated, one chunk is passed to the listener. Closing sends the remaining
 * tail with done set, then the whole buffer through bodyComplete. The buffer's mark always sits at
 * the start of the next unsent chunk.
 */
package com.alravo.core.segment

import com.alravo.core.logger.Log2
import okio.Buffer
import okio.ForwardingSource
import okio.Source
import java.nio.ByteBuffer

class ProgressSource(private val progressBody: ProgressResponseBody, source: Source) :
    ForwardingSource(source) {
    private val contentLength: Long = progressBody.responseBody.contentLength()
    /**
     * Ensures the mark is set once, at position 0, before the first bytes are stored.
     */
    private var marked = false
    // A body of unknown length (-1, chunked) is passed through without being kept.
    private val buffer = ByteBuffer.allocate(maxOf(contentLength, 0L).toInt())

    @Volatile
    private var closed = false

    private val chunkSize = 64_000 // 64K
    private var chunksSent = 0

    /**
     * The closed flag makes the tail and bodyComplete go out once even if close repeats. A
     * 150,000-byte body has sent chunks at 64,000 and 128,000 bytes, so close sends the last
     * 22,000 with done true.
     */
    override fun close() {
        super.close()
        if (closed) {
            return
        }
        closed = true

        // send remaining buffer
        val leftSize = buffer.position() - chunksSent * chunkSize
        if (leftSize <= 0) {
            // nothing left
        } else if (leftSize <= chunkSize) {
            val bytes = ByteArray(leftSize)

            // Rewinds to the mark, the start of the unsent tail.
            buffer.reset()
            buffer.get(bytes, 0, leftSize)

            progressBody.progressListener.update(ByteBuffer.wrap(bytes), true)
        } else {
            Log2.e("error in InputStreamWrapper, size is $leftSize")
        }

        progressBody.progressListener.bodyComplete(
            buffer.array(),
            "${progressBody.responseBody.contentType()}"
        )
    }

    override fun read(sink: Buffer, byteCount: Long): Long {
        if (byteCount == -1L) {
            progressBody.progressListener.onError("ProgressResponseBody byteCount is $byteCount")
            return 0
        }

        val bytesRead = super.read(sink, byteCount)

        // Unknown length or end of stream: data is passed on without being kept.
        if (contentLength <= 0L || bytesRead == -1L) return bytesRead

        if (!marked) {
            marked = true
            buffer.mark()
        }

        val sinkCopy = Buffer()
        // Copies bytesRead bytes from the start of sink without consuming them, so the caller
        // still receives the data.
        sink.copyTo(sinkCopy, 0, bytesRead)

        buffer.put(sinkCopy.readByteArray(), 0, bytesRead.toInt())

        val bufferLeftSize = buffer.position() - chunksSent * chunkSize
        // reset, get and mark read one chunk from the old mark and move the mark to the next
        // chunk. The position is then restored so later puts append. done is true when the chunk
        // ends exactly at content length, as with the second chunk of a 128,000-byte body.
        if (bufferLeftSize >= chunkSize) {
            val bytes = ByteArray(chunkSize)
            val currentPosition = buffer.position()

            // copy chunks
            buffer.reset()
            buffer.get(bytes, 0, chunkSize)
            buffer.mark()

            progressBody.progressListener.update(
                ByteBuffer.wrap(bytes),
                buffer.position() == contentLength.toInt()
            )
            buffer.position(currentPosition)

            chunksSent++
        }
        return bytesRead
    }
}
