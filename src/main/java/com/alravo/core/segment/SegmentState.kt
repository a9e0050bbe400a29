/*
 * Names the segment states: ANY, COMPLETE, and two partial ones, forward and reverse.
 */
package com.alravo.core.segment

enum class SegmentState {
    ANY, COMPLETE, PARTIAL_FORWARD, PARTIAL_REVERSE
}
