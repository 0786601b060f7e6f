package app.auth.mfa

import advertising.AsyncRunner
import app.cache.CacheDataSource
import app.cache.ClearCacheLambda
import app.providers2.FilterMetaData
import com.google.firebase.perf.metrics.Trace
import kotlinx.coroutines.runBlocking

/** Kind-dispatched no-argument lambda; [invoke] runs the case selected by [kind]. */
class SafeSwitchLambda0(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            else -> {
                val cache = first as CacheDataSource<Any>
                runBlocking(block = ClearCacheLambda(cache) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
                // Null entries are skipped, and every other listener gets the emptied (null) data
                // before the traced task runs.
                for (listener in cache.listeners as ArrayList<CacheDataSource.Listener<Any>?>) {
                    listener?.onSuccess(null)
                }
                AsyncRunner.runOnMainThread(FilterMetaData(1, cache, second as Trace))
                return Unit
            }
        }
    }
}
