package app.checkout3

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each upstream value to [downstream] as a [Long].
 */
class AvailabilityCountdownCollector<T>(

    val downstream: FlowCollector<Long>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Throws ClassCastException if an upstream value is not a Number.
        downstream.emit((value as Number).toLong())
    }
}
