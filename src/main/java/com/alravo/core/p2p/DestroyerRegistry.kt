/*
 * A lock-guarded map from string keys to Destroyer objects. destroy(key) calls the entry's
 * destroy() and then drops it, while remove only forgets it.
 */
package com.alravo.core.p2p

import java.util.concurrent.ConcurrentHashMap

class DestroyerRegistry {

    private val destroyerMap = ConcurrentHashMap<String, Destroyer>()

    @Synchronized
    fun register(key: String, destroyer: Destroyer) {
        destroyerMap[key] = destroyer
    }

    @Synchronized
    operator fun contains(key: String): Boolean = destroyerMap.containsKey(key)

    @Synchronized
    operator fun get(key: String): Destroyer? = destroyerMap[key]

    @Synchronized
    operator fun set(key: String, destroyer: Destroyer) = register(key, destroyer)

    /** Drops the entry without destroying it. */
    @Synchronized
    fun remove(key: String) {
        destroyerMap.remove(key)
    }

    /**
     * Returns the live backing map rather than a copy, so reads through it bypass the class lock.
     */
    val map: Map<String, Destroyer>
        get() = destroyerMap

    @Synchronized
    fun destroy(key: String) {
        // Unknown keys are ignored. The entry is removed only after destroy() returns, so if
        // destroy() throws, the entry stays.
        destroyerMap[key]?.let {
            it.destroy()
            destroyerMap.remove(key)
        }
    }
}
