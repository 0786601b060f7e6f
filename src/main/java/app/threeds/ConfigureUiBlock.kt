/*
 * Runs as a suspend block that, when invoked, passes the stored configuration parameters and the
 * flow's application context to the Cardinal SDK singleton's configure call.
 */
package app.threeds

import com.cardinalcommerce.cardinalmobilesdk.Cardinal
import com.cardinalcommerce.cardinalmobilesdk.models.CardinalConfigurationParameters
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Hands [parameters] to the SDK on [ThreeDsFlow]'s service thread. */
class ConfigureUiBlock(
    private val flow: ThreeDsFlow,
    private val parameters: CardinalConfigurationParameters,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument and the completion are never used; configure runs on whichever thread
     * invokes this block.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        Cardinal.getInstance().configure(flow.applicationContext, parameters)
    }
}
