/*
 * Counts down once per second to a collector.
 */
package app.checkout3

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class CountdownFlowProducer(
    val initialSeconds: Long,
) : suspend (FlowCollector<Long>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Long>) {
        var count = initialSeconds
        // A negative start emits nothing.
        if (count < 0) {
            return
        }

        collector.emit(count)

        // A start of 3 emits 3, 2, 1, 0 one second apart, and a start of 0 emits only 0.
        while (count != 0L) {
            delay(1000)
            count--
            collector.emit(count)
        }
    }
}
