package app.conversationscreen

import kotlinx.coroutines.flow.FlowCollector

/**
 * Error action of the polling flow; the error itself is not used.
 */
class StartPollingErrorHandler {
    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(collector: FlowCollector<Unit>, error: Throwable) {
        // Only reads Fp.a_2.a; the error is dropped and nothing is emitted.
        Fp.a_2.a
    }
}
