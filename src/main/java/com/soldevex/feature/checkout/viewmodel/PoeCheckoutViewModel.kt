/*
 * Drives a checkout screen by merging date, vehicle and personal-details LiveData into one
 * checkoutState, loading the listing, requesting availability quotes and submitting the booking.
 * Controller state flows into checkoutState through MediatorLiveData sources. A vehicle change
 * resets both dates and calls calculateAvailability, whose quote fills the summary and back-fills
 * any date the user left unset. loadListing has to run first, because it stores formModel and sets
 * the listingId and listing that availability, analytics and Google Pay read. Most UI callbacks
 * and display properties are forwarded to stateHolder, dateActions or vehicleController, and
 * onCleared undoes the sources and forever observers set up in init.
 */
package com.soldevex.feature.checkout.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import checkout.BookingCheckoutService
import checkout.CheckoutRequestFactory
import checkout.CheckoutSubmitter
import com.cardinalcommerce.a.l0_2
import com.soldevex.data.error.GoogleApiException
import com.soldevex.data.model.request.CheckoutRequest
import request.PaymentRequest
import com.soldevex.data.task.JpRequest
import com.soldevex.feature.checkout.data.manager.PreCheckoutController
import com.soldevex.feature.checkout.data.model.CheckoutData
import com.soldevex.feature.checkout.data.model.CheckoutFieldStates
import com.soldevex.feature.checkout.data.model.CheckoutSubmission
import com.soldevex.feature.checkout.data.model.QuoteSubmission
import com.soldevex.feature.checkout.data.model.domain.CheckoutEnd
import com.soldevex.feature.checkout.data.model.domain.VehicleValidation
import com.soldevex.feature.checkout.data.model.domain.toGooglePayCartPrice
import com.soldevex.feature.checkout.data.model.ui.form.PoeCheckoutFormModel
import com.soldevex.feature.usermanagement.manager.FacebookAuthManager
import common.StateUpdate
import core.AnalyticsTracker
import core.FeatureFlagManager
import dates.CheckoutDateActions
import dates.DateSelectionListener
import garage.UserVehicle
import app.listing.suspend.ListingRepository
import logging.analyticsLog
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import payment.CheckoutErrorHandler
import payment.CheckoutPaymentHandler
import state.EndDateState
import state.StartDateState
import time.DateTimeRetriever
import ui.CheckoutAnalytics
import app.payment.intent.UserManager
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle

/**
 * ViewModel for the POE checkout flow.
 *
 * Keeps [checkoutState] in sync with the date, vehicle and payment controllers,
 * checks availability and submits the checkout.
 */
