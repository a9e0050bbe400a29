/*
 * Receives engine errors sorted by the part that raised them: tracker, signaling, scheduler or
 * anything else.
 */
package com.alravo.core.p2p

import com.alravo.core.utils.EngineException

interface EngineExceptionListener {
    fun onTrackerException(e: EngineException)

    fun onSignalException(e: EngineException)

    fun onSchedulerException(e: EngineException)

    fun onOtherException(e: EngineException)
}
