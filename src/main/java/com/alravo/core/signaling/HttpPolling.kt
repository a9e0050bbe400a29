/*
 * Provides an HTTP long-polling fallback for the signaling socket. The websocket address becomes
 * an HTTP one, poll() keeps one GET outstanding through PollingLoopCallback, and outgoing messages
 * are batched into JSON-array POSTs. The running, stopped and sending flags are shared across
 * OkHttp callback threads with the callbacks and SignalingMain. A hello POST, sent by
 * SignalingMain, must succeed before the poll loop starts.
 */
package com.alravo.core.signaling

import com.google.gson.JsonArray
import com.alravo.core.utils.HttpClientBase
import com.alravo.core.utils.JsonUtils
import com.alravo.core.utils.toJsonString
import java.io.IOException
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

class HttpPolling(addr: String) {
    private var httpAddr: String

    /**
     * True from a successful hello reply until stop() or until the poll loop gives up; while true,
     * SignalingMain sends through polling.
     */
    @Volatile
    var running = false

    /**
     * Gates poll(): once set by stop() or a failed hello, no further poll is enqueued.
     */
    @Volatile
    var stopped = false
    /**
     * Consecutive failed polls; each successful poll response resets it to zero.
     */
    var retryCount = 0
    val client: OkHttpClient
    /**
     * Latest poll call, kept so stop() can cancel the outstanding long poll.
     */
    private var call: Call? = null

    /**
     * True while a batch POST is in flight, so new messages only queue and are sent when that POST
     * completes.
     */
    @Volatile
    var sending = false
    var listener: PollingListener? = null
    val pendingMessages = ConcurrentLinkedQueue<Map<String, Any?>>()
    fun stop() {
        if (running) {
            stopped = true
            running = false
            // A cancelled poll makes PollingLoopCallback return early without retrying.
            call?.cancel()
            listener?.onClose()
        }
    }

    /**
     * Two queued maps, for example, become one POST body holding a two-element JSON array.
     */
    fun flushMessages() {
        val messages = JsonArray()
        for (msg in pendingMessages) {
            val jm = JsonUtils.gson.toJsonTree(msg)
            messages.add(jm)
        }
        sending = true
        pendingMessages.clear()
        val data = messages.toJsonString()!!
        val post = buildRequest(false, true, data)
        client.newCall(post).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                sending = false
                if (call.isCanceled) return
            }

            override fun onResponse(call: Call, response: Response) {
                response.close()
                sending = false
                // Messages queued while this POST was in flight go out in a follow-up batch.
                if (pendingMessages.isNotEmpty()) {
                    flushMessages()
                }
            }
        })
    }

    init {
        val wsString: String
        val httpString: String
        if (addr.startsWith("wss")) {
            wsString = "wss"
            httpString = "https"
        } else {
            wsString = "ws"
            httpString = "http"
        }
        // only the scheme is swapped
        httpAddr = addr.replaceFirst(wsString, httpString)
        val builder = HttpClientBase.getInstance().newBuilder()
        // A zero timeout means no limit in OkHttp, so a long poll may wait indefinitely; OkHttp's
        // retry is off, leaving retries to PollingLoopCallback.
        client = builder.callTimeout(0, TimeUnit.MILLISECONDS).readTimeout(0, TimeUnit.MILLISECONDS)
            .connectTimeout(0, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(false).build()
    }

    /**
     * The hello request gets "&hello" appended to the address; post chooses a JSON POST over a
     * plain GET.
     */
    fun buildRequest(hello: Boolean, post: Boolean, data: String): Request {
        var url = httpAddr
        if (hello) {
            url += "&hello"
        }
        val reqBuilder = Request.Builder().url(url)
        return if (post) {
            reqBuilder.post(RequestBody.create(MediaType.get("application/json; charset=utf-8"), data))
                .build()
        } else {
            reqBuilder.build()
        }
    }

    companion object {
        /**
         * Does nothing once stopped; PollingLoopCallback calls this after each response, which
         * forms the loop.
         */
        fun poll(polling: HttpPolling) {
            if (!polling.stopped) {
                val call = polling.client.newCall(polling.buildRequest(false, false, ""))
                call.enqueue(PollingLoopCallback(polling))
                polling.call = call
            }
        }
    }


}