class PoeCheckoutViewModel(
    val analytics: AnalyticsTracker,
    val listingRepository: ListingRepository,
    userManager: UserManager,
    bookingService: BookingCheckoutService,
    val checkoutSubmitter: CheckoutSubmitter,
    controller: PreCheckoutController,
    requestFactory: CheckoutRequestFactory,
    paymentHandler: CheckoutPaymentHandler,
    val dateActions: CheckoutDateActions,
    val stateHolder: CheckoutStateHolder,
    val vehicleController: VehicleController,
    vehicleContract: VehicleControllerContract,
    featureFlagManager: FeatureFlagManager,
    val dateTimeRetriever: DateTimeRetriever,
) : CheckoutViewModel(
    userManager = userManager,
    checkoutService = bookingService,
    controller = controller,
    requestFactory = requestFactory,
    paymentHandler = paymentHandler,
    vehicleContract = vehicleContract,
    featureFlagManager = featureFlagManager,
),
    DateSelectionListener,
    CheckoutCallbacks,
    VehicleSelectionListener {

    val processingState = MutableLiveData(false)
    /**
     * Starts from a default CheckoutData because every source updates it with value?.copy, which
     * would leave it null forever if no initial value existed.
     */
    val checkoutState = MediatorLiveData<CheckoutData>().apply {
        value = CheckoutData()
    }

    /**
     * Holds one removal action per observeForever registration; forever observers have no
     * lifecycle owner to detach them, so onCleared runs these actions.
     */
    private val foreverObservers = mutableListOf<() -> Unit>()

    var isProcessing: Boolean = false
    var isInitialized: Boolean = true
    var formModel: PoeCheckoutFormModel? = null
    var bookingId: Int? = null
    var isSubmitting: Boolean = false

    /**
     * ShowFreeParkingUntilDialog carries the VehicleValidation the dialog needs, while Dismissed
     * carries no data.
     */
    sealed class SideEffect {
        data class ShowFreeParkingUntilDialog(val vehicleValidation: VehicleValidation) : SideEffect()
        object Dismissed : SideEffect()
    }

    init {
        MutableLiveData<Boolean>()
        loading.value = false
        vehicleController.isReady = true

        // Mirrors the picked start time into checkoutState; this source does not recompute
        // availability itself.
        checkoutState.addSource(dateActions.startState) { state ->
            checkoutState.value = checkoutState.value?.copy(startDateTime = state.selectedDateTime)
        }
        // This source expects selectedEnd to be a CheckoutEnd.EndDateTime or null. Any other value
        // throws a ClassCastException here.
        checkoutState.addSource(dateActions.endState) { state ->
            checkoutState.value = checkoutState.value?.copy(
                endDateTime = (state.selectedEnd as CheckoutEnd.EndDateTime?)?.dateTime,
            )
        }
        // Only a vehicle different from checkoutState.vehicle triggers the reset, so re-emissions
        // of the same vehicle just update the loading flag. After the reset both dates are null,
        // so calculateAvailability passes its "no dates" case and asks for a quote whose dates are
        // then back-filled.
        checkoutState.addSource(vehicleController.vehicleState) { state ->
            if (state.selectedVehicle != checkoutState.value?.vehicle) {
                dateActions.startState.value = StartDateState()
                dateActions.endState.value = EndDateState()
                checkoutState.value = checkoutState.value?.copy(
                    startDateTime = null,
                    endDateTime = null,
                    vehicle = state.selectedVehicle,
                    summaryData = null,
                    error = null,
                    availability = null,
                )
                calculateAvailability(reloadCheckout = true)
            }
            // Mirrors isLoading on every emission, including emissions where the vehicle did not
            // change.
            loading.value = state.isLoading
        }
        val personalDetails = vehicleContract.getPersonalDetails()
        checkoutState.addSource(personalDetails) { state ->
            checkoutState.value = checkoutState.value?.copy(paymentMethod = state.selectedPaymentMethod)
            // This source can raise the loading flag but never lowers it; other sources and the
            // availability callback clear it.
            if (state.isLoading) loading.value = true
        }

        // The same list of collaborators is passed to l0_2.O in onCleared, so both lists must be
        // kept in step.
        l0_2.g(
            this,
            listOf(paymentHandler, dateActions, stateHolder, vehicleController, vehicleContract),
            { command -> navigate(command) },
            2,
        )

        // Keep field-enabled state in sync when any of the form inputs change
        observeUntilCleared(personalDetails) { personalState ->
            val fieldState = stateHolder.paymentFieldState
            // A personal-details change re-evaluates all three field groups from the new state.
            CheckoutFieldStates.updatePersonalDetailsEnabledState(
                fieldState,
                userManager,
                personalState,
            )
            CheckoutFieldStates.updateVehicleFieldEnabledState(
                vehicleController.vehicleState,
                userManager,
                personalState,
            )
            CheckoutFieldStates.updatePaymentFieldEnabledState(
                vehicleContract.getPersonalDetails(),
                userManager,
            )
        }
        // A payment-field change re-evaluates only the vehicle and payment fields, reading the
        // current personal details, which may still be null before their first emission.
        observeUntilCleared(stateHolder.paymentFieldState) {
            CheckoutFieldStates.updateVehicleFieldEnabledState(
                vehicleController.vehicleState,
                userManager,
                vehicleContract.getPersonalDetails().value,
            )
            CheckoutFieldStates.updatePaymentFieldEnabledState(
                vehicleContract.getPersonalDetails(),
                userManager,
            )
        }
    }

    /**
     * formModel is stored before the request so the retry lambda and the later analytics calls can
     * reach it.
     */
    fun loadListing(formModel: PoeCheckoutFormModel) {
        this.formModel = formModel
        loading.value = true

        listingRepository.getListing(formModel.listingId) { listing, exception ->
            loading.value = false
            paymentHandler.listing.value = listing
            // A failed load leaves listingId at -1, which blocks calculateAvailability through its
            // listingId > -1 guard.
            checkoutState.value = checkoutState.value?.copy(
                listingId = listing?.id ?: -1,
                isManaged = listing?.isManaged == true,
            )
            if (listing != null) {
                CheckoutAnalytics.trackListing(analytics, listing, formModel.searchId)

                val hasAnpr = listing.hasAnpr == true
                vehicleController.hasAnpr = hasAnpr

                val excluded = listing.excludedPaymentMethods.orEmpty()
                vehicleContract.excludedPaymentMethods = excluded.toList()

                // Selects the temporary vehicle from the form, using its own id as the default id
                // and asking for a checkout reload.
                selectVehicle(
                    formModel.selectedTempVehicle,
                    formModel.selectedTempVehicle?.id,
                    true,
                )
                applyListing(listing, reload = false)
            } else {
                // An error with a retry is shown only when an exception is present; a null listing
                // with no exception leaves the screen idle with listingId -1.
                exception?.let { error ->
                    showError(error) { loadListing(formModel) }
                }
            }
        }
    }

    /**
     * Reselects the current vehicle and applies the loaded listing again.
     *
     * @param reload Passed on when applying the listing.
     */
    fun refreshCheckout(reload: Boolean) {
        // Reselects whatever vehicle the controller currently holds, then reapplies the cached
        // listing if one was loaded.
        checkoutState.value?.let {
            selectVehicle(vehicleController.vehicleState.value?.selectedVehicle, reloadCheckout = true)
        }
        paymentHandler.listing.value?.let { listing ->
            applyListing(listing, reload)
        }
    }

    override fun onCheckout() = stateHolder.onCheckout()

    override fun submitCheckout(
        checkoutSubmission: CheckoutSubmission,
        request: PaymentRequest?,
        isExtend: Boolean,
    ) {
        // Build the request from the quote submission when none is given
        val actualRequest = request as CheckoutRequest? ?: run {
            // When no request is given, the submission must be a QuoteSubmission, and a given
            // request must be a CheckoutRequest, since both are cast without checks.
            val quoteId = (checkoutSubmission as QuoteSubmission).quoteId
            CheckoutRequest.create(
                quoteId,
                false,
                checkoutSubmission.paymentMethod,
                checkoutSubmission.googlePayMethod,
                additionalCheckoutFields = checkoutSubmission.additionalCheckoutFields,
            )
        }

        // Paired with hideLoading at the start of the callback, which runs on success and on
        // failure alike.
        showLoading()

        checkoutSubmitter.submit(
            checkoutSubmission,
            actualRequest,
            viewModelScope,
            startChallenge = ::startThreeDSChallenge,
            isExtend = isExtend,
        ) { booking, threeDsResult, error ->
            hideLoading()
            if (booking != null) {
                val phoneNumber = checkoutSubmission.googlePayMethod?.phoneNumber
                bookingId = booking.id
                // The cart price comes from the last availability quote and is null if no quote
                // summary exists yet.
                val cartPrice = checkoutState.value?.summaryData?.price?.breakdown
                CheckoutAnalytics.trackCheckout(
                    tracker = analytics,
                    cartPrice = cartPrice,
                    checkoutType = checkoutSubmission.checkoutType,
                    listingId = booking.listing.id,
                    booking = booking,
                    the3ds = threeDsResult,
                    searchId = formModel?.searchId,
                )
                onBookingCreated(checkoutSubmission, CheckoutSuccess(this, checkoutSubmission, booking, phoneNumber))
            } else {
                onCheckoutError(error)
            }
        }
    }

    override fun startGooglePay() {
        // The Google Pay sheet is only requested when both a quote price and a loaded listing
        // exist; otherwise the call returns without any event.
        val cartPrice = checkoutState.value?.summaryData?.price?.toGooglePayCartPrice()
            ?: return
        val listing = paymentHandler.listing.value ?: return
        events.value = StateUpdate(
            CheckoutViewModel.Event.GooglePaySheet(
                cartPrice,
                listing.excludedPaymentMethods.orEmpty(),
            ),
        )
    }

    /**
     * Date callbacks are forwarded to dateActions, and the resulting state returns to
     * checkoutState through the startState and endState sources.
     */
    override fun onEndDateChanged(selectedEnd: CheckoutEnd.EndDateTime?) {
        dateActions.onEndDateChanged(selectedEnd)
    }

    override fun onStartDateChanged(newStartDateTime: DateTime, limitInMinutes: Int) {
        dateActions.onStartDateChanged(newStartDateTime, limitInMinutes)
    }

    override fun onUpdateDates() {
        dateActions.onUpdateDates()
    }

    override fun onVehicleChanged() {
        vehicleController.onVehicleChanged()
    }

    override fun selectVehicle(vehicle: Vehicle?, defaultVehicleId: Int?, reloadCheckout: Boolean, handleAnpr: Boolean) {
        vehicleController.selectVehicle(vehicle, defaultVehicleId, reloadCheckout, handleAnpr)
    }

    /**
     * Writes only a different vehicle and, unlike the vehicleState source, neither resets the
     * dates nor recomputes availability.
     */
    override fun setVehicle(vehicle: UserVehicle) {
        val currentData = checkoutState.value
        if (vehicle != currentData?.vehicle) {
            checkoutState.value = currentData?.copy(vehicle = vehicle)
        }
    }

    /**
     * A check runs only with a loaded listing, a vehicle, and either both dates or neither. For
     * example, a start time with no end falls to the else branch and only clears the loading
     * state.
     */
    override fun calculateAvailability(reloadCheckout: Boolean) {
        val currentData = checkoutState.value ?: return

        val hasDates = currentData.startDateTime != null && currentData.endDateTime != null
        val hasNoDates = currentData.startDateTime == null && currentData.endDateTime == null
        if (currentData.listingId > -1 && currentData.vehicle != null && (hasDates || hasNoDates)) {
            analyticsLog("Checkout", "calculateAvailability: $currentData")

            loading.value = true
            // The blocking overlay is shown only for reloads, while the lighter loading flag is
            // always raised.
            if (reloadCheckout) {
                showLoading()
            }

            checkoutService.checkAvailability(currentData) { quote, response, exception ->
                loading.value = false
                hideLoading()
                // Only JpRequest.ApiException carries an errorResponse; other exceptions leave
                // error null but still reach handleError below.
                val errorResponse = (exception as? JpRequest.ApiException)?.errorResponse

                // Re-reads checkoutState instead of reusing currentData, so changes made while the
                // request was running are kept.
                val data = checkoutState.value
                checkoutState.value = if (data != null) {
                    data.copy(
                        summaryData = quote?.let { checkoutService.toSummary(it, false) },
                        error = errorResponse,
                    )
                } else {
                    null
                }
                // Quote dates are copied only into pickers the user left empty, and are marked
                // isAdjusted. The start is shifted into the listing's timezone, or into the
                // default zone when that id is null, as Joda does for a null id.
                val startUnset = dateActions.startState.value?.selectedDateTime == null
                val endUnset = (dateActions.endState.value?.selectedEnd as? CheckoutEnd.EndDateTime)?.dateTime == null

                if (startUnset && quote?.startDate != null) {
                    val timezone = paymentHandler.listing.value?.timezone
                    dateActions.startState.value = dateActions.startState.value?.copy(
                        selectedDateTime = quote?.startDate?.withZone(DateTimeZone.forID(timezone)),
                        isAdjusted = true,
                    )
                }
                if (endUnset && quote?.endDate != null) {
                    dateActions.endState.value = dateActions.endState.value?.copy(
                        selectedEnd = CheckoutEnd.EndDateTime(quote!!.endDate),
                        isAdjusted = true,
                    )
                }

                // Error handling runs after state and dates are updated, so the handler sees the
                // refreshed checkoutState.
                if (exception != null) {
                    checkoutService.handleError(this, exception, CheckoutErrorHandler(this))
                }

                // Show the SMS preferences modal at most once, and only after a successful check
                if (response?.showSmsPreferencesModal == true && exception == null && !smsPreferencesShown) {
                    // The flag is set before navigating, so a second successful check cannot open
                    // the modal again.
                    smsPreferencesShown = true
                    navigate(CheckoutViewModel.Navigation.SmsPreferences)
                }

                if (!analyticsTracked) {
                    analyticsTracked = true
                }
            }
        } else {
            // Clears both loading indicators so a flag raised by a source does not stay on when
            // the check is skipped.
            loading.value = false
            hideLoading()
        }
    }

    override fun onResume() {
        stateHolder.onResume()
    }

    override fun onDismiss() {
        stateHolder.onDismiss()
    }

    override fun onRefresh() {
        stateHolder.onRefresh()
    }

    override fun onContinue() {
        stateHolder.onContinue()
    }

    override fun reload() {
        dateActions.reload()
    }

    /**
     * Registers a lifecycle-free observer and records how to remove it; anything observed this way
     * stays active until onCleared.
     */
    private fun <T> observeUntilCleared(data: LiveData<T>, observer: Observer<T>) {
        data.observeForever(observer)
        foreverObservers.add { data.removeObserver(observer) }
    }

    /**
     * Tears down in a fixed order: the superclass first, then the pending submit and availability
     * request, then the mediator sources and forever observers.
     */
    override fun onCleared() {
        super.onCleared()
        checkoutSubmitter.clear()
        // Cancels any in-flight availability request and drops the reference so a later check
        // starts fresh.
        checkoutService.request?.cancel()
        checkoutService.request = null
        checkoutState.removeSource(dateActions.startState)
        checkoutState.removeSource(dateActions.endState)
        checkoutState.removeSource(stateHolder.paymentFieldState)
        checkoutState.removeSource(vehicleController.vehicleState)
        checkoutState.removeSource(vehicleContract.getPersonalDetails())
        // The list is cleared after running the removals, so a repeated call does not remove the
        // same observers twice.
        foreverObservers.forEach { it() }
        foreverObservers.clear()
        l0_2.O(this,
            listOf(paymentHandler, dateActions, stateHolder, vehicleController, vehicleContract))
    }

    /**
     * These getters read stateHolder and the controllers on every access, so the values always
     * reflect the collaborators' current state.
     */
    override val titleText get() = stateHolder.uiState.titleText
    override val subtitle get() = stateHolder.uiState.subtitle
    override val dialogMessage get() = stateHolder.uiState.dialogMessage
    override val paymentStatus get() = stateHolder.uiState.paymentStatus
    override val listings get() = stateHolder.uiState.listings
    override val listingDetails get() = stateHolder.uiState.listingDetails
    override val buttonText get() = stateHolder.uiState.buttonText
    override val vehicleState get() = vehicleController.vehicleState
    override val dialogState get() = stateHolder.paymentFieldState
    override val selectedStartState get() = dateActions.startState
    override val selectedEndState get() = dateActions.endState
    override val message get() = stateHolder.uiState.message
    override val analyticsTracker get() = stateHolder.analytics

    override fun onGoogleApiError(message: String?, e: GoogleApiException?) =
        stateHolder.onGoogleApiError(message, e)

    override fun onFacebookAuthError(
        source: FacebookAuthManager.FacebookAuthSource?,
        error: FacebookAuthManager.FacebookAuthException?,
    ) = stateHolder.onFacebookAuthError(source, error)
}
