/*
 * Adds, tokenises, saves and removes a user's payment cards, using the remote payment-methods
 * service, a 3DS data source, the Stripe SDK and the user repository. A card request becomes a
 * payment token through one of three paths: Stripe, a 3DS session, or a direct server call. The
 * token is then stored on the server through saveTokenisedPaymentMethod. After a card is added or
 * removed, the user is reloaded from the server, its payment-method list is edited to match, and
 * the user is saved back, so the cached user record is the shared state. Server calls run on the
 * IO dispatcher.
 */
package paymentrepo

import advertising.logException
import app.booking.CallbackDispatcher
import app.camera3.FeatureFlagKey
import app.camera3.FeatureFlagSource
import app.di2.InjectingApplication
import app.usermanagement.remote.PaymentMethodsRemoteDataSource
import app.usermanagement.remote.ThreeDsRemoteDataSource
import com.soldevex.data.model.Result
import com.soldevex.data.model.toResource
import com.soldevex.networkutil.ApiResult
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import com.stripe.android.createPaymentMethod
import com.stripe.android.model.Address
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import app.util3.DispatcherProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import payment.PaymentMethod2
import payment.PaymentToken
import payment.error.PaymentDetailsException
import request.AddPaymentRequest
import request.GetPaymentTokenRequest
import java.util.Locale

