/*
 * Persists a list of DriveUpListing through JsonFileCache. The file name, version and Gson type
 * are fixed in private fields created once per instance, and the overrides return them.
 */
package com.soldevex.feature.driveup.data.cache

import com.google.gson.reflect.TypeToken
import driveup.DriveUpListing
import filecache.JsonFileCache
import storage.KeyValueStorage
import java.lang.reflect.Type

class DriveUpListingsCacheDataSource(kvStorage: KeyValueStorage) : JsonFileCache<List<DriveUpListing>>(kvStorage) {

    private val fileName = "file_drive_up_store"

    private val version = 4

    private val type = object : TypeToken<List<DriveUpListing>>() {}.type

    override fun cacheVersion(): Int = version

    override fun cacheFileName(): String = fileName

    override fun cacheType(): Type = type

}
