/*
 * The two stream formats; the tracker uses this value to choose the channel class and the type it
 * announces.
 */
package com.alravo.core.tracking

enum class StreamingType {
    HLS, DASH
}