class PaymentMethodRepository(
    private val context: InjectingApplication,
    private val remoteDataSource: PaymentMethodsRemoteDataSource,
    dispatcherProvider: DispatcherProvider,
    private val userRepository: UserRepository,
    private val threeDSDataSource: ThreeDsRemoteDataSource,
    private val featureFlagManager: FeatureFlagSource,
) {

    /** The remote data source, for callers that run the payment-methods request themselves. */
    val remoteSource: PaymentMethodsRemoteDataSource get() = remoteDataSource

    /** The same remote data source, under the name the checkout's payment-method flow uses. */
    val dataSource: PaymentMethodsRemoteDataSource get() = remoteDataSource

    /**
     * The user's stored payment methods, reloaded from the server, as a Result through callback
     * (the auto-pay screen's choice of methods). No session gives an empty list.
     */
    fun filterPaymentTypes(callback: (Result<List<PaymentMethod2>>) -> Unit) {
        userRepository.getUserWithCallback(true) { user, error ->
            callback(if (error != null) Result.Error(error) else Result.Success(user?.paymentMethods ?: emptyList()))
        }
    }

    /** The store the profile follows the user's payment methods through. */
    val paymentMethodStore: PaymentMethodStore get() = PaymentMethodStore(userRepository)

    /**
     * Exchanges an authorized Google Pay token for the payment token the checkout pays with (the
     * data source's second tokenisation step).
     */
    suspend fun paymentTokenRequest(paymentToken: PaymentToken): ApiResult<PaymentToken> =
        withContext(Dispatchers.IO) { remoteDataSource.tokeniseCard(paymentToken) }

    suspend fun addCardPaymentMethod(
        request: GetPaymentTokenRequest,
        cardRef: String,
        merchantRef: String,
        orderRef: String,
        stripe: Boolean,
    ): Result<Any> {
        // The branches are checked in order, so a true stripe argument wins even when the
        // tokenisation flag is on. Each of the three paths is expected to yield a PaymentToken on
        // success.
        val result = when {
            stripe -> {
                createStripePaymentMethod(request)
            }

            featureFlagManager.getFlag(FeatureFlagKey(true, "enable_tokenisation_3ds")) -> {
                addCardWithSession(request)
            }

            else -> {
                sendCardToServer(request)
            }
        }
        if (result is Result.Error) {
            return result
        }
        // None of the three paths is expected to report Loading here, so reaching it is treated as
        // a broken state rather than a result.
        if (result is Result.Loading) {
            throw IllegalStateException()
        }
        // The cast throws if a path succeeds with something other than a PaymentToken.
        val paymentToken = (result as Result.Success).value as PaymentToken

        // there is a payload for 3ds verification
        if ((paymentToken.transactionId != null || paymentToken.provider?.lowercase(Locale.ROOT) == "stripe") &&
            paymentToken.rawPayload != null
        ) {
            // The card is not saved here. The token and the three refs are handed back inside an
            // Error, so the caller receives them through the failure branch.
            return Result.Error(
                PaymentDetailsException(
                    paymentToken,
                    cardRef,
                    merchantRef,
                    orderRef,
                ),
            )
        }
        // cardRef, merchantRef and orderRef fill the request's cardHolderName, postcode and
        // countryCode. The !! throws if the token came back without a tokenId.
        val addRequest = AddPaymentRequest.from(
            tokenId = paymentToken.tokenId!!,
            cardHolderName = cardRef,
            postcode = merchantRef,
            countryCode = orderRef,
            sessionId = paymentToken.sessionId,
        )
        return saveTokenisedPaymentMethod(addRequest)
    }

    /**
     * When successful we return the newly added PaymentMethod2
     */
    suspend fun saveTokenisedPaymentMethod(request: AddPaymentRequest): Result<PaymentMethod2> {
        // A missing postcode is only logged. The request is still sent.
        if ((request.postcode ?: "").isEmpty()) {
            logException(
                RepositoryException("no postcode when adding card payment"),
            )
        }

        val result = withContext(Dispatchers.IO) {
            remoteDataSource.addPaymentMethod(request)
        }

        if (result is ApiResult.ErrorResult) {
            return toResource(result)
        }

        result as ApiResult.SuccessResult

        // The user is reloaded from the server before the list is edited, so the local copy starts
        // from fresh data rather than a stale cache.
        val userResponse = userRepository.getUser(forceRefresh = true)

        if (userResponse is Result.Error) {
            return userResponse
        }

        if (userResponse is Result.Loading) {
            throw IllegalStateException()
        }

        userResponse as Result.Success
        val user2 = userResponse.value

        val oldMethods = user2.paymentMethods
        val newMethodList = ArrayList<PaymentMethod2>()

        if (oldMethods != null) {
            newMethodList.addAll(oldMethods)
            // An entry with the same id is dropped before the new one is appended, so the list
            // holds no duplicates. For example, ids [1, 2, 3] plus a returned id 2 become [1, 3,
            // 2].
            newMethodList.removeAll { it.id == result.value.id }
        }

        // This also runs when the user had no list, giving a one-item list.
        newMethodList.add(result.value)

        val updatedUser = user2.copy(paymentMethods = newMethodList)

        userRepository.saveUser(updatedUser)
        return Result.Success(result.value)
    }

    /**
     * This tokenises and then saves straight away, with no check for a 3DS payload as
     * addCardPaymentMethod makes.
     */
    suspend fun tokeniseCardPayment(
        paymentToken: PaymentToken,
        cardRef: String,
        merchantRef: String,
        orderRef: String,
    ): Result<PaymentMethod2> {
        val result = withContext(Dispatchers.IO) {
            remoteDataSource.tokeniseCard(paymentToken)
        }

        if (result is ApiResult.ErrorResult) {
            // The API error is wrapped directly here, whereas the other methods convert through
            // toResource.
            return Result.Error(result.error)
        }

        val newPaymentToken = (result as ApiResult.SuccessResult).value
        val addRequest = AddPaymentRequest.from(
            tokenId = newPaymentToken.tokenId!!,
            cardHolderName = cardRef,
            postcode = merchantRef,
            countryCode = orderRef,
            sessionId = newPaymentToken.sessionId,
        )
        return saveTokenisedPaymentMethod(addRequest)
    }

    suspend fun removePaymentMethod(paymentId: Int): Result<Any> {
        val result = withContext(Dispatchers.IO) {
            remoteDataSource.removePaymentMethod(paymentId)
        }

        if (result is ApiResult.ErrorResult) {
            return toResource(result)
        }
        val userResponse = userRepository.getUser(forceRefresh = true)
        if (userResponse is Result.Error) {
            return userResponse
        }

        if (userResponse is Result.Loading) {
            throw IllegalStateException()
        }
        userResponse as Result.Success
        val user2 = userResponse.value
        val oldMethods = user2.paymentMethods
        // The list stays null when the user had none, so a user without methods is saved unchanged
        // rather than with an empty list.
        var newMethodList: ArrayList<PaymentMethod2>? = null

        if (oldMethods != null) {
            newMethodList = ArrayList()
            newMethodList.addAll(oldMethods)
            // Matching uses the same Int id that was sent to the server. If no entry matches, the
            // list is saved as it was.
            newMethodList.removeAll { it.id == paymentId }
        }

        val updatedUser = user2.copy(paymentMethods = newMethodList)
        userRepository.saveUser(updatedUser)
        return Result.Success(Unit)
    }

    suspend fun sendCardToServer(request: GetPaymentTokenRequest): Result<Any> {
        return withContext(Dispatchers.IO) {
            remoteDataSource.getPaymentToken(request)
        }
    }

    /**
     * Uses Stripe Library to create the card token and then
     * sends it to the server
     * @return Result<PaymentToken>
     */
    private suspend fun createStripePaymentMethod(request: GetPaymentTokenRequest): Result<Any> {
        val stripe =
            Stripe(
                context,
                PaymentConfiguration.getInstance(context).publishableKey,
            )

        val paymentMethodId = try {
            val cardParams = PaymentMethodCreateParams.Card(
                number = request.cardNumber,
                expiryMonth = request.expiryMonth?.toInt(),
                expiryYear = request.expiryYear?.toInt(),
                cvc = request.cvv,
            )

            val address = Address(
                country = request.countryCode,
                postalCode = request.postcode,
            )

            val params = PaymentMethodCreateParams.create(
                card = cardParams,
                billingDetails = PaymentMethod.BillingDetails(
                    address = address,
                    name = request.cardHolderName,
                ),
            )

            // The id is nullable. A null id falls through to the elvis branch below rather than to
            // the catch.
            stripe.createPaymentMethod(params).id
        } catch (ex: Throwable) {
            return Result.Error(ex)
        } ?: return Result.Error(Throwable("token from Stripe was null"))

        // Only the Stripe payment-method id goes on to the server. The card details stay with
        // Stripe.
        val newRequest = GetPaymentTokenRequest.fromStripe(paymentMethodId)
        return sendCardToServer(newRequest)
    }

    suspend fun addCardWithSession(request: GetPaymentTokenRequest): Result<Any> {
        return when (val ddcToken = threeDSDataSource.fetchDdcToken(false)) {
            is Result.Error -> {
                ddcToken
            }

            is Result.Loading -> {
                throw IllegalStateException()
            }

            is Result.Success -> {
                // This mutates the caller's request object in place, so its session id is kept
                // after the call returns.
                request.updateSessionId(sessionId = ddcToken.value)
                sendCardToServer(request)
            }
        }
    }

    suspend fun setAutoPayPaymentMethod(
        paymentId: Int,
        callback: (Result<Unit>) -> Unit,
    ) {
        val result = withContext(Dispatchers.IO) {
            remoteDataSource.apiExecutor.execute(
                "setAutoPayPaymentMethod",
            ) {
                it.updateAutoPayCardDetails(paymentId)
            }
        }

        // The result of the reload is ignored. Its user and error never reach the callback.
        if (result is ApiResult.SuccessResult<*>) {
            // On success the user is reloaded before the callback runs; a Success means no error.
            userRepository.getUserWithCallback(true) { _, _ -> callback(Result.Success(Unit)) }
        } else {
            // Any result that is not a SuccessResult is cast as an ErrorResult here.
            callback(Result.Error((result as ApiResult.ErrorResult).error))
        }
    }
}

/** The Result form of an API result. */
private fun <T> toResource(result: ApiResult<T>): Result<T> = result.toResource()
