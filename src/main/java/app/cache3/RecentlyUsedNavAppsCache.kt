/*
 * Keeps a map of String keys to Int values in a CacheDataSource file; the class only supplies the
 * file name, the map serializer and the version number.
 */
package app.cache3

import app.cache.CacheDataSource
import app.storage2.StorageProvider
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

class RecentlyUsedNavAppsCache(storageProvider: StorageProvider) :
	CacheDataSource<Map<String, Int>>(storageProvider) {

	override fun getFileName(): String = "file_nav_apps_used"

	/**
	 * Created once per instance, so every getSerializer call returns the same serializer.
	 */
	private val serializer = MapSerializer(String.serializer(), Int.serializer())

	override fun getSerializer(): KSerializer<Map<String, Int>> {
		return serializer
	}

	override fun getCacheVersion(): Int {
		return 1
	}

}
