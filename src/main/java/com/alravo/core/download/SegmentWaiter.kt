/*
 * Lets threads block until a segment for a string key arrives. A caller registers a waiter under a
 * key, then awaits it, while a producer calls deliver with that key and a segment. deliver hands
 * the segment to every waiter registered under the key so far and removes them all.
 */
package com.alravo.core.download

import com.alravo.core.segment.SegmentBase
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class SegmentWaiter {
    private val lock = ReentrantLock()
    private val segmentReady = lock.newCondition()
    private var segment: SegmentBase? = null

    /**
     * Returns the delivered segment, or null if none arrived before the timeout ran out.
     */
    fun awaitSegment(timeoutMillis: Long): SegmentBase? {
        return lock.withLock {
            // A segment delivered before the wait began is returned at once.
            if (segment == null) segmentReady.await(timeoutMillis, TimeUnit.MILLISECONDS)
            segment
        }
    }

    companion object {
        /**
         * Maps each key to the waiters registered under it. All changes happen inside
         * synchronized(waiters), so getOrPut followed by add happens as one step.
         */
        private val waiters: MutableMap<Any, MutableList<SegmentWaiter>> = ConcurrentHashMap()

        val registry = WaiterRegistry()

        class WaiterRegistry {

            // A waiter must be registered before deliver runs for its key, because a delivery to a
            // key with no waiters is dropped.
            fun register(key: String): SegmentWaiter {
                val waiter = SegmentWaiter()
                synchronized(waiters) { waiters.getOrPut(key) { mutableListOf() }.add(waiter) }
                return waiter
            }

            fun deliver(key: String, seg: SegmentBase) {
                // Removing the list means each waiter is delivered to at most once, and a later
                // register for the same key starts a new list.
                synchronized(waiters) { waiters.remove(key) }?.forEach { waiter ->
                    waiter.lock.withLock {
                        // Setting the segment under the waiter's lock means a waiter that checked
                        // for null and is about to await cannot miss the signal.
                        waiter.segment = seg
                        waiter.segmentReady.signalAll()
                    }
                }
            }
        }
    }
}
