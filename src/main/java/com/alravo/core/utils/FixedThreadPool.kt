/*
 * Runs submitted tasks on one fixed-size executor whose threads come from NameableThreadFactory,
 * and shares the pool through a LazyValue companion; execute hands work straight to the executor.
 */
package com.alravo.core.utils

import com.alravo.core.logger.Log2
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class FixedThreadPool {

  private val executor: ExecutorService

  init {
    // Twice the cores minus one, at least 5: 8 cores give 15, while 2 cores give 3, raised to 5.
    var corePoolSize = Runtime.getRuntime().availableProcessors() * 2 - 1
    if (corePoolSize < 5) corePoolSize = 5
    Log2.i("Create FixedThreadPool with corePoolSize $corePoolSize")
    executor = Executors.newFixedThreadPool(corePoolSize, NameableThreadFactory("P2P-threadpool"))
  }

  fun execute(runnable: Runnable) {
    try {
      executor.execute(runnable)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * 专用于命名线程的ThreadFactory
   */
  private class NameableThreadFactory(name: String) : ThreadFactory {
    private val group: ThreadGroup
    private val threadNumber = AtomicInteger(1)
    private val namePrefix: String

    init {
      val s = System.getSecurityManager()
      group = if (s != null) s.threadGroup else Thread.currentThread().threadGroup!!
      namePrefix = "$name-thread-"
    }

    override fun newThread(r: Runnable): Thread {
      // Threads are numbered from 1, as P2P-threadpool-thread-1, forced non-daemon with normal
      // priority; a stack size of 0 leaves the default.
      val t = Thread(
        group, r,
        namePrefix + threadNumber.getAndIncrement(),
        0
      )
      if (t.isDaemon) t.isDaemon = false
      if (t.priority != Thread.NORM_PRIORITY) t.priority = Thread.NORM_PRIORITY
      return t
    }
  }

  companion object : LazyValue<FixedThreadPool>() {
    override fun createInitializer(): () -> FixedThreadPool = { FixedThreadPool() }
  }
}
