/*
 * Splits a byte array into ByteBuffer chunks of at most 64000 bytes each, in the original byte
 * order, with every chunk flipped so it is ready to read; the object also holds a Handler bound to
 * the main looper.
 */
package com.alravo.core.p2p

import android.os.Handler
import android.os.Looper
import java.nio.ByteBuffer

internal object BufferChunker {
    val mainHandler = Handler(Looper.getMainLooper())

    fun split(buffer: ByteArray): MutableList<ByteBuffer> {
        val bufferSize = buffer.size
        val chunkSize = 64000 // 64 KB

        val bufferChunks = mutableListOf<ByteBuffer>()

        // Example: 150000 bytes gives count 2 and countLast 22000, so the result is three buffers
        // of 64000, 64000 and 22000 bytes.
        val count = bufferSize / chunkSize
        val countLast = bufferSize % chunkSize
        var chunkCount = 0
        var startIndex = 0
        var endIndex = chunkSize

        if (count > 0) {
            do {
                chunkCount++
                val chunkData = ByteBuffer.allocate(chunkSize)
                chunkData.put(buffer, startIndex, chunkSize)
                // flip sets the position to 0 and the limit to the bytes written, so readers see
                // the chunk from its start.
                chunkData.flip()
                bufferChunks.add(chunkData)
                startIndex = endIndex
                endIndex += chunkSize
            } while (chunkCount < count)
        }

        // An empty array skips both the loop and this tail and returns an empty list.
        if (countLast > 0) {
            val chunkData = ByteBuffer.allocate(countLast)
            chunkData.put(buffer, startIndex, countLast)
            chunkData.flip()
            bufferChunks.add(chunkData)
        }
        return bufferChunks
    }
}
