/*
 * Drives the long-poll loop: each successful response enqueues the next poll and hands the
 * returned JSON array to the listener, while failures are retried until the retry limit is
 * reached.
 */
package com.alravo.core.signaling

import com.google.gson.JsonArray
import com.alravo.core.utils.JsonUtils
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class PollingLoopCallback(private val polling: HttpPolling) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        if (call.isCanceled) {
            return
        }
        // Failures after stop() or after giving up are ignored because running is false.
        if (polling.running) {
            val n = polling.retryCount
            // Retries while the count is 0 to 3, so four consecutive failures are each retried at
            // once and the fifth clears running and reports the error.
            if (n <= 3) {
                polling.retryCount = n + 1
                HttpPolling.poll(polling)
            } else {
                polling.running = false
                polling.listener?.onError(e)
            }
        }
    }

    override fun onResponse(call: Call, response: Response) {
        polling.retryCount = 0
        // The next poll is issued before this body is read, so one is already outstanding while
        // messages are delivered.
        HttpPolling.poll(polling)
        // A missing body, or one that is not a JSON array, delivers nothing.
        val strBody = response.body()?.string() ?: return
        JsonUtils.fromJson(strBody, JsonArray::class.java)?.let {
            polling.listener?.onMessage(it)
        }
    }

}
