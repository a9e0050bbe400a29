/*
 * Keeps segments by segId in two access-ordered maps used as LRU lists. Memory holds up to
 * countLimit SegmentBase objects. Segments pushed out of memory are written as files when a disk
 * folder exists, and the least recently used files are deleted once their total passes diskLimit.
 * The instance lock guards all map state, but observer callbacks run after it is released, and
 * paused tells callers when the disk budget is spent.
 */
package com.alravo.core.segment

import com.alravo.core.logger.Log2
import java.io.File
import java.util.LinkedHashMap

/**
 * The scheduler's segment cache: the newest countLimit segments in memory, and, when diskLimit is
 * above 0, the ones evicted from memory on disk under cacheDir until diskLimit bytes are used.
 */
class SegmentManager(private val countLimit: Int, private val diskLimit: Long, cacheDir: File?) {

    interface Observer {
        fun onDiskSegmentRemoved(sn: Long, segId: String, level: Int)

        fun onMemorySegmentRemoved(sn: Long, segId: String, level: Int)

        fun onSegmentAdded(segId: String, segment: SegmentBase)
    }

    private class DiskEntry(val sn: Long, val level: Int, val url: String, val contentType: String, val file: File)

    @Volatile
    var observer: Observer? = null

    /**
     * With access order true, get and put move an entry to the end, so the first entry is always
     * the least recently used one and is the one evicted.
     */
    private val memory = LinkedHashMap<String, SegmentBase>(16, 0.75f, true)
    private val disk = LinkedHashMap<String, DiskEntry>(16, 0.75f, true)
    private var diskUsed = 0L
    /**
     * Null turns off the disk tier. The folder is emptied at construction, so diskUsed starts at 0
     * with no files on disk.
     */
    private val dir: File? = if (diskLimit > 0 && cacheDir != null) File(cacheDir, "segments") else null

    init {
        dir?.let {
            it.deleteRecursively()
            it.mkdirs()
        }
    }

    /** True while the disk cache is full, so no more segments should be prefetched. */
    val paused: Boolean
        /**
         * Always false without a disk tier. With a disk tier it turns true as soon as diskUsed
         * reaches diskLimit exactly.
         */
        @Synchronized get() = dir != null && diskUsed >= diskLimit

    /** The segIds held in memory and on disk. */
    val segIds: Set<String>
        @Synchronized get() = memory.keys + disk.keys

    @Synchronized
    fun contains(segId: String): Boolean = memory.containsKey(segId) || disk.containsKey(segId)

    @Synchronized
    operator fun get(segId: String): SegmentBase? {
        // A disk hit is not moved back to memory: each call reads the file again into a new
        // SegmentBase with a fresh timestamp. An unreadable file drops its entry, and the call
        // returns null.
        memory[segId]?.let { return it }
        val entry = disk[segId] ?: return null
        return try {
            SegmentBase(entry.sn, segId, entry.level, entry.url).apply {
                buffer = entry.file.readBytes()
                contentType = entry.contentType
            }
        } catch (e: Exception) {
            Log2.e("read cached segment $segId failed", e.message)
            removeFromDisk(segId)
            null
        }
    }

    fun put(segId: String, segment: SegmentBase) {
        val evicted = ArrayList<SegmentBase>()
        synchronized(this) {
            memory[segId] = segment
            // Replacing an existing segId does not grow the map, so only a new id can push out the
            // eldest entry. With countLimit 0, the segment just added is evicted at once.
            while (memory.size > countLimit && memory.isNotEmpty()) {
                val eldest = memory.entries.iterator().next()
                memory.remove(eldest.key)
                evicted.add(eldest.value)
            }
        }
        // The callbacks and disk writes run after the lock is released. An evicted segment is
        // reported as removed only when it cannot be kept on disk: there is no folder, it has no
        // byte array, or the write fails.
        observer?.onSegmentAdded(segId, segment)
        for (seg in evicted) {
            if (!writeToDisk(seg)) {
                observer?.onMemorySegmentRemoved(seg.sn, seg.segId, seg.level)
            }
        }
    }

    private fun writeToDisk(seg: SegmentBase): Boolean {
        val d = dir ?: return false
        val data = seg.buffer ?: return false
        val removed = ArrayList<DiskEntry>()
        val removedIds = ArrayList<String>()
        synchronized(this) {
            val file = File(d, md5(seg.segId))
            // The old size is read before the write replaces the file. Rewriting a 500-byte file
            // with 700 bytes therefore adds 200 to diskUsed.
            val oldSize = if (disk.containsKey(seg.segId)) file.length() else 0L
            try {
                file.writeBytes(data)
            } catch (e: Exception) {
                Log2.e("write segment ${seg.segId} failed", e.message)
                return false
            }
            disk[seg.segId] = DiskEntry(seg.sn, seg.level, seg.urlString, seg.contentType, file)
            diskUsed += data.size - oldSize
            // The size > 1 guard keeps the file just written even when it alone exceeds diskLimit.
            // paused then stays true until later writes evict it.
            while (diskUsed > diskLimit && disk.size > 1) {
                val eldest = disk.entries.iterator().next()
                removeFromDisk(eldest.key)
                removed.add(eldest.value)
                removedIds.add(eldest.key)
            }
        }
        for (i in removed.indices) {
            observer?.onDiskSegmentRemoved(removed[i].sn, removedIds[i], removed[i].level)
        }
        return true
    }

    /**
     * Callers hold the lock. The length is read before deleting because a deleted file reports 0.
     */
    private fun removeFromDisk(segId: String) {
        val entry = disk.remove(segId) ?: return
        diskUsed -= entry.file.length()
        entry.file.delete()
    }

    @Synchronized
    fun destroy() {
        memory.clear()
        disk.clear()
        diskUsed = 0
        dir?.deleteRecursively()
    }
}
