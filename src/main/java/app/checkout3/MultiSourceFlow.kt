/*
 * Adapts a source to a Flow by kind. Kind 0 collects a flow and converts each value to Long. Kind
 * 1 collects a SourceFlow through a SourceFlowCollector. Every other kind goes through the
 * coroutine setup in the last branch.
 */
package app.checkout3

import app.flows.SourceFlow
import app.flows.SourceFlowCollector
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MultiSourceFlow(
    val kind: Int,
    val source: Any,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {

            // A value that is not a Number throws ClassCastException, and a fractional value is
            // truncated, so 2.9 arrives as 2.
            0 -> (source as Flow<Any?>).collect(
                AvailabilityCountdownCollector<Any?>(collector)
            )

            1 -> (source as SourceFlow).collect(
                SourceFlowCollector<Any?>(collector)
            )

            // Collects inside a dedicated scope coroutine started undispatched.
            else -> suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                val block = en.p_2(source as dn.m_2, collector, null)
                val coroutine = en.o_2<Unit>(continuation, continuation.context)
                t6.z_2.e(coroutine, true, coroutine, block)
            }
        }
    }
}
