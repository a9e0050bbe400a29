/*
 * Forwards polling events to the owning SignalingMain's listener, splitting each polled array into
 * single messages tagged with the signaling name.
 */
package com.alravo.core.signaling

import com.google.gson.JsonArray
import com.alravo.core.utils.stackTraceToString
import com.orhanobut.logger.Logger

class PollingSignalListener(private val signaling: SignalingMain) : PollingListener {
    override fun onOpen(version: Int) {
        Logger.i("http polling opened")
        signaling.listener?.onOpen()
    }

    override fun onMessage(msgs: JsonArray) {
        signaling.listener?.apply {
            for (msg in msgs) {
                // Each element must be a JSON object; Gson's asJsonObject throws otherwise.
                val obj = msg.asJsonObject
                onMessage(obj, signaling.name)
            }
        }
    }

    override fun onClose() {
        // When the websocket reports connected, polling closing is a handover to the socket, so no
        // close is reported.
        if (signaling.wsManager.isWsConnected) {
            return
        }
        signaling.listener?.onClose()
    }

    override fun onError(e: Exception?) {
        if (signaling.wsManager.isWsConnected) {
            return
        }
        // A null error, from an unreadable hello reply, is reported as a close without logging.
        e?.let { Logger.e(it.stackTraceToString()) }
        signaling.listener?.onClose()
    }
}
