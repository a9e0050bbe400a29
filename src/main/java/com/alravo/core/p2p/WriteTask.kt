/*
 * Sends one binary message on the executor and, like the text task, reports a failed send as a
 * close unless dispose is under way.
 */
package com.alravo.core.p2p

import com.alravo.core.utils.stackTraceToString
import com.alravo.core.logger.logh
import java.nio.ByteBuffer

internal class WriteTask(val channel: PeerChannel, val data: ByteBuffer): ()->Unit {
    override fun invoke() {
        if (channel.dataChannel == null) return
        if (!channel.dataChannel!!.isOpen()) return
        try {
            // The buffer's whole backing array is sent, whatever its position and limit.
            channel.dataChannel!!.sendBinary(data.array())
        } catch (e: Exception) {
            logh(e.stackTraceToString())
            if (channel.closing) return
            channel.connected = false
            channel.listener?.peerChannelDidClose();
        }
    }
}
