package dialling

import app.task.handler.ActionHandler
import norletec.cache.DiallingCodesCache
import com.soldevex.diallingcodes.domain.DiallingCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DiallingCodesRepository(private val diallingCodesCache: DiallingCodesCache) : ActionHandler {
    /**
     * Loads the dialling codes on Dispatchers.IO, so the caller's thread isn't blocked.
     */
    override suspend fun handle() = withContext(Dispatchers.IO) { diallingCodesCache.getDiallingCodes() }

    /** The dialling codes, loaded as [handle] loads them. */
    suspend operator fun invoke(): List<DiallingCode> = handle()
}
