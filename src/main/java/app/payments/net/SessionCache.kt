/*
 * Cache built with size 20 that maps a non-empty key to an A_2 held by UserStorage. A lookup first
 * initializes the storage and returns null when no record exists or the record's w() is 0.
 * Otherwise it applies the stored record, or loads the entry, and then reads the key from a
 * snapshot of the result cache.
 */
package app.payments.net

import android.text.TextUtils
import checks.Requirements
import collection.SizedCache
import com.google.android.gms.internal.measurement.A_2
import com.google.android.gms.internal.measurement.k1_2
import java.util.LinkedHashMap

class SessionCache(val cache: UserStorage) :
    SizedCache<String, A_2>(20) {

    override fun loadCachedValue(key: String): A_2? {
        Requirements.checkNotEmpty(key)
        val storage = this.cache
        storage.ensureInitialized()
        Requirements.checkNotEmpty(key)
        if (!TextUtils.isEmpty(key)) {
            val entry = storage.records[key] as k1_2?
            if (entry != null && entry.w() != 0) {
                if (storage.records.containsKey(key) && storage.records[key] != null) {
                    storage.applyEntry(key, storage.records[key] as k1_2)
                } else {
                    storage.loadEntry(key)
                }
                val resultCache = storage.resultCache
                // Copies the cache's entries under its lock before the lookup.
                val resultMap = synchronized(resultCache.lock) {
                    val size = resultCache.store.map.entries.size
                    LinkedHashMap<Any?, Any?>(size).apply {
                        for (item in resultCache.store.map.entries) {
                            put(item.key, item.value)
                        }
                    }
                }
                return resultMap[key] as A_2?
            }
        }
        return null
    }
}
