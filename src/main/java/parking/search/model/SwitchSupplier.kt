package parking.search.model

import advertising.logInfo

/**
 * Shared zero-argument function whose result is chosen by [id].
 */
class SwitchSupplier(@JvmField val id: Int) : () -> Any {

    /**
     * The result is typed Any, so callers must cast it to what they expect for their id. Every
     * call builds its result again, and nothing is cached.
     */
    override fun invoke(): Any = when (id) {
        else -> {
            // Only logs; the save itself is done elsewhere.
            logInfo("CacheDataSource", "saveToCache success")
            Unit
        }
    }
}
