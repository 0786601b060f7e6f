package app.providers2

import advertising.logInfo
import app.cache.CacheDataSource
import com.google.firebase.perf.metrics.Trace

/**
 * Shared `() -> Any?` implementation for several captured lambdas; [kind] selects
 * which body runs with the two captured values.
 */
class FilterMetaData(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : () -> Any? {

    /**
     * The casts depend on kind, so mismatched captures throw ClassCastException; kind 8 and above
     * run the else branch.
     */
    override fun invoke(): Any? =
        when (kind) {
            else -> {
                logInfo("Cache", "cleared: " + (first as CacheDataSource<*>).getFileName())
                (second as Trace).stop()
                Unit
            }
        }
}
