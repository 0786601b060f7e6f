/*
 * Takes a storage manager and a resolver list, and construction only allocates a ConcurrentHashMap
 * with capacity 3 and load factor 1.
 */
package app.storage

import java.util.concurrent.ConcurrentHashMap
import storagecore.StorageManager

class ResolverCache(
    storageManager: StorageManager,
    samWithReceiverResolvers: List<Any?>,
) {
    init {
        ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
    }

}
