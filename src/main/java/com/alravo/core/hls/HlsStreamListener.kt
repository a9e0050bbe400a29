package com.alravo.core.hls

import com.alravo.core.p2p.DataChannel
import com.alravo.core.p2p.PieceMessage
import com.alravo.core.p2p.StreamListener
import java.nio.ByteBuffer

/**
 * A [StreamListener] implementation for HLS that forwards
 * segment data to the selected [dataChannel].
 */
internal class HlsStreamListener(
    private val dataChannel: DataChannel,
    private val config: PieceMessage
) : StreamListener {

    override val peerId: String
        get() = dataChannel.remotePeerId

    /**
     * The abort is sent before finishing, so the remote side learns why the upload ended.
     */
    override fun onAbort(reason: String) {
        dataChannel.sendPieceAbort(reason)
        dataChannel.finishUpload()
    }

    override fun onData(data: ByteBuffer, isLast: Boolean) {
        dataChannel.sendData(data)
        // The upload is finished only after the final chunk has been sent.
        if (isLast) {
            dataChannel.finishUpload()
        }
    }

    override fun onInitialBufferArray(bufArr: List<ByteBuffer>) {
        // Send any initial data buffers
        if (bufArr.isNotEmpty()) {
            dataChannel.sendBuffers(bufArr)
        }

        // Finish upload once all attachments of the piece have been sent
        if (bufArr.size == config.attachments) {
            dataChannel.finishUpload()
        }
    }
}
