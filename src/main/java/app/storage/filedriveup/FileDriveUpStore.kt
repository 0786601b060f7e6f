package app.storage.filedriveup

import app.cache.CacheDataSource
import app.cache.driveup.ListingCacheEntry
import app.storage2.StorageProvider
import kotlinx.serialization.builtins.ListSerializer

class FileDriveUpStore(
    storage: StorageProvider,
) : CacheDataSource<List<ListingCacheEntry>>(storage) {
    /**
     * The key and version identify this cache's stored data. Change the version when
     * ListingCacheEntry's serialized form changes.
     */
    override val storeKey: String = "file_drive_up_store"
    override val storeVersion: Int = 4
    override val serializer = ListSerializer(ListingCacheEntry.serializer())
}
