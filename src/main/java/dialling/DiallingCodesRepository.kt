package dialling

import app.task.handler.ActionHandler
import norletec.cache.DiallingCodesCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DiallingCodesRepository(private val diallingCodesCache: DiallingCodesCache) : ActionHandler {
    /**
     * Loads the dialling codes on Dispatchers.IO, so the caller's thread isn't blocked.
     */
    override suspend fun handle() = withContext(Dispatchers.IO) { diallingCodesCache.getDiallingCodes() }
}
