/*
 * Declares the signaling connection the tracker falls back on to reach peers: life-cycle calls,
 * state flags, a listener for incoming messages, and sending a signal or a rejection.
 */
package com.alravo.core.signaling

import com.google.gson.JsonObject

/**
 * A signaling connection; sendSignal and sendReject address one peer. Kotlin form of
 * Signaling.java, whose getters the Kotlin implementation's properties cannot override.
 */
interface Signaling {
    val name: String

    var listener: SignalListener?

    val isClosed: Boolean

    val isOpen: Boolean

    val isBackupConnected: Boolean

    fun reconnect()

    fun connect()

    fun close()

    fun destroy()

    fun sendSignal(remotePeerId: String, data: JsonObject, extra: String?)

    fun sendReject(remotePeerId: String, reason: String?, fatal: Boolean, extra: String?)
}
