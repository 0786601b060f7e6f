/*
 * Holds the state of a start/stop session checkout as one StartStopCheckoutState in a
 * MediatorLiveData. Each update is a copy of that state, made when the vehicle or payment
 * controllers publish, or when a listing, its tariffs or a session loads. startCheckout is the
 * entry point: it resumes an existing session by booking id, or it loads a listing and then its
 * tariffs. submitCheckout sends begin or end submissions through the submitter, and endSession
 * builds the end submission from the current state. handleError turns API errors into dialogs, and
 * results leave as navigate effects or one-time events.
 */
package com.soldevex.feature.checkout.viewmodel

import account.Vehicle
import account.hasFinished
import account.paymentMethodDisplayable
import android.app.Application
import android.content.DialogInterface
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.ReminderTime
import apierror.ApiError
import apierror.isErrorThatRequiresPaymentMethodChange
import base.OneTimeEvent
import bookings.BookingRepository
import bookings.StartStopSessionRepository
import checkoutanalytics.trackCheckoutViewed
import checkoutflow.ActiveBookingsCallback
import checkoutflow.ActiveBookingsHandler
import checkoutflow.ListingController
import checkoutflow.SessionVehicleChangedCallback
import checkoutform.CheckoutFormModel
import com.cardinalcommerce.a.l0_2
import com.soldevex.data.model.domain.soldevex.Price
import com.soldevex.data.model.domain.soldevex.fromPenniesToPrice
import com.soldevex.data.model.domain.soldevex.getMinimumRatePricePennies
import com.soldevex.data.task.JpRequest
import com.soldevex.feature.checkout.data.manager.PreCheckoutController
import com.soldevex.feature.checkout.data.model.BeginSessionSubmission
import com.soldevex.feature.checkout.data.model.CheckoutSubmission
import com.soldevex.feature.checkout.data.model.EndSessionSubmission
import com.soldevex.feature.checkout.data.model.StartStopCheckoutState
import com.soldevex.feature.checkout.data.model.endSubmissionModel
import com.soldevex.feature.checkout.data.model.startStopCheckoutTimerFormatter
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.jp.R
import dialog.JpAlertDialog
import dialog.JpDialogFragment
import listingmodel.Listing
import app.listing.suspend.ListingRepository
import logging.AppLogger
import navigation.NavigationCommand
import org.joda.time.Duration
import payments.PaymentMethodOption
import payments.toPaymentMethod
import request.BeginStartStopSessionRequest
import requests.CheckoutPaymentData
import request.EndStartStopSessionRequest
import session.StartStopSession
import session.calculateCurrentTariff
import sessiondata.AdditionalFee
import sessiondata.EndSessionResponse
import startstop.BookingCheckoutService
import startstop.CheckoutRequestFactory
import startstop.EndSessionCallback
import startstop.StartStopSubmitter
import state.VehicleState
import tracking.Analytics
import app.camera3.FeatureFlagManager
import app.payment.intent.UserManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Parameters without val are only handed to CheckoutViewModel; the others are kept for this
 * class's own calls.
 */
