/*
 * Declares three constants, one per region.
 */
package com.alravo.core.tracking

/** The region whose tracker the engine announces to. */
enum class TrackerZone {
    Europe, HongKong, USA
}
