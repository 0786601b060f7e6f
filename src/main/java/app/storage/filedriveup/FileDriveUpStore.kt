/*
 * A cache data source that stores a list of listing cache entries under a fixed file name and
 * cache version, serialized with a list serializer.
 */
package app.storage.filedriveup

import app.cache.CacheDataSource
import app.cache.driveup.ListingCacheEntry
import app.storage2.StorageProvider
import kotlinx.serialization.builtins.ListSerializer

class FileDriveUpStore(
    storage: StorageProvider,
) : CacheDataSource<List<ListingCacheEntry>>(storage) {
    override fun getFileName(): String = "file_drive_up_store"
    override fun getCacheVersion(): Int = 4
    override fun getSerializer() = ListSerializer(ListingCacheEntry.serializer())
}
