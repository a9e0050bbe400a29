/*
 * Completes a synthesizer's segment from an HTTP response. The download speed is folded into the
 * synthesizer's bandwidth estimate. The payload is then split into chunks, and each chunk whose
 * slot is still empty goes to receivePieceData, starting at the slot after the forward offset. A
 * failure goes to the synthesizer listener's error callback. Both paths do nothing once the
 * synthesizer is destroyed.
 */
package com.alravo.core.p2p

import com.alravo.core.segment.SegmentBase
import com.alravo.core.logger.Log2
import java.nio.ByteBuffer
import kotlin.jvm.internal.Ref

@Suppress("UNUSED_PARAMETER")
class SegmentLoaderCallback2(
    val synthesizer: Synthesizer,
    val segment: SegmentBase,
    val startTs: Long,
    val range: String?,
    val segmentSeq: Long,
    val forwardOffsetRef: Ref.IntRef
) : LoaderCallback {
    override fun onFailure(segId: String, errorCode: Int, abortByUser: Boolean) {
        if (synthesizer.destroyed) return
        synthesizer.listener.onSynthesizerError(synthesizer.pieceMsg, segment)
    }

    override fun onResponse(httpPayload: ByteArray, contentType: String) {
        if (synthesizer.destroyed) return
        var segmentSize = httpPayload.size
        val duration = System.currentTimeMillis() - startTs
        // Bytes divided by milliseconds is roughly KB/s. A response that completes in under 1 ms
        // counts as 1 ms.
        val curKbps = segmentSize / maxOf(duration.toInt(), 1)
        synthesizer.bandwidthEstimator.apply {
            // The newest sample weighs 60%: an old estimate of 100 and a sample of 200 give 160.
            estimatedSpeed = (estimatedSpeed * 0.4 + curKbps * 0.6).toInt()
        }
        // A response as large as the whole segment, for a range other than bytes=0-, means the
        // full body came back. The offset becomes -1 so the chunks are placed from slot 0.
        if (segmentSize == synthesizer.pieceMsg.dataSize && range != "bytes=0-") {
            Log2.warn("syn range request $segmentSeq resp whole ts, range $range")
            forwardOffsetRef.element = -1
        }
        val bufferArray: List<ByteBuffer> = BufferChunker.split(httpPayload)
        // Chunk i goes to slot fromIndex + i, and receivePieceData gets the 1-based index. With a
        // forward offset of 4, the first chunk fills slot 5 as index 6.
        val fromIndex = forwardOffsetRef.element + 1
        for (index in 0..bufferArray.size - 1) {
            if (synthesizer.destroyed) return
            // Stops at the first chunk that would fall past the synthesizer's array, so the
            // remaining chunks are dropped.
            if (fromIndex + index > synthesizer.bufferArray.size - 1) {
                Log2.error("fromIndex > bufArr size")
                return
            }
            if (synthesizer.bufferArray[fromIndex + index] == null) {
                synthesizer.receivePieceData(
                    false,
                    fromIndex + index + 1,
                    bufferArray[index],
                    false
                )
            } else {
                Log2.warn("loadRemainBufferByHttp already has ${fromIndex + index}")
            }
        }
    }
}
