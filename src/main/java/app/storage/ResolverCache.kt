package app.storage

import java.util.concurrent.ConcurrentHashMap
import kotlin.collections.C_2
import storagecore.StorageManager

class ResolverCache(
    storageManager: StorageManager,
    samWithReceiverResolvers: C_2,
) {
    init {
        ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
    }

}
