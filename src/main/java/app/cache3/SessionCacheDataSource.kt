/*
 * Caches the OAuth session token through CacheDataSource, giving the base its file name, token
 * serializer and version. readTokenData lets non-suspending callers get the token by blocking the
 * calling thread until read() returns.
 */
package app.cache3

import app.account.OAuthToken
import app.cache.CacheDataSource
import app.storage2.StorageProvider
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.KSerializer

class SessionCacheDataSource(storage: StorageProvider) :
    CacheDataSource<OAuthToken>(storage) {

    private val cacheKey = "file_session"
    private val version = 1
    private val serializer = OAuthToken.serializer()

    override fun getFileName(): String {
        return cacheKey
    }

    override fun getSerializer(): KSerializer<OAuthToken> {
        return serializer
    }

    override fun getCacheVersion(): Int {
        return version
    }

    // Reads the cached session token from a blocking context.
    fun readTokenData() = runBlocking { read() }
}
