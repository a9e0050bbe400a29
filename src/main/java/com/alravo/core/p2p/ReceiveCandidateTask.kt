/*
 * Applies one remote ICE candidate on the executor, or stores it in pendingCandidates when the
 * connection is still awaiting an answer or refuses it, for ReceiveAnswerTask to replay.
 */
package com.alravo.core.p2p

import com.alravo.core.utils.stackTraceToString
import com.alravo.core.logger.loge
import com.alravo.core.logger.logh

internal class ReceiveCandidateTask(val channel: PeerChannel,
                                    val candidateMessage: String,
                                    val sdpMid: String,
                                    val sdpMLineIndex: Int): ()->Unit {
    override fun invoke() {
        channel.apply {
            // Candidates are dropped, not stored, when no connection exists yet or the channel
            // already counts as connected.
            if (peerConnection == null || connected) return
            if (!PeerChannel.isNotAwaitingAnswer(channel)) {
                logh("${label} addIceCandidate error: signalingState is ${peerConnection!!.signalingState()}, store it")
                pendingCandidates.add(IceCandidate(candidateMessage, sdpMLineIndex, sdpMid))
            } else {
                try {
                    // Only the mid is passed on; sdpMLineIndex is kept in stored candidates but
                    // not used here.
                    peerConnection!!.addRemoteCandidate(candidateMessage, sdpMid)
                } catch (e: Exception) {
                    loge(e.stackTraceToString())
                    val signal = peerConnection!!.signalingState()
                    val gather = peerConnection!!.gatheringState()
                    val iceState = peerConnection!!.state()
                    logh("${label} addRemoteCandidate error: signalingState $signal gatheringState $gather iceState $iceState, store it")
                    pendingCandidates.add(IceCandidate(candidateMessage, sdpMLineIndex, sdpMid))
                }
            }
        }
    }
}
