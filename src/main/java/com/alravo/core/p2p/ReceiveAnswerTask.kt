/*
 * Applies the remote answer to the initiator's connection on the executor, then replays the remote
 * candidates that ReceiveCandidateTask stored while the offer waited for this answer.
 */
package com.alravo.core.p2p

import com.alravo.core.utils.stackTraceToString
import com.alravo.core.logger.logd
import com.alravo.core.logger.loge
import com.alravo.core.logger.logh

internal class ReceiveAnswerTask(val channel: PeerChannel, val sdpDescription: String?): ()->Unit {
    override fun invoke() {
        channel.apply {
            // With no connection or no SDP there is nothing to do; if setting the description
            // fails, the stored candidates stay for later.
            if (peerConnection == null || sdpDescription == null) return
            try {
                peerConnection!!.setRemoteDescription(sdpDescription)
            } catch (e: Exception) {
                loge(e.stackTraceToString())
                return
            }
            if (!connected && PeerChannel.isNotAwaitingAnswer(channel)) {
                pendingCandidates.forEach {
                    it?.apply {
                        try {
                            logd("${label} addRemoteCandidate from pendingCandidates")
                            peerConnection!!.addRemoteCandidate(candidate, mid)
                        } catch (e: Exception) {
                            loge(e.stackTraceToString())
                            val signal = peerConnection!!.signalingState()
                            val gather = peerConnection!!.gatheringState()
                            val iceState = peerConnection!!.state()
                            logh("signalingState $signal gatheringState $gather iceState $iceState")
                        }
                    }
                }
            }
            // Cleared in every case that gets past setRemoteDescription, including when the
            // channel is already connected and nothing was replayed.
            pendingCandidates.clear()
        }
    }
}
