/*
 * Holds two mutable, nullable DataChannel references; isEmpty is true only when both are null.
 */
package com.alravo.core.p2p

data class TargetPeers(var forwardPeer: DataChannel?, var reversePeer: DataChannel?) {
    fun isEmpty(): Boolean {
        return forwardPeer == null && reversePeer == null
    }
}
