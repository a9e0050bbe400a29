/*
 * Callbacks for a synthesizer's results: an aborted or failed piece, or a finished segment with
 * stats.
 */
package com.alravo.core.p2p;

import com.alravo.core.segment.SegmentBase;

public interface SynthesizerListener {
    void onSynthesizerAbort(PieceMessage piece);

    void onSynthesizerError(PieceMessage piece, SegmentBase segment);

    void onSynthesizerOutput(SegmentBase segment, SynthesizerStats info);
}
