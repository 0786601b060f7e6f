/*
 * Stores recent search places as a list of PlaceItem through CacheDataSource, supplying its file
 * name, serializer and cache version.
 */
package app.cache3

import app.cache.CacheDataSource
import app.storage2.StorageProvider
import com.soldevex.domain.place.PlaceItem
import kotlinx.serialization.builtins.ListSerializer

class RecentSearchQueriesCacheDataSource(
  storage: StorageProvider
) : CacheDataSource<List<PlaceItem>>(storage) {
  private val cacheKey = "recent_queries"
  private val version = 2
  /**
   * Wraps the element serializer so the whole list is encoded and decoded as one value.
   */
  private val serializer = ListSerializer(PlaceItem.serializer())

  override fun getFileName() = cacheKey

  override fun getSerializer() = serializer

  override fun getCacheVersion() = version
}
