package app.threeds

import android.app.Activity
import com.cardinalcommerce.cardinalmobilesdk.Cardinal
import com.cardinalcommerce.cardinalmobilesdk.services.CardinalValidateReceiver
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Continues a 3-D Secure 2 challenge with the SDK on [ThreeDsFlow]'s service thread; the SDK's
 * outcome reaches [onResult] as a [ThreeDsResult.ThreeDSTwoCallBack] carrying its action code.
 */
class StartChallengeBlock(
    private val transactionId: String,
    private val payload: String,
    private val activity: Activity,
    private val flow: ThreeDsFlow,
    private val onResult: ((ThreeDsResult) -> Unit)?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Cardinal.getInstance().cca_continue(
            transactionId,
            payload,
            activity,
            CardinalValidateReceiver { _, response, _ ->
                onResult?.invoke(ThreeDsResult.ThreeDSTwoCallBack(response.actionCode))
            }
        )
    }
}
