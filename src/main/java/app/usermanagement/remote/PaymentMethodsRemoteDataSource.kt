package app.usermanagement.remote

import api.consumer.ApiRequestFactory
import api.consumer.JpApi
import com.soldevex.networkutil.RemoteRequestHandler
import featureflags.ApiErrorRetrofitRequest
import handler.DataHandler
import com.soldevex.data.model.Result
import com.soldevex.data.model.toResource
import com.soldevex.networkutil.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import payment.PaymentMethod2
import retrofit2.await
import payment.PaymentToken
import request.AddPaymentRequest
import request.GetPaymentTokenRequest
import request.TokeniseStepTwoRequest

class PaymentMethodsRemoteDataSource(
    val jpApi: JpApi,
    val jpRequestFactory: ApiRequestFactory,
    val remoteRequestHandler: RemoteRequestHandler,
    val dataHandler: DataHandler
) {

    /**
     * GetPaymentMethodsRequest resets this to null in its onResult.
     */
    var activeRequest: ApiErrorRetrofitRequest<*>? = null

    /** Saves a tokenised card to the user's payment sources; the new method on success. */
    suspend fun addPaymentMethod(request: AddPaymentRequest): ApiResult<PaymentMethod2> =
        remoteRequestHandler.doJpApiCall("add_payment_method") { AddPaymentMethodLambda(this, request)() }

    /** Second tokenisation step for a card whose first token came back from the challenge. */
    suspend fun tokeniseCard(paymentToken: PaymentToken): ApiResult<PaymentToken> =
        remoteRequestHandler.doJpApiCall("tokenise_card") {
            jpApi.tokeniseStepTwo(
                TokeniseStepTwoRequest(
                    paymentToken.tokenId,
                    paymentToken.sessionId,
                    paymentToken.orderCode,
                    paymentToken.cookie,
                    paymentToken.provider,
                )
            )
        }

    /** Deletes the payment method with [paymentMethodId]. */
    suspend fun removePaymentMethod(paymentMethodId: Int) =
        remoteRequestHandler.doJpApiCall("remove_payment_method") { DeletePaymentMethodLambda(this, paymentMethodId)() }

    /** Tokenises the card the request describes, as a Result. */
    suspend fun getPaymentToken(request: GetPaymentTokenRequest): Result<PaymentToken> =
        remoteRequestHandler.doJpApiCall("get_payment_token") { GetPaymentMethodTokenLambda(this, request)() }.toResource()

    /**
     * The user's payment methods, corporate ones included, as a Result: each collection runs the
     * request once and emits its result.
     */
    fun getPaymentMethods(): Flow<Result<List<PaymentMethod2>?>> = flow {
        emit(
            remoteRequestHandler.doJpApiCall("task_get_payment_methods") {
                jpApi.getPaymentMethods(1, null, null).await().data
            }.toResource()
        )
    }

    /** Makes the payment method with [paymentId] the one auto-pay charges. */
    suspend fun updateAutoPayCardDetails(paymentId: Int) = SetAutoPayPaymentMethodLambda(this, paymentId)()

    /** Runs a call on this data source through the request handler under [key]. */
    val apiExecutor = ApiExecutor(this)

    class ApiExecutor(private val dataSource: PaymentMethodsRemoteDataSource) {
        suspend fun <T> execute(key: String, call: suspend (PaymentMethodsRemoteDataSource) -> T): ApiResult<T> =
            dataSource.remoteRequestHandler.doJpApiCall(key) { call(dataSource) }
    }
}
