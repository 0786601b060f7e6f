package app.checkout4

import advertising.logException
import analytics.AnalyticsProvider
import app.booking.SessionResultCallback
import app.booking.flow.BookingRepository
import app.booking.flow.StartStopSessionRepository
import app.camera3.AnalyticsTracker
import app.payment.intent.UserManager
import checkout.model2.CheckoutBooking
import checkout.model2.CheckoutData as CheckoutResponse
import checkout.model2.CheckoutSummary
import checkout.repository.CheckoutRepository
import kotlinx.coroutines.CoroutineScope
import com.soldevex.data.model.Result
import com.soldevex.feature.checkout.data.model.CheckoutData
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import featureflags.ApiErrorRetrofitRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import paymentrepo.VehicleRepository
import request.CheckoutRequest

class CheckoutController(
    private val analytics: AnalyticsTracker,
    private val checkoutRepository: CheckoutRepository,
    val bookingRepository: BookingRepository,
    val userManager: UserManager,
    val vehiclesRepository: VehicleRepository,
    private val startStopSessionRepository: StartStopSessionRepository
) {

    private var retrofitRequest: ApiErrorRetrofitRequest<*>? = null
    private var makeBookingJob: Job? = null
    private var secondaryJob: Job? = null

    /** The listing the checkout books, as the screen last loaded it. */
    var listing: com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing? = null
        private set

    fun updateListing(listing: com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing) {
        this.listing = listing
    }

    fun makeBooking(
        checkoutSubmission: CheckoutData,
        request: CheckoutRequest,
        coroutineScope: CoroutineScope,
        checkoutSummary: CheckoutSummary? = null,
        challengeCallback: (
            request: CheckoutRequest,
            rawPayload: String,
            transactionId: String,
            checkoutSubmission: CheckoutData,
            challengeVersion: String,
            challengeUrl: String,
            jwt: String,
            isStripe: Boolean
        ) ->
        Unit,
        isExtension: Boolean = false,
        callback: (booking: Booking?, checkoutResponse: CheckoutResponse?, error: Throwable?) -> Unit
    ) {

        val previousJob = makeBookingJob
        // A second call while the previous booking job is still running is only logged; its
        // callbacks are never invoked, so callers get no result for that attempt.
        if (previousJob != null && previousJob.isActive && !previousJob.isCompleted) {
            val ex = RuntimeException("tried calling 'makeBooking' when an existing request is in flight")
            logException(ex)
            return
        }

        makeBookingJob = coroutineScope.launch {

            val isVoice = checkoutSubmission.isVoice
            val isAndroidAuto = checkoutSubmission.isAndroidAuto

            // This Stripe flag comes from the listing's payment provider, compared
            // case-insensitively. The flag passed to challengeCallback comes from request.provider
            // instead.
            val result = checkoutRepository.makeBooking(request, isExtension, isVoice, isAndroidAuto, checkoutSubmission.listing.paymentProvider?.name?.lowercase() == "stripe")
            when (result) {
                is Result.Success -> {

                    val checkoutData = result.value
                    // A success without checkoutBooking is reported to callback as a failure.
                    val checkoutBooking = checkoutData.checkoutBooking ?: return@launch notifyBookingResult(
                        checkoutData,
                        checkoutSummary,
                        IllegalStateException("booking response carried no booking"),
                        callback
                    )
                    val isStripe = request.provider?.lowercase() == "stripe"

                    // A non-null id is handled as a finished booking. Otherwise the response's
                    // challenge fields go to challengeCallback, and the caller continues the flow
                    // from there.
                    if (checkoutBooking.id != null) {
                        notifyBookingResult(checkoutData, checkoutSummary, null, callback)
                    } else {
                        val transactionTokenId = checkoutBooking.transactionTokenId
                        val rawPayload = checkoutBooking.rawPayload ?: ""
                        val transactionId = checkoutBooking.transactionId ?: ""
                        val challengeVersion = checkoutBooking.challengeVersion ?: ""
                        val challengeUrl = checkoutBooking.challengeUrl ?: ""
                        val jwt = checkoutBooking.jwt ?: ""
                        val challengeSessionId = checkoutBooking.challengeSessionId
                        // Null and empty ids, cookie and return URL are all swapped for fixed
                        // non-empty strings, so the copied request never carries an empty value
                        // for them.
                        val challengeSessionIdOrFake =
                            if (challengeSessionId != null && challengeSessionId.isNotEmpty()) challengeSessionId else "FAKE_ID"

                        val bookingId = checkoutBooking.bookingId
                        val orderId = checkoutBooking.orderId
                        val orderIdOrFake = if (orderId != null && orderId.isNotEmpty()) orderId else "FAKE_ID"
                        val sessionId = checkoutBooking.sessionId

                        val sessionIdOrFake = if (sessionId != null && sessionId.isNotEmpty()) sessionId else "FAKE_ID"
                        val cookie = checkoutBooking.cookie
                        val cookieOrFake = if (cookie != null && cookie.isNotEmpty()) cookie else "FAKE_C00KIE"
                        val returnUrl = request.returnUrl
                        val returnUrlOrFake = returnUrl ?: "FAKE_RETURN_URL"

                        // All other request fields are copied unchanged. challengeWindowSize
                        // defaults to "FULL_SCREEN" only when the request left it null.
                        val newRequest = request.copy(
                            sessionId = sessionIdOrFake,
                            orderId = orderIdOrFake,
                            cookie = cookieOrFake,
                            transactionTokenId = transactionTokenId,
                            challengeSessionId = challengeSessionIdOrFake,
                            bookingId = bookingId,
                            challengeWindowSize = request.challengeWindowSize ?: "FULL_SCREEN",
                            returnUrl = returnUrlOrFake
                        )

                        challengeCallback.invoke(
                            newRequest,
                            rawPayload,
                            transactionId,
                            checkoutSubmission,
                            challengeVersion,
                            challengeUrl,
                            jwt,
                            isStripe
                        )
                    }
                }
                is Result.Error -> {

                    // Voice checkouts log an extra timed event, keyed by listing id, before the
                    // error is reported.
                    if (isVoice) {
                        val listingId = checkoutSubmission.listing.id
                        // analytics event name resource
                        analytics.logTimedEvent(2132083821, mapOf("item_id" to listingId), AnalyticsProvider.FIREBASE)
                    }

                    notifyBookingResult(null, checkoutSummary, result.error, callback)
                }
                is Result.Loading -> {
                    // A finished repository call is expected to return only Success or Error.
                    // Loading fails the launched coroutine.
                    throw IllegalStateException()
                }
            }


        }
    }

    /**
     * The pay-on-exit screen's form of [makeBooking]: only a made booking is reported, with the
     * request's payment provider. [guestCheckout] is the guest flag of the screen's checkout;
     * the booking call itself is the same for guests.
     */
    @Suppress("UNUSED_PARAMETER")
    fun makeBooking(
        checkoutData: CheckoutData,
        checkoutRequest: CheckoutRequest,
        scope: CoroutineScope,
        onThreeDsChallenge: (CheckoutRequest, String, String, CheckoutData, String, String, String, Boolean) -> Unit,
        guestCheckout: Boolean,
        onResult: (booking: Booking, provider: String) -> Unit,
        onFailure: (error: Throwable?) -> Unit
    ) = makeBooking(
        checkoutSubmission = checkoutData,
        request = checkoutRequest,
        coroutineScope = scope,
        challengeCallback = onThreeDsChallenge,
        callback = bookingCallback(checkoutRequest, onResult, onFailure)
    )

    /**
     * The pay-on-arrival screen's form of [makeBooking] (submission and request by position).
     * [onNewUserRegisteredAtCheckout] tells whether the checkout registered a new user.
     */
    @Suppress("UNUSED_PARAMETER")
    fun makeBooking(
        checkoutSubmission: CheckoutData,
        request: CheckoutRequest,
        scope: CoroutineScope,
        onNewUserRegisteredAtCheckout: Boolean,
        completeActionLambda: (CheckoutRequest, String, String, CheckoutData, String, String, String, Boolean) -> Unit,
        runPostCheckoutActions: (booking: Booking, provider: String) -> Unit,
        onFailure: (error: Throwable?) -> Unit
    ) = makeBooking(
        checkoutSubmission = checkoutSubmission,
        request = request,
        coroutineScope = scope,
        challengeCallback = completeActionLambda,
        callback = bookingCallback(request, runPostCheckoutActions, onFailure)
    )

    /** The pre-book screen's form of [makeBooking]: the final price goes along for the booking's analytics. */
    fun makeBooking(
        submission: CheckoutData,
        checkoutRequest: CheckoutRequest,
        scope: CoroutineScope,
        finalPriceData: CheckoutSummary?,
        challengeBooking: (CheckoutRequest, String, String, CheckoutData, String, String, String, Boolean) -> Unit,
        callback: (bookingResponse: Booking, provider: String) -> Unit,
        onFailure: (error: Throwable?) -> Unit
    ) = makeBooking(
        checkoutSubmission = submission,
        request = checkoutRequest,
        coroutineScope = scope,
        checkoutSummary = finalPriceData,
        challengeCallback = challengeBooking,
        callback = bookingCallback(checkoutRequest, callback, onFailure)
    )

    /** Passes on a made booking with the request's payment provider ("" when it names none), or the failure's error. */
    private fun bookingCallback(
        request: CheckoutRequest,
        onBooking: (Booking, String) -> Unit,
        onFailure: (Throwable?) -> Unit
    ): (Booking?, CheckoutResponse?, Throwable?) -> Unit = { booking, _, error ->
        if (booking != null) onBooking(booking, request.provider ?: "") else onFailure(error)
    }

    fun notifyBookingResult(
        checkoutData: CheckoutResponse?,
        checkoutSummary: CheckoutSummary?,
        error: Throwable?,
        callback: (booking: Booking?, checkoutResponse: CheckoutResponse?, error: Throwable?) -> Unit
    ) {
        val checkoutBooking = checkoutData?.checkoutBooking
        val bookingId = checkoutBooking?.id

        if (bookingId != null) {
            // A missing summary or price counts as having no EV fee.
            val breakdown = checkoutSummary?.price?.breakdown ?: emptyList()
            val hasEvFee = breakdown.find { it.key == "ev_payment" || it.key == "ev_recurring_payment" }
            // analytics event name resource for a completed booking
            if (hasEvFee != null) {
                analytics.logTimedEvent(2132083745, mapOf("ev_fee" to true), AnalyticsProvider.FIREBASE)
            } else {
                analytics.fetchConfig(2132083745, AnalyticsProvider.FIREBASE)
            }
            // The callback runs only once fetchBookings returns the booking. Its timing and thread
            // follow that repository. A platform of "ANDROID_AUTO" sets the third argument to
            // true.
            bookingRepository.fetchBookings(bookingId, true, checkoutBooking?.platform == "ANDROID_AUTO") { booking, fetchError ->
                callback.invoke(booking, checkoutData, fetchError)
            }
        } else {
            // analytics event name resource for a failed booking
            analytics.fetchConfig(2132083744, AnalyticsProvider.FIREBASE)
            // This path always passes a null response, even when checkoutData was given but had no
            // booking id.
            callback.invoke(null, null, error)
        }
    }

    private fun notifySessionResult(
        checkoutBooking: CheckoutBooking?,
        error: Throwable?,
        callback: SessionResultCallback
    ) {
        val bookingId = checkoutBooking?.id
        if (bookingId != null) {
            // fetchSession reports the session with a null error. Without an id, the error given
            // here is forwarded.
            startStopSessionRepository.fetchSession(bookingId, { session, _ -> callback.invoke(session, null) }, true)
            return
        }
        // analytics event name resource for a failed booking
        analytics.fetchConfig(2132083744, AnalyticsProvider.FIREBASE)
        callback.invoke(null, error)
    }

    /** The checkout data, for callers that build their own requests on its remote source. */
    val repository: CheckoutRepository get() = checkoutRepository

    /** The booking extension in flight, as the extend checkout started it. */
    var extendJob: Job? = null

    /** The extension in flight; a second extension is refused while it runs. */
    val pendingRequest: Job? get() = extendJob

    /** The begin-session call in flight; a second begin is refused while it is active. */
    var beginJob: Job? = null

    /** The end-session request in flight, cancelled when a newer one starts. */
    var endRequest: ApiErrorRetrofitRequest<*>? = null

    /**
     * Begins the start/stop session of [request], then hands [callback] the session of the booking
     * it made (loaded from the server), or the error of a failed begin.
     */
    suspend fun beginStartStop(
        request: request.BeginStartStopSessionRequest,
        callback: (bookings.session.ActiveStartStopSession?, Throwable?) -> Unit
    ) {
        // The session is stored as the driver's running one (its booking in the bookings cache, its vehicle and
        // card remembered) by DispatchingLambda's session case before it reaches [callback].
        @Suppress("UNCHECKED_CAST")
        val onSession = app.compose.lambdas.DispatchingLambda(5, this, callback) as SessionResultCallback
        when (val result = checkoutRepository.beginStartStopSession(request)) {
            is Result.Success -> notifySessionResult(result.value, null, onSession)
            is Result.Error -> notifySessionResult(null, result.error, onSession)
            Result.Loading -> Unit
        }
    }

    fun cancelRequests() {
        // Each field is nulled after cancel. Clearing makeBookingJob lets the next makeBooking
        // call through the in-flight guard.
        retrofitRequest?.cancel()
        retrofitRequest = null

        makeBookingJob?.cancel()
        makeBookingJob = null

        secondaryJob?.cancel()
        secondaryJob = null

        extendJob?.cancel()
        extendJob = null
    }
}
