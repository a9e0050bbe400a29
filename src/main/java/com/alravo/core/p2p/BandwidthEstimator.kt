/*
 * Holds one volatile speed that other threads may read without locking; bandwidthLimit is the same
 * number widened to Long.
 */
package com.alravo.core.p2p

/**
 * The smoothed HTTP download speed in bytes per millisecond. The P2P side switches to HTTP when it
 * is slower than this limit.
 */
class BandwidthEstimator {
    @Volatile
    var estimatedSpeed: Int = 0

    val bandwidthLimit: Long
        get() = estimatedSpeed.toLong()
}
