/*
 * Callbacks through which the engine reports HTTP and peer traffic, the current peer list and
 * whether it is connected to its server.
 */
package com.alravo.core.p2p

/**
 * Traffic and connection figures of the engine, delivered on the main thread. Sizes are in KB.
 */
interface P2pStatisticsListener {
    fun onHttpDownloaded(value: Int)

    fun onP2pDownloaded(value: Int, speed: Int)

    fun onP2pUploaded(value: Int, speed: Int)

    fun onPeers(peers: List<String>)

    fun onServerConnected(connected: Boolean)
}
