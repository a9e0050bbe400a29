/*
 * Pre-creates poolSize initiator PeerChannels on the configured ICE servers and hands them out
 * through acquireChannel, making a fresh one when the pool is empty. Twenty seconds after
 * construction, a main-looper task disposes and clears whatever is still pooled. Calling drainPool
 * earlier does the same and cancels that task.
 */
package com.alravo.core.p2p

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ConcurrentLinkedQueue

class PeerChannelPool(private val config: P2pConfig, poolSize: Int) {
    private val pool = ConcurrentLinkedQueue<PeerChannel>()
    /**
     * Each read builds a new channel labelled with the current millisecond time, so channels made
     * in the same millisecond share a label.
     */
    val createChannel: PeerChannel
        get() = PeerChannel(
            label = System.currentTimeMillis().toString(),
            initiator = true,
            listener = null,
            iceServers = config.iceServers
        )

    /**
     * This block runs before handler is initialised, because initialisers execute in declaration
     * order; createChannel does not use handler.
     */
    init {
        for (i in 0 until poolSize) {
            pool.add(createChannel)
        }
    }

    private val handler = Handler(Looper.getMainLooper())
    private val cleanupTask = Runnable { handleTimeout() }

    init {
        // drain the unused pre-created channels after 20 seconds
        handler.postDelayed(cleanupTask, 20000L)
    }

    companion object {
        private fun PeerChannelPool.handleTimeout() {
            this.drainPool()
        }
    }

    @Synchronized
    fun drainPool() {
        for (channel in pool) {
            channel.dispose()
        }
        pool.clear()
        // Clearing every callback on this handler cancels the pending 20-second cleanup.
        handler.removeCallbacksAndMessages(null)
    }

    @Synchronized
    fun acquireChannel(): PeerChannel {
        return if (pool.isEmpty()) {
            createChannel
        } else {
            pool.poll()!!
        }
    }
}
