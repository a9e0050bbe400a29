/*
 * Holds one ICE candidate with its media line index and mid.
 */
package com.alravo.core.p2p

data class IceCandidate(
    val candidate: String,
    val sdpMLineIndex: Int,
    val mid: String
) {
    override fun toString(): String {
        return "ICECandidate(candidate=$candidate, sdpMLineIndex=$sdpMLineIndex, mid=$mid)"
    }
}