class StartStopCheckoutViewModel(
    private val application: Application,
    private val analytics: Analytics,
    userManager: UserManager,
    private val bookingRepository: BookingRepository,
    private val startStopSessionRepository: StartStopSessionRepository,
    private val listingRepository: ListingRepository,
    private val submitter: StartStopSubmitter,
    bookingCheckoutService: BookingCheckoutService,
    controller: PreCheckoutController,
    checkoutRequestFactory: CheckoutRequestFactory,
    listingController: ListingController,
    private val vehicleController: VehicleSelectionController,
    paymentController: PaymentMethodController,
    featureFlagManager: FeatureFlagManager
) : CheckoutViewModel(userManager, bookingCheckoutService, controller, checkoutRequestFactory, listingController, paymentController, featureFlagManager), CheckoutCallbacks {

    /**
     * Navigation commands sent through navigate; SessionEnded is emitted after a dismissed
     * session-end error removes the session locally.
     */
    sealed class Effect : NavigationCommand() {
        object Dismissed : Effect()
        data class ShowFees(val additionalFees: List<AdditionalFee>, val listing: Listing) : Effect()
        data class ShowBookingConfirmation(val booking: Booking, val newUser: Boolean, val newUserPhoneNumber: String?) : Effect()
        data class ShowReminderTimes(val reminderTimes: List<ReminderTime>) : Effect()
        object SessionEnded : Effect()
    }

    /**
     * Posted wrapped in OneTimeEvent on event; ResumeSession is sent by applyCurrentSession once a
     * fetched session has been applied.
     */
    sealed class Event {
        data class ResumeSession(val session: StartStopSession) : Event()
        data class OnSessionBegan(val activeStartStopSession: StartStopSession) : Event()
        data class OnBookingMade(val booking: Booking? = null) : Event()
        object NoOp : Event()
    }

    private var bookingForm: CheckoutFormModel? = null
    /**
     * Single source of screen state; every writer copies the current value, so it must be non-null
     * before any source fires, which init ensures.
     */
    private val checkoutState = MediatorLiveData<StartStopCheckoutState>()
    /**
     * Exposes the controller's own LiveData instead of a copy, so writes through this property
     * reach the controller's observers.
     */
    override val vehicleState: MutableLiveData<VehicleState>
        get() = vehicleController.state
    /**
     * Set from tariff metadata on every tariff response and falls back to false when metadata is
     * missing.
     */
    var showAuthorisationModal: Boolean = false

    /**
     * True only while a tariff request is running; cleared on its response, when a payment method
     * arrives or on a tariff recalculation.
     */
    private val loading = MutableLiveData<Boolean?>()
    /**
     * Last tariff from calculateCurrentTariff, in pennies, fed back into the next calculation.
     */
    private val currentTariff = MutableLiveData<Int?>()
    private val minimumPrice = MutableLiveData<Price?>()
    private val additionalFees = MutableLiveData<List<AdditionalFee>?>()
    private val reminderTimes = MutableLiveData<List<ReminderTime>?>()
    /**
     * Kept when the user picks another payment method after a failed end; the payment source
     * consumes it to retry endSession once.
     */
    private var paymentError: ApiError? = null
    private var pendingAction: (() -> Unit)? = null
    /**
     * At most one tariff request is tracked; it is cancelled before a new one starts and when the
     * view model is cleared.
     */
    private var tariffsRequest: JpRequest<*>? = null
    var job: Job? = null
    private val timerFormatter = startStopCheckoutTimerFormatter()

    /**
     * Replaces a consumed event with NoOp so that observers do not handle it again.
     */
    override fun resetEvent() {
        event.value = OneTimeEvent(Event.NoOp)
    }

    init {
        // Defaults are written before addSource so that the first source callbacks copy from a
        // non-null state.
        progress.value = false
        loading.value = false
        checkoutState.value = StartStopCheckoutState()
        checkoutState.addSource(vehicleController.state) {
            // The selected vehicle is copied in before the comparison below, so the comparison
            // uses the new selection; progress is set but never cleared in this callback.
            checkoutState.value = checkoutState.value?.copy(vehicle = it.selectedVehicle)
            if (it.isLoading) progress.value = true
            checkoutState.value?.currentSession?.let { currentSession ->
                val sessionVehicle = currentSession.booking.vehicle
                val vehicle = checkoutState.value?.vehicle
                // Keep the running session's booking in line with the newly selected vehicle
                if (sessionVehicle != null && vehicle != null &&
                        sessionVehicle.id != vehicle.id) {
                    bookingRepository.selectVehicle(
                            currentSession.booking.id,
                            vehicle.id,
                            SessionVehicleChangedCallback(currentSession, this))
                }
            }
        }
        checkoutState.addSource(this.paymentController.state) {
            // Computed before the copy, because the copy overwrites the value being compared.
            val changed = checkoutState.value?.paymentMethod != it.selectedPaymentMethod
            checkoutState.value = checkoutState.value?.copy(paymentMethod = it.selectedPaymentMethod)
            if (it.isLoading) progress.value = true
            if (it.selectedPaymentMethod != null) {
                loading.value = false
                if (changed && checkoutState.value?.currentSession != null) {
                    // The error is cleared before endSession, so a later payment change cannot
                    // retry the same failure again.
                    paymentError?.let {
                        paymentError = null
                        endSession()
                    }
                }
            }
        }
        // Called with the same receiver and controller list as the call in onCleared.
        l0_2.g(this, listOf(listingController, vehicleController, paymentController))
    }

    override fun refreshSelection() {
        vehicleController.refreshSelection()
    }

    /**
     * Changes only local state; the vehicle controller is not told, so its source does not fire.
     */
    override fun selectVehicle(vehicle: Vehicle) {
        if (vehicle != checkoutState.value?.vehicle) {
            checkoutState.value = checkoutState.value?.copy(vehicle = vehicle)
        }
    }

    /**
     * Forwards to the vehicle controller, passing the vehicle id and flags unchanged.
     */
    override fun selectPaymentMethod(paymentMethod: PaymentMethodOption?, vehicleId: Int?, saveStripe: Boolean, showPaymentMethods: Boolean) {
        vehicleController.selectPaymentMethod(paymentMethod, vehicleId, saveStripe, showPaymentMethods)
    }

    override fun onBack() {
        // noop
    }

    override fun onLoadingChanged(loading: Boolean) {
        // noop
    }

    /**
     * API errors take one of three paths: payment-method errors, a separate pair of codes that
     * ends the session locally, and all other codes; non-API throwables go to showError and a null
     * throwable is ignored.
     */
    override fun handleError(throwable: Throwable?) {
        if (throwable is JpRequest.ApiException) {
            val error = throwable.error
            if (error.isErrorThatRequiresPaymentMethodChange()) {
                val builder = JpDialogFragment.Builder()
                builder.message = error.message
                builder.positiveText = R.string.retry
                // Retry re-runs endSession with the current state; the negative choice stores the
                // error so that a newly chosen payment method retries the end.
                builder.positiveListener = { _: DialogInterface, _: Int -> endSession() }
                builder.negative(R.string.checkout_error_payment_negative) { _: DialogInterface, _: Int ->
                    paymentError = throwable.error
                    showPaymentMethods()
                }
                showDialog(builder)
            } else if (error.code != 7023 && error.code != 7025) {
                if (error.code == 7003) {
                    val builder = JpDialogFragment.Builder()
                    // Not cancelable, so the only way out is OK, which force-refreshes bookings
                    // and hands the result to ActiveBookingsHandler.
                    builder.cancelable = false
                    builder.message = error.message
                    builder.positiveText = R.string.ok
                    builder.positiveListener = { _: DialogInterface, _: Int ->
                        val handler = ActiveBookingsHandler(this)
                        showProgress()
                        bookingRepository.refreshBookings(true, callback = ActiveBookingsCallback(this, handler))
                    }
                    showDialog(builder)
                } else {
                    showError(throwable, null)
                }
            } else {
                val builder = JpDialogFragment.Builder()
                builder.message = error.message
                builder.positiveText = R.string.dismiss
                // No positive listener; the dismiss listener runs however the dialog closes,
                // removing the stored session and emitting SessionEnded only when a session is
                // running.
                builder.positiveListener = null
                builder.dismissListener = { _: DialogInterface ->
                    checkoutState.value?.currentSession?.let {
                        startStopSessionRepository.removeSession(it.booking)
                        navigate(Effect.SessionEnded)
                    }
                }
                showDialog(builder)
            }
        } else if (throwable != null) {
            showError(throwable, null)
        }
    }

    /**
     * Cancels submitter work and the tariff request, and detaches both sources so that the
     * controllers' LiveData no longer feeds this mediator.
     */
    override fun onCleared() {
        super.onCleared()
        submitter.cancel()
        checkoutState.removeSource(vehicleController.state)
        checkoutState.removeSource(paymentController.state)
        l0_2.O(this, listOf(listingController, vehicleController, paymentController))
        tariffsRequest?.cancel()
        tariffsRequest = null
    }

    /**
     * Begin submissions launch in viewModelScope; end submissions are built as a raw JpRequest and
     * queued on the submitter's data source.
     */
    override fun submitCheckout(checkoutSubmission: CheckoutSubmission, paymentData: CheckoutPaymentData?, isRetry: Boolean) {
        if (checkoutSubmission is BeginSessionSubmission) {
            val request = BeginStartStopSessionRequest.create(checkoutSubmission)
            showProgress()
            val scope = viewModelScope
            val callback = BeginSessionResultHandler(this)
            // A second begin while one is active is logged and answered with a null result on the
            // callback, so the UI leaves its progress state without a duplicate request.
            if (submitter.beginJob?.isActive == true) {
                AppLogger.logException(RuntimeException("tried calling begin start stop when an existing request is in flight"))
                callback.invoke(null, null)
            } else {
                submitter.beginJob = scope.launch { submitter.beginSession(request, callback) }
            }
        } else if (checkoutSubmission is EndSessionSubmission) {
            val request = EndStartStopSessionRequest.create(checkoutSubmission)
            showProgress()
            val callback = EndSessionResultHandler(this, checkoutSubmission)
            // Any earlier end request is cancelled at both the submitter and the data source
            // before the new one is built, so only the latest end is tracked.
            submitter.endRequest?.cancel()
            val listener = EndSessionCallback(submitter, callback)
            val dataSource = submitter.api.dataSource
            dataSource.endRequest?.cancel()
            val endpoint = dataSource.endpoints.endpointFor("task_checkout_end_start_stop")
            // The body is the end request serialized by the endpoint's own serializer; the
            // response is parsed as EndSessionResponse.
            val endRequest = JpRequest(endpoint.method, endpoint.url, EndSessionResponse::class.java, endpoint.headers, endpoint.serializer.toJson(request))
            dataSource.endRequest = endRequest
            val requestListener = EndSessionListener(dataSource, listener)
            val requestQueue = dataSource.requestQueue
            // The listener is registered before the request is enqueued, so it is in place when
            // the request starts.
            requestQueue.addListener(dataSource, requestListener)
            requestQueue.enqueue(dataSource, endRequest)
            submitter.endRequest = endRequest
        }
    }

    /**
     * Does nothing without state or a running session; a null tariff clears sessionPrice,
     * otherwise the pennies are converted with the booking's currency.
     */
    fun recalculateTariff(duration: Duration, isFinal: Boolean) {
        val state = checkoutState.value ?: return
        val currentSession = state.currentSession ?: return
        loading.value = false
        val tariff = currentSession.calculateCurrentTariff(duration, currentTariff.value, isFinal)
        val price = tariff?.let {
            it.toDouble().fromPenniesToPrice(state.currentSession?.booking?.currency)
        }
        checkoutState.value = state.copy(sessionPrice = price)
        currentTariff.value = tariff
    }

    /**
     * With no vehicle it only refreshes the selection and does not end the session; the caller has
     * to call again once a vehicle is set.
     */
    fun endSession() {
        if (checkoutState.value?.vehicle == null) {
            refreshSelection()
        } else {
            val submission = checkoutState.value?.endSubmissionModel()
            submission?.let {
                showProgress()
                submissionFlow.submit(it)
            }
        }
    }

    /**
     * Runs only with no running session, and only when tariffs are missing or forceRefresh is
     * true; for example, loaded tariffs with forceRefresh false make no request.
     */
    fun loadTariffs(listingId: Int, forceRefresh: Boolean) {
        if (checkoutState.value?.currentSession == null &&
                (checkoutState.value?.tariffs == null || forceRefresh)) {
            loading.value = true
            tariffsRequest?.cancel()
            tariffsRequest = listingRepository.getTariffs(listingId) { list, meta, e1 ->
                loading.value = false
                showAuthorisationModal = meta?.showAuthorisationModal ?: false
                if (list != null) {
                    checkoutState.value = checkoutState.value?.copy(
                            tariffs = list,
                            reminderTime = meta?.reminderTimes?.find { it.selected == true }?.value)
                    // The minimum rate is priced in the currency of the listing held by
                    // listingController, not the booking's.
                    minimumPrice.value = list.getMinimumRatePricePennies()?.fromPenniesToPrice(listingController.listing.value?.currency)
                    additionalFees.value = meta?.additionalFees
                    reminderTimes.value = meta?.reminderTimes
                    // When the SMS preferences modal is requested, any pending action is kept
                    // instead of run.
                    if (meta?.showSmsPreferencesModal == true) {
                        navigate(CheckoutViewModel.NavigationEvent.ShowSmsPreferences)
                    } else {
                        pendingAction?.invoke()
                        pendingAction = null
                    }
                } else if (e1 != null) {
                    showError(e1, null)
                }
            }
        }
    }

    /**
     * A finished booking goes straight to confirmation; otherwise a known session booking id
     * resumes that session, and failing that a listing id loads the listing.
     */
    fun startCheckout(formModel: CheckoutFormModel, forceRefresh: Boolean) {
        this.bookingForm = formModel
        val booking = formModel.booking
        if (booking != null && booking.hasFinished()) {
            navigate(Effect.ShowBookingConfirmation(booking, false, null))
            return
        }

        val sessionBookingId = checkoutState.value?.currentSession?.booking?.id

        if (formModel.currentSessionBookingId != null ||
                sessionBookingId != null) {
            showProgress()
            // The id from the form wins over the one in state; the condition above makes the
            // non-null assertion hold.
            val bookingId = formModel.currentSessionBookingId ?: sessionBookingId!!
            startStopSessionRepository.fetchSession(
                    bookingId,
                    forceRefresh) { session, e1 ->
                hideProgress()
                if (session != null) {
                    if (session.booking.hasFinished()) {
                        navigate(Effect.ShowBookingConfirmation(session.booking, false, null))
                    } else {
                        analytics.trackCheckoutViewed(session.booking.listing, formModel.searchId)
                        applyCurrentSession(session)
                        val listingId = formModel.listingId
                        // Warns when the form has no listing id or names a different listing from
                        // the resumed session's.
                        if (listingId == null || session.booking.listing.id != listingId) {
                            val builder = JpDialogFragment.Builder()
                            builder.message = application.getString(R.string.checkout_existing_session_warning_body, session.booking.listing.id)
                            builder.positiveText = R.string.ok
                            builder.positiveListener = null
                            showDialog(builder)
                        }
                    }
                } else if (e1 != null) {
                    val builder = JpAlertDialog.Builder()
                    builder.message(R.string.start_stop_refresh_error_message)
                    builder.title(R.string.start_stop_refresh_error_title)
                    builder.negative(R.string.cancel, SessionRefreshCancelListener(this, formModel))
                    showAlertDialog(builder)
                } else {
                    navigate(Effect.Dismissed)
                }
            }
        } else if (formModel.listingId != null) {
            progress.value = true
            listingRepository.getListing(formModel.listingId!!) { listing, e1 ->
                progress.value = false
                listingController.listing.value = listing
                checkoutState.value = checkoutState.value?.copy(
                        listingId = listing?.id ?: -1,
                        isPartnerLot = listing?.isManaged ?: false)
                if (listing != null) {
                    analytics.trackCheckoutViewed(listing, formModel.searchId)
                    // ANPR support and excluded payment types are set before a payment method is
                    // selected; tariffs then load without forcing a refresh.
                    vehicleController.hasAnpr = listing.hasAnpr
                    paymentController.excludedPaymentTypes = listing.excludedPaymentMethods?.toList() ?: emptyList()
                    selectPaymentMethod(saveStripe = true)
                    onListingLoaded(listing, false)
                    loadTariffs(listing.id, false)
                } else if (e1 != null) {
                    showErrorDialog(e1, ListingLoadRetryListener(this, formModel))
                }
            }
        }
    }

    /**
     * A non-empty list passed in takes priority; otherwise the running session's fees are used,
     * and nothing is shown while no listing is loaded.
     */
    fun showAdditionalFees(additionalFees: List<AdditionalFee>?) {
        if (additionalFees != null && additionalFees.any()) {
            listingController.listing.value?.let {
                navigate(Effect.ShowFees(additionalFees, it))
            }
        } else checkoutState.value?.currentSession?.fees?.let { fees ->
            listingController.listing.value?.let { navigate(Effect.ShowFees(fees, it)) }
        }
    }

    /**
     * Rebuilds state from the session's booking: listing, payment method and vehicle.
     */
    private fun applyCurrentSession(session: StartStopSession) {
        listingController.listing.value = session.booking.listing
        val paymentMethod = session.booking.paymentMethodDisplayable()?.toPaymentMethod()
        checkoutState.value = checkoutState.value?.copy(
                currentSession = session,
                listingId = session.booking.listing.id,
                paymentMethod = paymentMethod,
                vehicle = session.booking.vehicle)
        vehicleController.hasAnpr = session.booking.listing.hasAnpr
        paymentController.excludedPaymentTypes = session.booking.listing.excludedPaymentMethods?.toList() ?: emptyList()
        selectPaymentMethod(vehicleId = session.booking.vehicle?.id)
        // This write triggers the payment source in init; because the state already holds the same
        // method, changed is false and no end retry runs.
        paymentController.state.value = paymentController.state.value?.copy(selectedPaymentMethod = paymentMethod)
        onListingLoaded(session.booking.listing, false)
        // Emitted last, so observers see the fully applied state.
        event.value = OneTimeEvent(Event.ResumeSession(session))
    }
}
