/*
 * Contracts for sharing a segment that is still downloading: a StreamListenerAdder takes per-peer
 * StreamListener subscriptions and drops them by peer id, and a Destroyer tears the source down;
 * SegmentBuilder implements both.
 */
package com.alravo.core.p2p

import java.nio.ByteBuffer

/** Receives the packets of a segment while it is still arriving, on behalf of one peer. */
interface StreamListener {
    val peerId: String

    fun onAbort(reason: String)

    fun onData(data: ByteBuffer, isLast: Boolean)

    fun onInitialBufferArray(bufArr: List<ByteBuffer>)
}

interface StreamListenerAdder {
    fun addStreamListener(isReversed: Boolean, handler: StreamListener)

    fun removeStreamListener(peerId: String)
}

interface Destroyer {
    fun destroy()
}
