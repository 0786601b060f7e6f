package dialling

import app.task.handler.ActionHandler
import norletec.cache.DiallingCodesCache
import norletec.cache.LoadDiallingCodes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DiallingCodesRepository(private val diallingCodesCache: DiallingCodesCache) : ActionHandler {
    /**
     * Runs the LoadDiallingCodes block on Dispatchers.IO, so the caller's thread isn't blocked.
     */
    override suspend fun handle() = withContext(Dispatchers.IO, LoadDiallingCodes(diallingCodesCache))
}
