/*
 * Maps a streaming type to a scheduler subclass. HLS and DASH each get their own class, built with
 * the same config, listener and live flag, and any other type throws a RuntimeException.
 */
package com.alravo.core.p2p

import com.alravo.core.dash.DashScheduler
import com.alravo.core.hls.HlsScheduler
import com.alravo.core.tracking.StreamingType

object P2pSchedulerFactory {
    @JvmStatic
    fun createScheduler(
        streamingType: StreamingType,
        config: P2pConfig,
        listener: P2pStatisticsListener?,
        isLive: Boolean
    ): P2pScheduler {
        return when (streamingType) {
            StreamingType.HLS -> HlsScheduler(config, listener, isLive)
            StreamingType.DASH -> DashScheduler(config, listener, isLive)
            else -> throw RuntimeException("Not yet implemented")
        }
    }
}
