/*
 * Suspending action that inserts the held data into the cache source, passing a SwitchedFunction0
 * built from 6 and the optional trace.
 */
package app.cache

import app.callbacks.SwitchedFunction0
import com.google.firebase.perf.metrics.Trace
import kotlinx.coroutines.CoroutineScope

class ScheduleSaveLambda(
    private val source: CacheDataSource<Any>,
    private val data: Any,
    private val trace: Trace?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        source.insert(data, SwitchedFunction0(6, trace))
    }
}
