/*
 * Runs the steps that come before a checkout is submitted: an optional warning about an existing
 * booking at the listing, a vehicle lookup, saving a Google Pay method, and registering a guest
 * from Google Pay details. start stores the checkout data, while callback and coroutineScope must
 * be set beforehand, because while they are null, notifications and launches are skipped without
 * error. addTempVehicle calls itself again after each step that changes the checkout, such as a
 * saved payment method or a found vehicle, until it reaches a branch that notifies the callback.
 * Progress, dialogs and errors go out through the EventLiveData streams the implemented interfaces
 * require, and navigation requests go out as Event values.
 */
package com.soldevex.feature.checkout.data.manager

import app.account.BaseVehicle
import app.booking.flow.BookingRepository
import app.booking3.ConsentName
import app.booking3.ConsentInfo
import app.di2.InjectingApplication
import app.dialog5.AlertDialogV2
import app.dialog5.InfoDialog
import app.listing.data.countryCodeOrDefault
import app.payment.intent.UserManager
import app.requests.Request
import app.requests.RequestStateHolder as RequestSender
import app.viewstate.ScreenState as DialogHolder
import app.viewstate.EventLiveData
import app.viewstate.ResultHolder as ProgressHolder
import app.viewstate.ScreenState
import app.viewstate.ResultState
import app.viewstate.hide
import app.viewstate.setBuilderState
import app.viewstate.setError
import api.errors.ApiErrorChecks
import auth.AuthController
import bookings.model.LightBooking
import com.soldevex.data.manager.payment.GooglePayManager
import com.soldevex.data.model.Result
import com.soldevex.data.model.domain.soldevex.GooglePayPaymentMethodData
import com.soldevex.feature.checkout.data.model.CheckoutData
import com.soldevex.feature.checkout.data.model.CheckoutType
import com.soldevex.feature.checkout.data.model.EndStartStopCheckoutSubmission
import com.soldevex.feature.checkout.data.model.requireValidPhoneNumber
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import com.soldevex.networkutil.exceptions.ApiException
import dialogs.errorDialogBuilder
import featureflags.ApiErrorMessages
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.AppLogger
import payment.GooglePayMethod
import payment.isGooglePayPlaceholder
import paymentrepo.ConsentRepository
import paymentrepo.PaymentMethodRepository
import paymentrepo.addGooglePayPaymentMethod
import paymentrepo.VehicleRepository
import request.CheckoutModel
import request.PaymentRequest
import request.RegisterRequest
import request.AddVehicleRequest
import com.soldevex.jp.R

/**
 * Implements the request, result and screen-state holder interfaces, so a screen observing these
 * streams shows the loading state and dialogs this controller emits.
 */
