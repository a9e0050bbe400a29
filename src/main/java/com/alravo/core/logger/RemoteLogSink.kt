/*
 * Sends log records as JSON over a WebSocket client and buffers them while it is disconnected.
 * Each call stamps the message with the current time. When connected, it drains the queue and
 * sends the queued records plus the new one in a single message, oldest first. Otherwise it only
 * queues the new record.
 */
package com.alravo.core.logger

import com.alravo.core.utils.WsManager
import com.alravo.core.utils.toJsonString
import com.orhanobut.logger.FormatStrategy
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.concurrent.ArrayBlockingQueue

internal class RemoteLogSink(private val uploader: WsManager.WsClient) : FormatStrategy {

    @Volatile
    private var closed = false
    /**
     * The queue is capped at 1000 records; once it is full, offer rejects further records and they
     * are lost.
     */
    private val pendingRecords = ArrayBlockingQueue<Map<String, Any>>(1000)
    private val lastTime = Date()
    private val timeFormat = SimpleDateFormat("HH:mm:ss.SSS", Locale.UK)

    override fun log(level: Int, tag: String?, message: String) {
        if (closed) return
        lastTime.time = System.currentTimeMillis()
        val text = "${timeFormat.format(lastTime)}: ${message}"
        val newRecord: Map<String, Any> = linkedMapOf("level" to level, "text" to text)
        if (uploader.isWsConnected()) {
            val records = ArrayList<Map<String, Any>>()
            // 1. adiciona registros pendentes antes deste log
            while (pendingRecords.isNotEmpty()) {
                records.add(pendingRecords.poll())
            }
            // 2. envia este registro atual
            records.add(newRecord)
            // For example, two queued records and a new one become {"records":[r1,r2,new]}, with
            // each record holding level and text.
            val data: Map<String, Any> = linkedMapOf("records" to records)
            val msg = data.toJsonString()!!
            uploader.send(msg)
        } else {
            // 3. enfileira log se não estiver conectado para enviar mais tarde
            pendingRecords.offer(newRecord)
        }
    }
}
