/*
 * Bridges signaling-channel events to P2pTracker: messages become signal or reject calls, and open
 * and close become connected flags sent to the tracker's statistics listener through mainHandler.
 */
package com.alravo.core.tracking

import com.google.gson.JsonObject
import com.alravo.core.p2p.P2pStatisticsListener
import com.alravo.core.signaling.SignalListener
import com.alravo.core.utils.getBoolean
import com.alravo.core.utils.getString

internal class SignalingListener(private val tracker: P2pTracker) : SignalListener {
  override fun onClose() {
    P2pTracker.mainHandler.post(Runnable { notifyServerDisconnected(tracker) })
  }

  override fun onMessage(msg: JsonObject, extra: String?) {
    val action: String? = msg.getString("action")
    // The sender comes from from_peer_id, else from; a message with neither is dropped.
    var fromPeerId = msg.getString("from_peer_id")
    if (fromPeerId == null) {
      fromPeerId = msg.getString("from") ?: return
    }

    // Only signal and reject actions do anything; others, including a null action, are ignored.
    if ("signal" == action) {
      val data = msg.getAsJsonObject("data")
      tracker.handleSignal(fromPeerId, data, null, extra)
    } else if ("reject" == action) {
      val reason: String? = msg.getString("reason")
      val fatal: Boolean = msg.getBoolean("fatal")
      tracker.onPeerRejected(fromPeerId, reason, fatal)
    }
  }

  override fun onOpen() {
    // Reporting is enabled and the notice is posted before connectPending runs on this thread.
    tracker.reporting = true
    P2pTracker.mainHandler.post(Runnable { notifyServerConnected(tracker) })
    tracker.connectPending()
  }

  companion object {
    private fun notifyServerDisconnected(tracker: P2pTracker) {
      // The listener is read when the posted task runs, and a null one is skipped.
      val listener: P2pStatisticsListener? = tracker.statsListener
      if (listener != null) {
        listener.onServerConnected(false)
      }
    }

    private fun notifyServerConnected(tracker: P2pTracker) {
      val listener: P2pStatisticsListener? = tracker.statsListener
      if (listener != null) {
        listener.onServerConnected(true)
      }
    }
  }
}
