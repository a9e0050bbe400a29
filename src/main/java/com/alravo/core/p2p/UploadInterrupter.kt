/*
 * Identifies an upload by segment id, sn and level; the volatile canceled flag lets other threads
 * see a cancel at once.
 */
package com.alravo.core.p2p

data class UploadInterrupter(
        val currentSegId: String?, val sn: Long,
        val level: Int,
        @Volatile var canceled: Boolean
)
