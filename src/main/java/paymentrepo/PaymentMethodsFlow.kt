package paymentrepo

import com.soldevex.data.model.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import payment.PaymentMethod2

/**
 * The user's saved payment methods, reloaded from the server ([PaymentMethodRepository.filterPaymentTypes]),
 * as a flow: Loading first, then the list or the error.
 */
fun PaymentMethodRepository.paymentMethodsFlow(): Flow<Result<List<PaymentMethod2>>> = flow {
    emit(Result.Loading)
    emit(suspendCancellableCoroutine { continuation -> filterPaymentTypes { continuation.resume(it) } })
}
