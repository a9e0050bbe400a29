package com.alravo.core.utils

import java.io.BufferedReader
import java.io.IOException
import java.util.NoSuchElementException
import java.util.Queue

class LineReader(
    private val extraLines: Queue<String>, // Lines returned before anything is read from the reader.
    private val reader: BufferedReader,    // Source of the remaining lines.
) {
    /**
     * Holds a line found by hasNextLine so repeated calls do not consume more input.
     */
    private var pendingLine: String? = null

    @Throws(IOException::class)
    fun hasNextLine(): Boolean {
        if (pendingLine != null) {
            return true
        }
        // Queued lines are returned as they are, without trimming, and even when empty.
        if (!extraLines.isEmpty()) { // Queued lines come first.
            pendingLine = extraLines.poll()!!
            return true
        }
        var hasPendingLine: Boolean
        do { // Reads lines until one is non-empty after trimming.
            pendingLine = reader.readLine()
            if (pendingLine == null) { // End-of-file.
                return false
            }
            val length = pendingLine!!.length
            var start = 0
            var end = length - 1
            // Like String.trim(): strips characters up to U+0020 from both ends.
            var trimming = true
            // Alternates ends: first advances start past leading whitespace, then moves end back,
            // e.g. "  ab\t" keeps indices 2..3, giving "ab".
            while (start <= end) {
                val trimmingAtStart = trimming
                val charAtIndex = if (trimmingAtStart) start else end
                val isWhitespace = pendingLine!![charAtIndex].code <= 0x20
                if (trimming) {
                    if (!isWhitespace) {
                        trimming = false
                    } else {
                        start++
                    }
                } else if (!isWhitespace) {
                    break
                } else {
                    end--
                }
            }
            pendingLine = pendingLine!!.subSequence(start, end + 1).toString()
            // A line that is blank after trimming is dropped and the loop reads the next one.
            hasPendingLine = pendingLine != null && pendingLine!!.isNotEmpty()
        } while (!hasPendingLine)
        return true
    }

    /**
     * Returns the next line, if any, without the trailing line break. Empty lines (if any) are
     * skipped.
     */
    @Throws(IOException::class)
    fun nextLine(): String {
        // Throws NoSuchElementException once both the queue and the reader are exhausted.
        check(hasNextLine()) { throw NoSuchElementException() }
        val result = pendingLine
        pendingLine = null
        return result!!
    }
}
