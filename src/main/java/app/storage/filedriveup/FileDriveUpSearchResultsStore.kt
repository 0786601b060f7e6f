/*
 * A cache data source that stores a list of search cache entries under a fixed file name and cache
 * version, serialized with a list serializer.
 */
package app.storage.filedriveup

import app.cache.CacheDataSource
import app.cache.driveup.SearchCacheEntry
import app.storage2.StorageProvider
import kotlinx.serialization.builtins.ListSerializer

class FileDriveUpSearchResultsStore(
    storage: StorageProvider,
) : CacheDataSource<List<SearchCacheEntry>>(storage) {
    override fun getFileName(): String = "file_driveup_search_results"
    override fun getCacheVersion(): Int = 3
    override fun getSerializer() = ListSerializer(SearchCacheEntry.serializer())
}
