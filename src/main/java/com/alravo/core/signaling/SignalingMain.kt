/*
 * Implements a named signaling channel over a websocket managed by WsManager, with HTTP long
 * polling as a fallback. A websocket failure other than a SocketException starts polling, and a
 * later websocket open stops it. Outgoing messages pass through sendMessage, which prefers polling
 * while it runs and otherwise writes to the socket if connected. Incoming messages from either
 * path reach the same listener with this channel's name.
 */
package com.alravo.core.signaling

import com.google.gson.JsonObject
import com.alravo.core.logger.LoggerConfig
import com.alravo.core.tracking.P2pTracker
import com.alravo.core.utils.stackTraceToString
import com.alravo.core.utils.EngineException
import com.alravo.core.utils.GlobalInstance
import com.alravo.core.utils.HttpClientBase
import com.alravo.core.utils.WsManager
import com.alravo.core.utils.getInt
import com.alravo.core.utils.getString
import com.alravo.core.utils.parseJsonObject
import com.alravo.core.utils.toJsonString
import com.orhanobut.logger.Logger
import java.net.SocketException
import java.util.concurrent.TimeUnit
import okhttp3.Response
import okio.ByteString

class SignalingMain(
    signalAddr: String,
    timeoutSeconds: Int,
    override val name: String
) : Signaling {

    /**
     * Limits engine exception reports for websocket failures to one per instance.
     */
    private var exceptionReported = false

    override var listener: SignalListener? = null

    private val polling = HttpPolling(signalAddr)

    val wsManager: WsManager.WsClient

    init {
        if (LoggerConfig.isLoggable2()) {
            Logger.d("websocket $name addr：$signalAddr")
        }
        // Random whole seconds from 15 to 59, e.g. 0.5 gives 37; multiplied by 1000 for the
        // reconnect interval, which backs off by 1.3.
        val minWaitTime = (Math.random() * 45 + 15).toInt()
        val httpClient = HttpClientBase.getInstance().newBuilder()
            .pingInterval(timeoutSeconds.toLong(), TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()
        this.wsManager = WsManager.WsClient.WsClientBuilder(P2pTracker.state.getContext()!!)
            .wsUrl(signalAddr)  //服务器地址
            .needReconnect(true)
            .reconnectInterval(minWaitTime * 1000)
            .reconnectBackoff(1.3)
            .client(httpClient)
            .build().apply {
                setWsListener(object : WsManager.WsListener {
                    override fun onReconnect() {
                        Logger.w(name + " signal reconnect")
                    }

                    override fun onOpen(response: Response) {
                        Logger.i(name + " signal connection opened")

                        // Stopping polling is enough here, since listener.onOpen was already
                        // raised through polling's hello and PollingSignalListener skips its close
                        // while the socket reports connected.
                        if (polling.running) {
                            polling.stop()
                        } else {
                            listener?.onOpen()
                        }
                    }

                    override fun onClosed(code: Int, reason: String) {
                        Logger.i("$name signal ws connection closed, code:$code, reason:$reason")
                        // Codes 4000 to 4999 are the range WebSocket reserves for application use;
                        // these close the whole channel instead of only notifying the listener.
                        if (code < 5000 && code >= 4000) {
                            this@SignalingMain.close()
                        } else {
                            listener?.onClose()
                        }

                    }

                    override fun onMessage(text: String) {
                        try {
                            val msg = text.parseJsonObject()//转化为json对象
                            (msg.getString("action") ?: return).let {
                                when (it) {
                                    "close" -> {
                                        this@SignalingMain.close()
                                        Logger.w("server close signal $name reason " + msg.getString("reason"))
                                    }
                                    "ver" -> {
                                        msg.getInt("ver")
                                    }
                                    else -> {
                                        listener?.onMessage(msg, name)
                                    }
                                }
                            }

                        } catch (e: Exception) {
                            // Parse and handling errors reach only the log.
                            Logger.e(e.stackTraceToString())
                        }
                    }

                    override fun onFailure(t: Throwable) {
                        Logger.w("$name signal ws connection failed, reason: ${t.message}")

                        // A SocketException neither starts polling nor is reported to the engine.
                        if (t is SocketException) {
                            return
                        }
                        if (!polling.running) {
                            Logger.i("start polling")
                            // stopped is cleared so poll() can run once the hello callback starts
                            // the loop.
                            polling.stopped = false
                            val firstCall = polling.client.newCall(polling.buildRequest(true, true, ""))
                            firstCall.enqueue(HttpPollingCallback(polling) { HttpPolling.poll(polling) })
                            polling.listener = PollingSignalListener(this@SignalingMain)

                        }
                        //上报异常，仅报一次
                        if (!exceptionReported) {
                            GlobalInstance.getInstance().engineExceptionListener?.onSignalException(
                                EngineException(t)
                            )
                            exceptionReported = true
                        }
                    }

                    override fun onMessage(bytes: ByteString) {}
                })
            }
    }

    /**
     * Polling takes precedence: the message is queued and a flush started unless one is in flight,
     * whose completion sends it. Without polling, it goes over the websocket only when that
     * reports connected; otherwise it is not sent.
     */
    private fun sendMessage(msg: Map<String, Any>) {
        if (polling.running) {
            polling.pendingMessages.add(msg)
            if (!polling.sending) {
                polling.flushMessages()
            }
        } else if (wsManager.isWsConnected) {
            val jstr = msg.toJsonString()!!
            wsManager.send(jstr)
        }
    }

    override fun connect() {
        wsManager.startConnect()
    }

    override val isOpen: Boolean
        get() = polling.running || wsManager.currentStatus == 1

    override val isBackupConnected: Boolean
        get() = false

    /**
     * Closed only when WsManager reports status -1 and polling is not running.
     */
    override val isClosed: Boolean
        get() = wsManager.currentStatus == -1 && !polling.running

    override fun reconnect() {
        // start only when the socket is neither open (1) nor in progress (0)
        if (wsManager.currentStatus != 1) {
            if (wsManager.currentStatus != 0) {
                wsManager.startConnect()
            }
        }
    }

    override fun close() {
        // Returns early when already closed, so repeated closes from onClosed or a server "close"
        // action do nothing.
        if (isClosed) {
            return
        }
        wsManager.stopConnect()
        polling.stop()
    }

    override fun destroy() {
        // Clearing the listener first means the close below reaches no one, since
        // PollingSignalListener forwards to this listener; polling's own listener is dropped last.
        listener = null
        close()
        polling.stop()
        polling.listener = null
    }

    override fun sendReject(
        remotePeerId: String,
        reason: String?,
        fatal: Boolean,
        extra: String?
    ) {
        // LinkedHashMap keeps insertion order, so action comes first; fatal and reason are added
        // only when set.
        val msg = LinkedHashMap<String, Any>()
        msg["action"] = "reject"
        msg["to_peer_id"] = remotePeerId
        if (fatal) {
            msg["fatal"] = true
        }
        reason?.let { msg["reason"] = it }
        sendMessage(msg)
    }

    override fun sendSignal(remotePeerId: String, data: JsonObject, extra: String?) {
        val msg = LinkedHashMap<String, Any>()
        msg["to_peer_id"] = remotePeerId
        msg["action"] = "signal"
        msg["data"] = data
        sendMessage(msg)
    }

}
