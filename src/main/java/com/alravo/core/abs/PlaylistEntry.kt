package com.alravo.core.abs

/** A shared live playlist and its media sequence. */
data class PlaylistEntry(val seq: Long, val data: String)
