/*
 * Stores a list of PlaceItem through the JsonFileCache base, which takes its file name, version
 * number and Gson element type from the three overrides below.
 */
package com.soldevex.common.data.cache

import com.google.gson.reflect.TypeToken
import com.soldevex.data.manager.place.PlaceItem
import filecache.JsonFileCache
import storage.KeyValueStorage
import java.lang.reflect.Type

/**
 * Caches a list of recent places, versioned by [cacheVersion]
 */
class RecentSearchQueriesCacheDataSource(kvStorage: KeyValueStorage) : JsonFileCache<List<PlaceItem>>(kvStorage) {

    override fun cacheVersion() = 2

    override fun cacheFileName() = "recent_queries"

    override fun cacheType(): Type = object : TypeToken<List<PlaceItem>>() {}.type

}
