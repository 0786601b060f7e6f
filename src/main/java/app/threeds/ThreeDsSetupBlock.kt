package app.threeds

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The setup [ThreeDsFlow]'s constructor blocks on: configures the SDK's challenge UI once. */
class ThreeDsSetupBlock(
    private val flow: ThreeDsFlow,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CardinalInitCoroutine(flow)()
    }
}
