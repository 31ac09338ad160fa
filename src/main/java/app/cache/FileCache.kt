/*
 * Adapts DiskLruCache to the CacheStore interface. Each string key goes through the h_2 chain with
 * "SHA-256" before lookup, so edit and get must transform keys the same way to reach the same
 * entry. Snapshots and editors wrap the cache's own, with slot 0 as metadata and slot 1 as body.
 */
package app.cache

import kotlinx.coroutines.CoroutineDispatcher
import tw.h_2
import tw.k_2
import tw.t_2
import tw.z_2

class FileCache(maxSize: Long, directory: z_2, fileSystem: t_2, dispatcher: CoroutineDispatcher) : CacheStore {
    private val diskLruCache = DiskLruCache(fileSystem, directory, dispatcher, maxSize)
    override val fileSystem: k_2 = fileSystem

    override fun edit(key: String): Editor? {
        return diskLruCache.edit(h_2.a_2.c(key).h("SHA-256").k())?.let { Editor(it) }
    }

    override fun get(key: String): Snapshot? {
        return diskLruCache.get(h_2.a_2.c(key).h("SHA-256").k())?.let { Snapshot(it) }
    }

    inner class Snapshot(private val snapshot: DiskLruCache.Snapshot) : CacheStore.Snapshot {
        override val metadataSource: z_2 get() = snapshot.getSource(0)
        override val bodySource: z_2 get() = snapshot.getSource(1)
        override fun edit(): Editor? {
            // Closing the snapshot and opening an editor for its entry both happen under the
            // cache's lock, so no other block synchronized on diskLruCache runs between them. A
            // null editor yields null.
            return synchronized(diskLruCache) {
                snapshot.close()
                diskLruCache.edit(snapshot.entry.key)
            }?.let { Editor(it) }
        }
        override fun close() = snapshot.close()
    }

    inner class Editor internal constructor(private val editor: DiskLruCache.Editor) {
        fun newMetadataSink(): z_2 = editor.newSink(0)
        fun newBodySink(): z_2 = editor.newSink(1)
        fun commitAndGet(): Snapshot? {
            // Committing and re-reading under one lock returns a snapshot of the entry just
            // committed.
            return synchronized(diskLruCache) {
                editor.complete(true)
                diskLruCache.get(editor.entry.key)
            }?.let { Snapshot(it) }
        }
        fun abort() = editor.complete(false)
    }
}