class PreCheckoutController(
    val userManager: UserManager,
    val bookingRepository: BookingRepository,
    val vehiclesRepository: VehicleRepository,
    val paymentMethodRepository: PaymentMethodRepository,
    val consentRepository: ConsentRepository,
    val authController: AuthController,
    val context: InjectingApplication
) : RequestSender, ProgressHolder, DialogHolder {

    /**
     * Carries Event requests such as login or add-phone navigation; getRequestState exposes this
     * same stream.
     */
    val requests = EventLiveData<Request>()
    /**
     * These overrides are the streams that showLoading, hide, setBuilderState and setError write
     * to.
     */
    override val result = EventLiveData<ResultState>()
    override val builderState = EventLiveData<AlertDialogV2.Builder>()
    override val errorState = EventLiveData<DialogHolder.ErrorWrapper>()
    override val sheetState = EventLiveData<InfoDialog.Builder>()
    override val materialError = EventLiveData<DialogHolder.MaterialErrorWrapper>()

    override fun getRequestState(): EventLiveData<Request> = requests

    /** Shows the (not cancelable) loading dialog. */
    fun showProgress() = showLoading()

    /** Hides the loading dialog. */
    fun hideProgress() = hide()

    /** Shows an alert dialog built by [builder]. */
    fun showDialog(builder: AlertDialogV2.Builder) = setBuilderState(builder)

    /** Shows [error] in the error dialog, with [retryCallback] as its retry action. */
    fun showError(error: Throwable, retryCallback: (() -> Unit)?) = setError(error, retryCallback)

    /**
     * The submission being prepared; onGooglePayResult, addTempVehicle and registerNewUser change
     * its fields in place, so later steps see earlier results.
     */
    var checkout: CheckoutData? = null
    var callback: Callback? = null
    /**
     * Holds only the latest Google Pay save, which is cancelled before a new one starts so that
     * two saves never run at once.
     */
    var googlePayJob: Job? = null
    /**
     * Every launch goes through this scope; while it is null, a Google Pay result, a save and the
     * dialog's continue action do nothing.
     */
    var coroutineScope: CoroutineScope? = null

    /**
     * Register is sent when the email already has an account; AddPhoneNumber carries the method
     * data back when registration needs a phone number.
     */
    sealed class Event : Request() {
        data object Register : Event()
        data class AddPhoneNumber(val googlePayMethodData: GooglePayPaymentMethodData) : Event()
    }

    /**
     * A non-null method shows progress, is stored on the checkout and resumes addTempVehicle in a
     * new coroutine; with no method and an exception an error dialog is shown; with both null only
     * the progress is hidden.
     */
    fun onGooglePayResult(googlePayMethod: GooglePayMethod?, exception: GooglePayManager.GooglePayException?) {
        if (googlePayMethod != null) {
            showProgress()
            checkout?.googlePayMethod = googlePayMethod
            coroutineScope?.launch { addTempVehicle() }
        } else {
            hideProgress()
            if (exception != null) {
                val apiException = exception.apiException
                // With no API error the generic request-error string is used; otherwise the helper
                // is given that same string resource as its fallback.
                val requestErrorMsg: String = when (apiException) {
                    null -> context.getString(R.string.pre_checkout_request_error)
                    else -> ApiErrorMessages.getErrorMessageForResource(
                        apiException,
                        context,
                        R.string.pre_checkout_request_error
                    )
                }
                val builder = errorDialogBuilder()
                builder.titleRes = R.string.pre_checkout_error_title
                builder.footnote = requestErrorMsg
                builder.positiveButtonRes = R.string.ok
                builder.positiveAction = null
                showDialog(builder)
            }
        }
    }

    /**
     * Outcomes of addTempVehicle and registration; addTempVehicle only ever calls onCheckoutResult
     * with a null payment request and checkoutComplete false.
     */
    interface Callback {
        fun onCheckoutResult(checkout: CheckoutModel, paymentRequest: PaymentRequest?, checkoutComplete: Boolean)
        fun onVehicleAdded(vehicle: Vehicle)
        fun onPaymentRequired()
        fun onFailure()
    }

    /**
     * The receiver string only labels the failure: it appears in the message only when error is
     * null, so "".reportError(null) produces "Unknown error ". Progress is always hidden and
     * onFailure called before the error dialog.
     */
    fun String.reportError(error: Throwable?) {
        hideProgress()
        if (error == null) {
            val errorMsg = "Unknown error $this"
            callback?.onFailure()
            handleError(null, Exception(errorMsg))
            return
        }

        callback?.onFailure()
        handleError(null, error)
    }

    /**
     * START_STOP and EXTEND checkouts skip the active-booking check and go straight to the vehicle
     * step.
     */
    suspend fun start(checkoutData: CheckoutData) {
        checkout = checkoutData
        when (checkoutData.checkoutType) {
            CheckoutType.START_STOP, CheckoutType.EXTEND -> addTempVehicle()
            else -> {
                checkActiveBookingAtListing(checkoutData.vehicle, checkoutData.listing) { addTempVehicle() }
            }
        }
    }

    /**
     * Works as a ladder of branches: request payment, save a Google Pay method, return the result,
     * fail, or look up the vehicle and run again.
     */
    suspend fun addTempVehicle() {
        val checkout = checkout
        val googlePayMethod = checkout?.googlePayMethod
        val paymentMethod = checkout?.paymentMethod
        val isPlaceholder = paymentMethod != null && paymentMethod.isGooglePayPlaceholder()
        // True only with a Google Pay placeholder method, no Google Pay result yet, and a checkout
        // that is not an EndStartStopCheckoutSubmission.
        val hasPaymentAfterRegister = paymentMethod != null && isPlaceholder && googlePayMethod == null && checkout !is EndStartStopCheckoutSubmission

        // The vehicle comes from the repository's current state, not from checkout.vehicle.
        val vehicle: Vehicle? = vehiclesRepository.getVehicleState().value

        // A checkout fully paid by coupon skips the payment prompt even with only a placeholder,
        // and a null checkout gives null here, which also skips it.
        if (hasPaymentAfterRegister && checkout?.isFullyPaidByCoupon == false) {
            // has a payment method from register but has not yet added the payment method
            hideProgress()
            callback?.onPaymentRequired()
            return
        }

        // With no vehicle, the branches are taken in order: save Google Pay, return the result, or
        // fail for a missing checkout.
        if (vehicle == null) {
            if (googlePayMethod != null && isPlaceholder) {
                googlePayJob?.cancel()
                googlePayJob = coroutineScope?.launch {
                    // The saved method replaces the placeholder, and the checks run again with it.
                    when (val added = paymentMethodRepository.addGooglePayPaymentMethod(googlePayMethod)) {
                        is Result.Success -> { checkout?.paymentMethod = added.value; addTempVehicle() }
                        is Result.Error -> "addGooglePayPaymentMethod".reportError(added.error)
                        // Loading is ignored, so the coroutine ends without reaching a callback.
                        Result.Loading -> {}
                    }
                }
                return
            }

            // A present checkout ends the flow with no payment request and checkoutComplete false.
            if (checkout != null) {
                callback?.onCheckoutResult(checkout, null, false)
                return
            }

            // Reached only with no vehicle and no checkout; the error is both shown and logged.
            val exception = MissingSubmissionModel()
            hideProgress()
            callback?.onFailure()
            handleError(null, exception)
            AppLogger.logger.d(exception)
            return
        }

        try {
            // The lookup uses registration, model and registration place, with the locale from the
            // listing's country or the default.
            val vehicleLookupRequest = AddVehicleRequest(vehicle.registration, vehicle.modelId, vehicle.registrationPlace)
            val locale = countryCodeOrDefault(checkout?.listing)
            val result = vehiclesRepository.searchVehiclesAsync(vehicleLookupRequest, locale)
            when (result) {
                is Result.Error -> "".reportError(result.error)
                Result.Loading -> {}
                is Result.Success -> {
                    // The callback hears of the vehicle before it is stored on the checkout, and
                    // the step then runs again with it.
                    callback?.onVehicleAdded(result.value)
                    checkout?.vehicle = result.value
                    addTempVehicle()
                }
            }

        } catch (ex: Exception) {
            "addTempVehicle".reportError(ex)
        }
    }

    /**
     * Only authenticated users at listings that accept double booking are checked; everyone else
     * runs block directly.
     */
    suspend fun checkActiveBookingAtListing(vehicle: BaseVehicle, listing: JpListing, block: suspend () -> Unit) {
        val isAuthenticated = userManager.session.isAuthenticated()
        if (isAuthenticated && listing.acceptsDoubleBooking) {
            try {
                // A failed lookup is reported and ends the flow without running block.
                val activeBookingAtListing: LightBooking? = bookingRepository.getBookingForSpace(listing).getOrElse {
                    "".reportError(it)
                    return
                }
                // The warning appears only when the active booking uses the same vehicle id;
                // continuing relaunches block on the scope, while "not now" leaves the flow
                // stopped with progress hidden.
                if (activeBookingAtListing != null && activeBookingAtListing.vehicleId == vehicle.id) {
                    hideProgress()
                    val continueCallback: () -> Unit = { coroutineScope?.launch { block() } }
                    val builder = AlertDialogV2.Builder()
                    builder.titleRes = R.string.pre_checkout_warning_title
                    builder.footnoteRes = R.string.pre_checkout_warning_message
                    builder.positiveButtonRes = R.string.pre_checkout_warning_continue
                    builder.positiveAction = { continueCallback() }
                    builder.setNegativeButton(R.string.not_now, null)
                    showDialog(builder)
                    return
                }
                block()
            } catch (e: Exception) {
                "getActiveBookingAtSameListing".reportError(e)
            }
            // Returns here so block is not run a second time after the checked path.
            return
        }

        block()
    }

    /**
     * Signals that addTempVehicle had neither a vehicle nor a checkout to work with.
     */
    class MissingSubmissionModel : RuntimeException()

    /**
     * Submits the Google Pay method of a guest checkout: registers the user from its details, then
     * hands the method to [onRegistered] (the screen goes on to pay with it).
     */
    suspend fun submitGooglePayPaymentMethod(googlePayMethodData: GooglePayPaymentMethodData, onRegistered: (GooglePayPaymentMethodData) -> Any?) {
        registerNewUser(googlePayMethodData) { onRegistered(it) }
    }

    suspend fun registerNewUser(googlePayMethodData: GooglePayPaymentMethodData, onRegistered: (GooglePayPaymentMethodData) -> Unit) {
        showProgress()
        // Failing to load consents stops registration before any request is sent.
        val result = consentRepository.getPendingConsents(listOf(ConsentName.STANDARD)).getOrElse {
            hideProgress()
            handleError(null, it)
            return
        }

        val consents = HashMap<ConsentInfo, Boolean>()
        // Only the first pending STANDARD consent is granted; with none pending, the map stays
        // empty.
        if (result.first.isNotEmpty()) {
            consents[result.first[0]] = true
        }

        // Splits into at most two parts, so "A B C" gives first name "A" and last name "B C"; a
        // single word gives one part and no names are set.
        val firstAndLast: List<String> = try {
            googlePayMethodData.name.split(" ".toRegex(), 2)
        } catch (e: Exception) {
            AppLogger.logger.d(e)
            listOf()
        }

        val registerRequest = RegisterRequest.Builder().run {
            email(googlePayMethodData.email)
            randomPassword()
            if (firstAndLast.size == 2) {
                firstName(firstAndLast[0])
                lastName(firstAndLast[1])
            }
            phoneNumber(googlePayMethodData.phoneNumber)
            consents(consents)
            build()
        }
        // Phone verification is skipped exactly when the checkout does not require a valid phone
        // number.
        val requiresPhone = requireValidPhoneNumber(checkout)
        val request = registerRequest.copy(skipPhoneVerification = !requiresPhone)

        // Any failure hides progress and calls onFailure before the kind of error is examined.
        authController.register(request).exceptionOrNull()?.let { e ->
            hideProgress()
            callback?.onFailure()
            when (e) {
                !is ApiException -> {
                    handleError(null, e)
                }

                is ApiException -> {
                    val errorCode = e.apiError.code
                    // Code 6011 only leads to the phone prompt when this checkout requires a
                    // phone; otherwise it falls through to the generic error.
                    val phoneVerificationIsRequired = errorCode == 6011 && requiresPhone
                    val alreadyRegistered = ApiErrorChecks.isAlreadyRegistered(e.apiError)
                    when {
                        // The already-registered check comes first, so it wins over the phone
                        // case; its positive button sends Register.
                        alreadyRegistered -> {
                            val loginCallback: () -> Unit = { send(Event.Register) }
                            val builder = AlertDialogV2.Builder()
                            builder.setDestructive()
                            builder.message = ApiErrorMessages.getErrorMessage(e, context)
                            builder.positiveButtonRes = R.string.pre_checkout_login
                            builder.positiveAction = { loginCallback() }
                            builder.setNegativeButton(R.string.pre_checkout_login_cancel, null)
                            showDialog(builder)
                        }

                        phoneVerificationIsRequired -> {
                            send(Event.AddPhoneNumber(googlePayMethodData))
                        }

                        else -> {
                            handleError(null, e)
                        }
                    }
                }
            }
            return
        }
        // Set only after registration succeeds, just before the method is handed on.
        checkout?.isNewUserRegisteredAtCheckout = true
        onRegistered(googlePayMethodData)
    }

    // The retry callback is not forwarded; errors are shown without a retry action
    fun handleError(onRetry: (() -> Unit)?, error: Throwable) {
        showError(error, null)
    }

}
