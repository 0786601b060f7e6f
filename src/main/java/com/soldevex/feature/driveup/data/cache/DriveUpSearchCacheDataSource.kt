/*
 * Keeps a list of DriveUpSearchResult in a JsonFileCache. Its name, version and Gson type live in
 * private fields built once per instance, and the overrides just return them.
 */
package com.soldevex.feature.driveup.data.cache

import com.google.gson.reflect.TypeToken
import app.driveup.DriveUpSearchResult
import filecache.JsonFileCache
import storage.KeyValueStorage
import java.lang.reflect.Type

class DriveUpSearchCacheDataSource(kvStorage: KeyValueStorage) : JsonFileCache<List<DriveUpSearchResult>>(kvStorage) {

    private val fileName = "file_driveup_search_results"

    private val version = 3

    private val type = object : TypeToken<List<DriveUpSearchResult>>() {}.type

    override fun cacheVersion(): Int = version

    override fun cacheFileName(): String = fileName

    override fun cacheType(): Type = type
}
