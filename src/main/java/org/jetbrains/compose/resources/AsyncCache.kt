/*
 * Memoises suspending loads by key, using one mutex so that all lookups and loads run one at a
 * time.
 */
package org.jetbrains.compose.resources

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class AsyncCache {
    val mutex = Mutex()
    val cache = LinkedHashMap<Any?, Any?>()

    suspend fun getOrLoad(key: Any?, block: suspend () -> Any?): Any? {
        return coroutineScope {
            mutex.withLock {
                // getOrPut treats a stored null as missing, so a block that returned null runs
                // again next time.
                cache.getOrPut(key) { block() }
            }
        }
    }
}
