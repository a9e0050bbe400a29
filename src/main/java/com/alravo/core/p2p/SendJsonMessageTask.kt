/*
 * Sends one text message on the executor and skips it when no data channel is open; a failed send
 * is reported as a close unless dispose is running.
 */
package com.alravo.core.p2p

import com.alravo.core.utils.stackTraceToString
import com.alravo.core.logger.logh

internal class SendJsonMessageTask(val channel: PeerChannel, val msg: String): ()->Unit {
    override fun invoke() {
        if (channel.dataChannel == null) return
        if (!channel.dataChannel!!.isOpen()) return
        try {
            channel.dataChannel!!.sendText(msg)
        } catch (e: Exception) {
            logh(e.stackTraceToString())
            if (channel.closing) return
            channel.connected = false
            channel.listener?.peerChannelDidClose()
        }
    }
}
