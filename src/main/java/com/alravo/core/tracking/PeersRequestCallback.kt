/*
 * Handles the tracker's peers HTTP response: it zeroes the tracker's HTTP and P2P byte counters,
 * and on status 200 parses the body as JSON and passes it to applyPeerList.
 */
package com.alravo.core.tracking

import com.google.gson.JsonObject
import com.alravo.core.logger.LoggerConfig
import com.alravo.core.utils.JsonUtils
import com.alravo.core.utils.stackTraceToString
import com.alravo.core.logger.Log2
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

internal class PeersRequestCallback(private val tracker: P2pTracker) : Callback {
  override fun onFailure(call: Call, e: IOException) {
    // Cancelled calls return before the counters are reset.
    if (call.isCanceled) return
    Log2.e("doPeersReq fail", e.message)
    // reset the counters whatever the outcome of the request
    val stats = tracker.statsSnapshot
    stats.httpDownloaded = 0
    stats.p2pDownloaded = 0
    stats.p2pUploaded = 0
  }

  override fun onResponse(call: Call, response: Response) {
    // Once the tracker is closed, only the body is closed and the counters stay untouched.
    if (tracker.closed) {
      response.body()?.close()
      return
    }
    // reset the counters whatever the outcome of the request
    val stats = tracker.statsSnapshot
    stats.httpDownloaded = 0
    stats.p2pDownloaded = 0
    stats.p2pUploaded = 0
    try {
      if (200 == response.code()) {
        var jsonStr = response.body()!!.string()
        // JSON that parses to null returns early, and the finally block still closes the body;
        // statuses other than 200 are ignored.
        val peerList = JsonUtils.fromJson(jsonStr, JsonObject::class.java) ?: return
        if (LoggerConfig.isLoggable2()) Log2.d(peerList)
        tracker.applyPeerList(peerList)
      }
    } catch (e: Exception) {
      Log2.e(e.stackTraceToString())
    } finally {
      response.body()?.close()
    }
  }
}
