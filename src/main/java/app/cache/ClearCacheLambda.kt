/*
 * Suspending action that removes the cache source's file, named by its getFileName result, from
 * that source's storage.
 */
package app.cache

import app.storage2.remove
import kotlinx.coroutines.CoroutineScope

class ClearCacheLambda(
    private val source: CacheDataSource<Any>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        source.storage.remove(source.getFileName())
    }
}
