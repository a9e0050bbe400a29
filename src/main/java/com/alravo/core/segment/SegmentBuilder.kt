/*
 * Tracks a segment whose HTTP body is still being read, so peers can subscribe in the middle of
 * the download. A new subscriber first gets copies of every packet stored in sentPackets, and is
 * then kept in listeners for later packets unless finished is already set. pieceMsg describes the
 * whole segment, including how many packets it takes, and destroy aborts every subscriber.
 */
package com.alravo.core.segment

import com.alravo.core.p2p.Destroyer
import com.alravo.core.p2p.PieceMessage
import com.alravo.core.p2p.StreamListener
import com.alravo.core.p2p.StreamListenerAdder
import java.nio.ByteBuffer
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A segment still arriving over HTTP. The body is relayed in 64000-byte packets as it is read, so
 * peers that ask for the segment meanwhile can subscribe and get the packets already read plus the
 * rest as they come.
 */
class SegmentBuilder(sn: Long, level: Int, segId: String, size: Int) : StreamListenerAdder, Destroyer {
    @Volatile
    var finished = false
    val listeners: MutableList<StreamListener> = CopyOnWriteArrayList()
    val sentPackets: MutableList<ByteBuffer> = CopyOnWriteArrayList()
    val pieceMsg: PieceMessage

    init {
        // The packet count rounds up: a 150 000-byte segment gives 2 full packets plus one of 22
        // 000 bytes, so 3. A size of 0 gives 0.
        var attachments = size / PACKET_SIZE
        if (size % PACKET_SIZE != 0) attachments += 1
        pieceMsg = PieceMessage(sn, segId, level, size, attachments, false)
    }

    override fun addStreamListener(isReversed: Boolean, handler: StreamListener) {
        val packets = ArrayList<ByteBuffer>()
        // The snapshot of sent packets and the registration are taken together under one lock on
        // listeners. Each duplicate shares the bytes but has its own position and limit, so
        // subscribers reading at different speeds disturb neither each other nor the stored
        // buffer.
        synchronized(listeners) {
            for (packet in sentPackets) {
                packets.add(packet.duplicate())
            }
            // Once finished is set, the subscriber is not registered and gets only what was
            // already sent.
            if (!finished) {
                listeners.add(handler)
            }
        }
        // Called outside the lock, so a slow subscriber does not hold up others that are adding
        // themselves.
        handler.onInitialBufferArray(packets)
    }

    override fun removeStreamListener(peerId: String) {
        // Only the first subscriber with that peer id is aborted and removed; an unknown id does
        // nothing.
        val listener = listeners.find { it.peerId == peerId } ?: return
        listener.onAbort("aborted by cancel")
        listeners.remove(listener)
    }

    /**
     * Every subscriber is told the HTTP load failed, then both lists are emptied so the stored
     * packets can be garbage-collected.
     */
    override fun destroy() {
        for (listener in listeners) {
            listener.onAbort("http load failed")
        }
        listeners.clear()
        sentPackets.clear()
    }

    companion object {
        const val PACKET_SIZE = 64000
    }
}
