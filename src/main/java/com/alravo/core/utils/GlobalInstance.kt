/*
 * Process-wide singleton, created when the class loads, holding one listener. The tracker reads it
 * to report announce failures, and emitOtherException forwards other errors, dropping them when no
 * listener is set.
 */
package com.alravo.core.utils

import com.alravo.core.p2p.EngineExceptionListener

/** Holds the app's exception listener for the parts of the engine that report errors. */
class GlobalInstance private constructor() {
    @Volatile
    var engineExceptionListener: EngineExceptionListener? = null

    fun emitOtherException(e: EngineException) {
        engineExceptionListener?.onOtherException(e)
    }

    companion object {
        private val instance = GlobalInstance()

        @JvmStatic
        fun getInstance(): GlobalInstance = instance
    }
}
