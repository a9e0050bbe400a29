/*
 * Tracks buffered playback time against wall-clock time since the last reset; addBufferedTime
 * accumulates, predictDelay estimates what remains, and reset restarts both.
 */
package com.alravo.core.utils

import com.alravo.core.logger.Log2

internal class BufferedPredictor {
  private var resetTime: Long = 0
  private var bufferedMillis: Long = 0

  /**
   * With 10000 ms buffered and 4000 ms elapsed, the result is 7500 (6000 plus a fixed 1500); once
   * elapsed exceeds buffered, it resets and returns 0.
   */
  fun predictDelay(): Long {
    val preAddDelay = (System.currentTimeMillis() - resetTime)
    val delay = bufferedMillis - preAddDelay
    if (delay < 0) {
      reset()
      return 0
    }
    return delay + 1500
  }

  fun addBufferedTime(time: Long) {
    bufferedMillis += time
  }

  fun reset() {
    Log2.i("BufferedPredictor reset")
    resetTime = System.currentTimeMillis()
    bufferedMillis = 0
  }

  companion object : LazyValue<BufferedPredictor>() {
    override fun createInitializer(): () -> BufferedPredictor = { BufferedPredictor() }
  }
}
