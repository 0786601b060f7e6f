package repository

/**
 * Collects the times of the SDK's init and of each execute (start, page init, end) with the ids of
 * the session they belong to, and sends them to the server.
 */
interface TimingsRepository {
    fun start()

    fun markInitEnd()

    fun startExecute()

    fun endExecute()

    fun setPageInitTime(time: Long)

    fun markEnd()

    fun captureIds(sessionId: String?, sessionExtra: String?, instanceGuid: String?)

    fun reset()

    suspend fun sendTimings()
}
