/*
 * Open base class: the app overrides onBufferedDuration, and without an override the engine always
 * sees -1.
 */
package com.alravo.core.p2p

/** Lets the app tell the engine how much the player has buffered, in ms; -1 when unknown. */
open class PlayerInteractor {
    open fun onBufferedDuration(): Long = -1L
}
