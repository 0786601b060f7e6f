package app.storage

import java.util.concurrent.ConcurrentHashMap
import kotlin.collections.EmptyList
import storagecore.StorageManager

class ResolverCache(
    storageManager: StorageManager,
    samWithReceiverResolvers: EmptyList,
) {
    init {
        ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
    }

}
