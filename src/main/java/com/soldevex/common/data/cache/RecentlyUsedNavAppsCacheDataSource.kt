/*
 * Stores a String-to-Int map in a JsonFileCache, which takes its file name, version and element
 * type from these overrides.
 */
package com.soldevex.common.data.cache

import com.google.gson.reflect.TypeToken
import filecache.JsonFileCache
import storage.KeyValueStorage
import java.lang.reflect.Type

class RecentlyUsedNavAppsCacheDataSource(kvStorage: KeyValueStorage) : JsonFileCache<Map<String, Int>>(kvStorage) {

    override fun cacheType(): Type = object : TypeToken<Map<String, Int>>() {}.type

    override fun cacheVersion() = 1

    override fun cacheFileName() = "file_nav_apps_used"

}
