/*
 * Emits a countdown flow built from the given seconds into the collector, or a single null when
 * seconds is null.
 */
package app.checkout3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import dn.emitAll
import dn.flow
import dn.flowOf

internal suspend fun preBookCheckoutFlatMapLatest(
    collector: FlowCollector<Any?>,
    seconds: Long?,
) {
    val timerFlow: Flow<Any?> = seconds?.let { sec ->
        MultiSourceFlow(0, flow(CountdownFlowProducer(sec)))
    } ?: flowOf(null)

    collector.emitAll(timerFlow)
}
