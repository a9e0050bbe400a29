package com.alravo.core.logger

import android.os.Environment
import j4.i_2
import j4.k_2

/**
 * Setup, logLevel and enabled are read without locking elsewhere; only setup itself is
 * synchronized.
 */
internal object LoggerConfig {
    var enabled = false
        private set
    var logLevel = 0
        private set

    @Synchronized
    fun setup(enabled: Boolean, saveLog: Boolean, minLogLevel: Int, sink: RemoteLogSink?) {
        i_2.b()
        logLevel = minLogLevel
        this.enabled = enabled
        // When disabled, the only sink added reports every message as not loggable.
        if (enabled) {
            // mostra a thread, 5 linhas de pilha a partir do deslocamento 5, saída via LogcatPrinter, tag "P2P"
            k_2.j().e(true).c(5).d(5).b(LogcatPrinter(minLogLevel)).f("P2P").a()
                .let { j4.a_2(it) }.also { i_2.a(it) }
            sink?.let { j4.a_2(it) }?.also { i_2.a(it) }
            if (saveLog) {
                i_2.f("Save logs to disk to ${Environment.getExternalStorageDirectory().absolutePath}")
                j4.b_2.b().b("P2P").a()
                    .let { j4.c_2(it) }.also { i_2.a(it) }
            }
        } else {
            i_2.a(object : j4.a_2() {
                override fun isLoggable(priority: Int, tag: String?): Boolean {
                    return false
                }
            })
        }
    }

    /**
     * True only while enabled and the minimum level is 3 or lower, i.e. level 3 messages pass the
     * filter.
     */
    fun isLoggable2(): Boolean {
        return enabled && logLevel <= 3
    }
}
