/*
 * Sets up the global Logger and keeps the enabled flag and minimum level for later checks. When
 * enabled, output goes to Logcat through LogcatPrinter, optionally to a remote sink, and
 * optionally to disk as CSV. When disabled, a single adapter rejects every message.
 */
package com.alravo.core.logger

import android.os.Environment
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.CsvFormatStrategy
import com.orhanobut.logger.DiskLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy

internal object LoggerConfig {
    var enabled = false
        private set
    var logLevel = 0
        private set

    @Synchronized
    fun setup(enabled: Boolean, saveLog: Boolean, minLogLevel: Int, sink: RemoteLogSink?) {
        // Clearing first makes a repeated setup call replace the outputs instead of stacking
        // duplicate adapters.
        Logger.clearLogAdapters()
        logLevel = minLogLevel
        this.enabled = enabled
        if (enabled) {
            // mostra a thread, 5 linhas de pilha a partir do deslocamento 5, saída via LogcatPrinter, tag "P2P"
            PrettyFormatStrategy.newBuilder().showThreadInfo(true).methodCount(5).methodOffset(5).logStrategy(LogcatPrinter(minLogLevel)).tag("P2P").build()
                .let { AndroidLogAdapter(it) }.also { Logger.addLogAdapter(it) }
            // The sink receives the raw message, without the pretty thread and stack block.
            sink?.let { AndroidLogAdapter(it) }?.also { Logger.addLogAdapter(it) }
            if (saveLog) {
                Logger.i("Save logs to disk to ${Environment.getExternalStorageDirectory().absolutePath}")
                CsvFormatStrategy.newBuilder().tag("P2P").build()
                    .let { DiskLogAdapter(it) }.also { Logger.addLogAdapter(it) }
            }
        } else {
            Logger.addLogAdapter(object : AndroidLogAdapter() {
                override fun isLoggable(priority: Int, tag: String?): Boolean {
                    return false
                }
            })
        }
    }

    fun isLoggable2(): Boolean {
        // 3 is Log.DEBUG, so this is true only when logging is on and the minimum level lets debug
        // messages through.
        return enabled && logLevel <= 3
    }
}
