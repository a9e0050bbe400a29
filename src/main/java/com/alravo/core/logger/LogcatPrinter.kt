package com.alravo.core.logger

import android.util.Log
import com.orhanobut.logger.LogStrategy

/**
 * Envia ao Logcat apenas mensagens com nível a partir de [minLevel] e nunca abaixo de Log.DEBUG
 */
class LogcatPrinter(val minLevel: Int) : LogStrategy {

    override fun log(level: Int, tag: String?, message: String) {
        // A null tag falls back to "P2P", matching the tag setup configures.
        val t = tag ?: "P2P"
        // With minLevel 2, level 2 is still dropped because Log.DEBUG is 3.
        if (level >= minLevel && level >= Log.DEBUG) {
            Log.println(level, t, message)
        }
    }
}
