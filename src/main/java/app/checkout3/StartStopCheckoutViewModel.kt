package app.checkout3

import android.app.Application
import app.activityresult.OptionsHolder
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig
import androidx.lifecycle.MediatorLiveData
import payment.LegacyPrice
import request.CheckoutModel
import request.PaymentRequest
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.errors.ApiError
import app.booking.flow.BookingRepository
import app.booking.ui.MultiCaseCallback
import app.booking.flow.StartStopSessionRepository
import com.soldevex.feature.checkout.data.manager.PreCheckoutController
import com.soldevex.feature.checkout.data.model.CheckoutType
import com.soldevex.feature.checkout.data.model.StartStopBeginSubmission
import com.soldevex.feature.checkout.data.model.StartStopCheckoutModel
import com.soldevex.feature.checkout.data.model.StartStopEndSubmission
import com.soldevex.feature.checkout.data.model.endSubmissionModel
import com.soldevex.feature.checkout.data.model.startStopCheckoutTimerFormatter
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import com.soldevex.networkutil.exceptions.ApiException
import app.checkout4.CheckoutController
import app.checkout4.CheckoutSummaryController
import app.checkout4.PostCheckoutActionsController
import app.camera3.AnalyticsTracker
import app.camera3.FeatureFlagSource
import app.listing.data.countryCodeOrDefault
import dialog.AlertDialog
import payment.Price
import payment.Tariff
import payment.fromPenniesToPrice
import app.booking3.hasFinished
import app.booking3.paymentMethodDisplayable
import checkout.model2.BreakdownItem
import fees.EndStartStopResponse
import checkout.state.VehicleFieldState
import app.checkout5.StartStopCheckoutFormModel
import kotlinx.coroutines.launch
import listener.ResultForwarder
import app.listing.suspend.ListingRepository
import app.requests.Request
import network.ApiCallRequest
import org.joda.time.Duration
import logging.AppLogger as CrashReporter
import request.BeginStartStopRequest
import request.CheckoutSubmission
import request.EndStartStopRequest
import request.SubmissionOptions
import data.model.response.ReminderTime
import result.TaskError
import result.TaskResult
import bookings.session.ActiveStartStopSession
import bookings.session.calculateCurrentTariff
import task.Cancelable
import analytics.checkout.CheckoutAnalytics
import app.viewstate.Event
import app.payment.intent.UserManager
import usermanagement.VehicleOption
import app.account.toPaymentMethod
import viewmodel.addBuilderSources
import viewmodel.clearBuilderSources
import app.viewstate.showDialog
import app.viewstate.hide

class StartStopCheckoutViewModel(
        val context: Application,
        private val analytics: AnalyticsTracker,
        userManager: UserManager,
        val bookingRepository: BookingRepository,
        val startStopSessionRepository: StartStopSessionRepository,
        private val listingRepository: ListingRepository,
        private val checkoutController: CheckoutController,
        checkoutSummaryController: CheckoutSummaryController,
        preCheckoutController: PreCheckoutController,
        postCheckoutActionsController: PostCheckoutActionsController,
        listingFieldViewModelImp: ListingViewModel,
        private val vehicleFieldViewModelImp: VehicleSelectViewModel,
        paymentFieldViewModelImp: PaymentMethodsViewModel,
        featureFlagManager: FeatureFlagSource
) : CheckoutViewModel<StartStopCheckoutModel>(
        userManager,
        checkoutSummaryController,
        preCheckoutController,
        postCheckoutActionsController,
        listingFieldViewModelImp,
        paymentFieldViewModelImp,
        featureFlagManager,
        vehicleFieldViewModelImp
), VehicleFieldHandler {

    private val isLoading = MutableLiveData<Boolean>()
    /** Set when the vehicle field starts loading its vehicles (MultiCaseCallback 6). */
    val vehicleLoading = MutableLiveData<Boolean>()
    val tariff = MutableLiveData<Int>()
    val price = MutableLiveData<Price>()
    private val fees = MutableLiveData<List<BreakdownItem>>()
    val reminderTimes = MutableLiveData<List<ReminderTime>>()
    var checkoutJob: kotlinx.coroutines.Job? = null
    val timerFormatter = startStopCheckoutTimerFormatter()

    private var formModel: StartStopCheckoutFormModel? = null

    private var tariffRequest: Cancelable<TaskResult<List<Tariff>, TaskError>>? = null

    var pendingFlag: Boolean = false

    private var errorInfo: ApiError? = null

    private var sessionTimer: SessionTimer? = null

    init {
        showLoading.value = false
        isLoading.value = false
        checkoutSummary.value = StartStopCheckoutModel()
        // These sources keep vehicle and paymentMethod in state in step with the field view models
        // until onCleared removes them.
        checkoutSummary.addSource(vehicleFieldViewModelImp.stateLiveData) { MultiCaseCallback(6, checkoutSummary, this).invoke(it) }
        checkoutSummary.addSource(paymentFieldViewModel.paymentState) { paymentState ->
            checkoutSummary.value = checkoutSummary.value?.copy(paymentMethod = paymentState.selectedPaymentMethod)
        }
        addBuilderSources(listOf(listingFieldViewModelImp, vehicleFieldViewModelImp, paymentFieldViewModelImp))
    }

    fun beginSession(formModel: StartStopCheckoutFormModel, forceRefresh: Boolean) {
        this.formModel = formModel
        val booking = formModel.booking
        // A finished booking skips session handling and goes straight to the confirmation.
        if (booking != null && booking.hasFinished()) {
            onEffect(Effect.ShowBookingConfirmation(booking))
        } else {
            val currentBookingId = checkoutSummary.value?.currentSession?.booking?.id
            // No session on the form or in state: load the listing, then its tariffs. If listingId
            // is also null, nothing happens.
            if (formModel.currentSessionBookingId == null && currentBookingId == null) {
                val listingId = formModel.listingId
                if (listingId != null) {
                    showLoading.value = true
                    listingRepository.getListing(listingId) { listing, error ->
                        showLoading.value = false
                        if (listing != null) {
                            listingFieldViewModel.listing.value = listing
                            checkoutSummary.value = checkoutSummary.value?.copy(listingId = listing.id)
                            fetchTariffs(listing.id, false)
                            // The driver's vehicles (a single one is selected) and the payment methods the listing takes.
                            setExcludedPaymentTypes(listing.excludedPaymentMethods?.toList() ?: emptyList())
                            loadPaymentMethods(listing, com.soldevex.data.manager.payment.GooglePayConfig.Status.UNKNOWN, false, false)
                            selectVehicle(null, null, true, false)
                        } else {
                            handleError(null, error)
                        }
                    }
                }
            } else {
                showDialog()
                // This branch is reached only when at least one id is non-null, so the !! cannot
                // fail here. An id on the form model wins over the one in the current state.
                val sessionId = formModel.currentSessionBookingId ?: currentBookingId!!
                startStopSessionRepository.openBarrier(sessionId, { session, error ->
                    if (session != null) {
                        resumeSession(session)
                    } else {
                        handleCheckoutError(error)
                    }
                }, forceRefresh)
            }
        }
    }

    fun endSession() {
        // require runs this block only when no vehicle is set, and the return inside it leaves
        // endSession, so the error is shown on the vehicle field and no exception is ever thrown.
        require(checkoutSummary.value?.vehicle != null) {
            showVehicleError()
            return
        }
        // If endSubmissionModel gives null, nothing happens: no analytics, no dialog, no
        // submission.
        checkoutSummary.value
                ?.let { model ->
                    model.endSubmissionModel()
                }
                ?.let { checkoutModel ->
                    checkoutModel.paymentMethod?.let { paymentmethod ->
                        CheckoutAnalytics.trackPayment(analytics, paymentmethod, CheckoutType.START_STOP, checkoutModel.listing.id, !userManager.account.isAuthenticated)
                    }
                    showDialog()
                    viewModelScope.launch {
                        preCheckoutController.start(checkoutModel)
                    }
                }
    }

    fun recalculateTariff(currentDuration: Duration?, heightRequired: Boolean) {
        checkoutSummary.value?.let { state ->
            val currentSession = state.currentSession ?: return
            isLoading.value = false
            // The previous tariff is passed in before tariff.value is replaced with the new one.
            val currentTariff = calculateCurrentTariff(currentSession, currentDuration, tariff.value, heightRequired)
            // The tariff is an Int in pennies. For example, 250 becomes 250.0 and is priced in the
            // booking's currency. A null tariff clears the price.
            this.checkoutSummary.value = state.copy(price = currentTariff?.toDouble()?.fromPenniesToPrice(state.currentSession?.booking?.currency))
            tariff.value = currentTariff
        }
    }

    /**
     * Rebuilds checkout from an existing session. The vehicle and payment method come from the
     * booking, not from the current selections.
     */
    fun resumeSession(booking: ActiveStartStopSession) {
        listingFieldViewModel.listing.value = booking.booking.listing
        val paymentMethod = booking.booking.paymentMethodDisplayable()?.toPaymentMethod()
        this.checkoutSummary.value = this.checkoutSummary.value?.copy(
                currentSession = booking,
                listingId = booking.booking.listing.id,
                vehicle = booking.booking.vehicle,
                paymentMethod = paymentMethod
        )
        // These are set before selectVehicle, so the vehicle field holds this listing's ANPR flag
        // and country when the selection runs.
        vehicleFieldViewModelImp.hasAnpr = booking.booking.listing.hasAnpr ?: false
        vehicleFieldViewModelImp.countryCode = booking.booking.listing.countryCodeOrDefault()
        setExcludedPaymentTypes(booking.booking.listing.excludedPaymentMethods?.toList() ?: emptyList())
        selectVehicle(vehicleId = booking.booking.vehicle?.id)
        // When state is observed, this also fires the payment source in init, which copies the
        // same payment method back into state.
        paymentFieldViewModel.paymentState.value = paymentFieldViewModel.paymentState.value?.copy(selectedPaymentMethod = paymentMethod)
        updateMembershipAction(booking.booking.listing, false)
        // The loading shown while the session was fetched goes once it is shown.
        hide()
        action.value = Event(Action.ResumeSession(booking))
    }

    sealed class Effect : Request() {
        data class ShowFees(val additionalFees: List<BreakdownItem>, val listing: JpListing) : Effect()
        data class ShowReminderTimes(val reminderTimes: List<ReminderTime>) : Effect()
        data class ShowBookingConfirmation(
                val booking: Booking,
                val newUser: Boolean = false,
                val newUserPhoneNumber: String? = null
        ) : Effect()
        object CloseCheckout : Effect()
        object Idle : Effect()
    }

    sealed class Action {
        data class ResumeSession(val session: ActiveStartStopSession) : Action()
        data class OnSessionBegan(val activeStartStopSession: ActiveStartStopSession) : Action()
        data class OnBookingMade(val booking: Booking) : Action()
        object Dismiss : Action()
    }

    fun fetchTariffs(listingId: Int, earliest: Boolean) {
        // Tariffs are never fetched during an active session. Once loaded they are reused unless
        // earliest forces a refetch.
        if (checkoutSummary.value?.currentSession == null && (checkoutSummary.value?.tariffs == null || earliest)) {
            this.isLoading.value = true
            // Cancelling the older request stops a late response from overwriting a newer one.
            this.tariffRequest?.cancel()
            this.tariffRequest = listingRepository.getListingTariffs(listingId, LoadCallbackHandler(this))
        }
    }

    /**
     * Submission types other than begin and end are ignored.
     */
    override fun onSubmitCheckout(checkoutSubmission: CheckoutSubmission, options: SubmissionOptions?, confirmed: Boolean) {
        val controller = checkoutController
        if (checkoutSubmission is StartStopBeginSubmission) {
            val request = BeginStartStopRequest.create(checkoutSubmission)
            showDialog()
            val coroutineScope = viewModelScope
            val callback = { session: ActiveStartStopSession?, error: Throwable? ->
                if (session != null) {
                    checkoutSummary.value = checkoutSummary.value?.copy(currentSession = session)
                    hide()
                    action.value = Event(Action.OnSessionBegan(session))
                } else {
                    handleCheckoutError(error)
                }
            }
            // Only one begin request may be in flight at a time
            val beginJob = controller.beginJob
            // A second begin while one is still active is logged and reported with a null error.
            // handleCheckoutError ignores a null error, so the user sees nothing for the rejected
            // call.
            if (beginJob != null && beginJob.isActive) {
                val exception = RuntimeException("tried calling begin start stop when an existing request is in flight")
                CrashReporter.logException(exception)
                callback(null, null)
                return
            }
            // The job is kept on the controller so the in-flight check above sees it on the next
            // submission.
            controller.beginJob = coroutineScope.launch {
                controller.beginStartStop(request, callback)
            }
            return
        }
        if (checkoutSubmission is StartStopEndSubmission) {
            val request = EndStartStopRequest.create(checkoutSubmission)
            showDialog()
            val callback = { response: EndStartStopResponse?, error: Throwable? ->
                if (response != null) {
                    onEffect(Effect.ShowBookingConfirmation(response.booking))
                } else {
                    handleCheckoutError(error)
                }
            }
            // Any earlier end call is cancelled on both the controller and the data source, so
            // only the newest response reaches the callback.
            controller.endRequest?.cancel()
            // Clears the controller's reference before the response is passed on.
            val controllerCallback = { response: EndStartStopResponse?, error: Throwable? ->
                controller.endRequest = null
                callback(response, error)
            }
            val dataSource = controller.repository.remoteDataSource
            dataSource.endStartStopRequest?.cancel()
            val taskBuilder = dataSource.taskBuilderFactory.create("task_checkout_end_start_stop")
            val callbackExecutor = taskBuilder.callbackExecutor
            val call = taskBuilder.api.endStartStop(request)
            val endRequest = ApiCallRequest(
                    taskBuilder.tag,
                    callbackExecutor,
                    EndStartStopResponse::class.java,
                    taskBuilder.errorFactory,
                    call
            )
            // Stored on the data source so the next end submission can cancel it.
            dataSource.endStartStopRequest = endRequest
            val listener = ResultForwarder(dataSource, controllerCallback)
            val requestManager = dataSource.requestManager
            requestManager.addListener(dataSource, listener)
            requestManager.execute(dataSource, endRequest)
            controller.endRequest = endRequest
        }
    }

    fun showFees(additionalFees: List<BreakdownItem>?) {
        val listing = listingFieldViewModel.listing
        // Fees passed in take priority. Otherwise the current session's fees are shown. Nothing is
        // shown while no listing is loaded.
        if (additionalFees != null && additionalFees.isNotEmpty() == true) {
            listing.value
                    ?.let { listing ->
                        onEffect(Effect.ShowFees(additionalFees, listing))
                    }
        } else {
            checkoutSummary.value?.currentSession?.fees?.let { fees ->
                listing.value?.let { listing ->
                    onEffect(Effect.ShowFees(fees, listing))
                }
            }
        }
    }

    override fun onPaymentReset() {
        action.value = Event(Action.Dismiss)
    }

    override fun onVehicleSelected(vehicle: Vehicle) {
        // Skipping an equal vehicle avoids a redundant state update.
        if (vehicle != checkoutSummary.value?.vehicle) {
            this.checkoutSummary.value = this.checkoutSummary.value?.copy(vehicle = vehicle)
        }
    }

    override fun showVehicleError() {
        vehicleFieldViewModelImp.showVehicleError()
    }

    override val state2: MutableLiveData<VehicleFieldState>
        get() = vehicleFieldViewModelImp.stateLiveData

    override fun onClose() {
    }

    override fun selectVehicle(vehicleOption: VehicleOption?, vehicleId: Int?, removeAnpr: Boolean, force: Boolean) {
        vehicleFieldViewModelImp.selectVehicle(vehicleOption, vehicleId, removeAnpr, force)
    }

    override fun calculateAvailability(processing: Boolean) {
    }

    override fun handleCheckoutError(error: Throwable?) {
        if (error is ApiException) {
            // An ApiException whose code is in either list, or code 2000 with a payment_source_id
            // in meta, gets the payment-reset alert. Every other code falls through to the cases
            // below.
            val requiresExternal2dAuth = error.apiError.code in listOf(
                    4001,
                    4005,
                    80006,
                    900018,
                    7001,
                    7002
            )
                    || (error.apiError.code in listOf(
                    80001,
                    80002,
                    80003,
                    80004
            ))
                    || (error.apiError.code == 2000 && error.apiError.meta?.get("payment_source_id") != null)

            when {
                requiresExternal2dAuth -> {
                    showAlert(AlertDialog.Builder().apply {
                        message = error.apiError.message
                        positiveButtonRes = 2132084777
                        // The positive button dismisses checkout, and the negative one falls back
                        // to the generic error handling.
                        positiveHandler = { onPaymentReset() }
                        setNegativeButton(2132083107) { handleError(null, error) }
                    })
                }
                error.apiError.code == 7023 || error.apiError.code == 7025 -> {
                    showAlert(AlertDialog.Builder().apply {
                        message = error.apiError.message
                        positiveButtonRes = 2132083442
                        positiveHandler = null
                        // Dismissing clears the stored session and closes checkout
                        setOnDismissListener {
                            this@StartStopCheckoutViewModel.checkoutSummary.value?.currentSession?.let { session ->
                                startStopSessionRepository.clearActiveSession(session.booking)
                                onEffect(Effect.CloseCheckout)
                            }
                        }
                    })
                }
                error.apiError.code == 7003 -> {
                    showAlert(AlertDialog.Builder().apply {
                        // Not cancelable, so the button is the only way out and it always closes
                        // checkout.
                        cancelable = false
                        message = error.apiError.message
                        positiveButtonRes = 2132084428
                        positiveHandler = { onEffect(Effect.CloseCheckout) }
                    })
                }
                else -> handleError(null, error)
            }
        } else {
            // A non-API error goes to the generic handler, and a null error shows nothing.
            error?.let { handleError(null, it) }
        }
    }

    /**
     * Cancels outstanding controller and tariff requests, then detaches the field view models so
     * they no longer write into this state.
     */
    override fun onCleared() {
        super.onCleared()
        checkoutController.cancelRequests()
        checkoutSummary.removeSource(vehicleFieldViewModelImp.stateLiveData)
        checkoutSummary.removeSource(paymentFieldViewModel.paymentState)
        clearBuilderSources(
                listOf(
                        listingFieldViewModel,
                        vehicleFieldViewModel,
                        paymentFieldViewModel
                )
        )
        tariffRequest?.cancel()
        tariffRequest = null
    }

    /** Session actions the screen observes besides [action] (nothing sends to them in this tree). */
    val sessionEvent = MutableLiveData<Action>()

    /** As [sessionEvent], for the end of a session (nothing sends to it in this tree). */
    val stopSessionEvent = MutableLiveData<Action>()

    /** Starts a session (the start control): the checks and the begin submission run in [StartSessionCoroutine]. */
    fun startSession(): kotlinx.coroutines.Job = StartSessionCoroutine(viewModelScope, this).startSession()

    /** The slider was slid to its end: the running session is ended. */
    fun onSlideCompleted() = endSession()

    /** Takes away the progress the start control showed. */
    fun hideButton() = hide()

    /** Sends the driver on to choose a payment method (as a tap on the payment field). */
    fun updatePaymentMethod() = onPaymentMethodClicked()

    /** Sends the driver on to add or select a vehicle (as a tap on the vehicle cell). */
    fun showError2() = vehicleFieldViewModelImp.showError2()

    /** The start ended without a session (e.g. the pre-authorisation notice was closed): the driver may start again. */
    fun postStartComplete(result: Result<ActiveStartStopSession>) {
        result.onSuccess { session -> action.value = Event(Action.OnSessionBegan(session)) }
            .onFailure { hide(); action.value = Event(Action.Dismiss) }
    }

    /** The registration the screen opens for a user who must sign up first. */
    val registrationConfig = MutableLiveData<RegistrationConfig>()

    /** The reminder times the screen offers for selection. */
    val reminderTimeSelection = MutableLiveData<OptionsHolder>()

    /** The payment field, which takes the method chosen on the payment sheet. */
    val selectionDelegate: PaymentMethodsViewModel get() = paymentFieldViewModel

    /** The vehicle cell was tapped: the vehicle field opens its add or select screen. */
    fun onVehicleClicked() = vehicleFieldViewModelImp.showError2()

    /** The session timer ticked: the price follows the session's duration. */
    fun updateDuration(currentDuration: Duration?, ignoreRoundingRules: Boolean) =
        recalculateTariff(currentDuration, ignoreRoundingRules)

    /** Loads the listing again, then its tariffs; [earliest] fetches the tariffs even when they are loaded. */
    fun loadListing(listingId: Int, earliest: Boolean) {
        showLoading.value = true
        listingRepository.getListing(listingId) { listing, error ->
            showLoading.value = false
            if (listing != null) {
                listingFieldViewModel.listing.value = listing
                checkoutSummary.value = checkoutSummary.value?.copy(listingId = listing.id)
                fetchTariffs(listing.id, earliest)
            } else if (error != null) {
                onLoadFailed({ loadListing(listingId, earliest) }, error)
            }
        }
    }

    /** What the screen does next (a resumed or begun session, a booking, a dismissal), once per event: the screen's delegate events. */
    val action get() = delegateEvents

    /** The screen's loading indicator, shown while the listing loads. */
    val showLoading: MutableLiveData<Boolean> get() = loadingState

    /** Whether the listing's tariffs are being fetched. */
    val isLoadingTariffs: MutableLiveData<Boolean> get() = isLoading

    /** Whether the tariffs' meta asked for the payment authorisation notice. */
    var shouldShowAuthorisationModal = false

    /** The checkout's state as the screen shows it. */
    val viewState: MediatorLiveData<StartStopCheckoutModel> get() = checkoutSummary

    /** The lowest rate of the listing's tariffs, in the listing's currency. */
    val minimumPrice = MutableLiveData<LegacyPrice?>()

    val listingViewModel: ListingViewModel get() = listingFieldViewModel

    /** The fees the tariffs' meta adds to a session. */
    val additionalFees: MutableLiveData<List<BreakdownItem>> get() = fees

    /** The reminder times the tariffs' meta offers. */
    val reminderTimeOptions: MutableLiveData<List<ReminderTime>> get() = reminderTimes

    /** Run once the tariffs have loaded (unless the SMS preferences are asked for first). */
    var pendingAction: (() -> Unit)? = null

    /** The steps after the checkout, resumed once a consent or account screen they opened returns. */
    val userConsent: PostCheckoutSteps get() = PostCheckoutSteps(postCheckoutActionsController)

    /** Sends a checkout command to the screen. */
    fun sendRequest(command: CheckoutCommand) = onEffect(command)

    /** A failed load: the error with its retry, if any. */
    fun onLoadFailed(retry: (() -> Unit)?, error: Throwable) = handleError(retry, error)

    /** Only the begin and end submissions are start/stop checkouts; see [onSubmitCheckout]. */
    override fun onCheckoutResult(checkout: CheckoutModel, paymentRequest: PaymentRequest?, checkoutComplete: Boolean) {
        if (checkout is CheckoutSubmission) onSubmitCheckout(checkout, paymentRequest, checkoutComplete)
    }

    /** An added vehicle is selected as any other. */
    override fun onVehicleAdded(vehicle: Vehicle) = onVehicleSelected(vehicle)

    /** A session is paid when it ends, with the method already chosen: there is no cart to pay up front. */
    override fun onPaymentRequired() {
    }

    /** The listing, loaded in this view model's scope, handed to [callback] with the error when there is none. */
    private fun ListingRepository.getListing(listingId: Int, callback: (JpListing?, Throwable?) -> Unit) {
        viewModelScope.launch {
            when (val result = getListing(listingId)) {
                is com.soldevex.data.model.Result.Success -> callback(result.value, null)
                is com.soldevex.data.model.Result.Error -> callback(null, result.error)
                // The suspend load answers once, with a final result; no loading state comes back.
                com.soldevex.data.model.Result.Loading -> Unit
            }
        }
    }

    /**
     * The listing's tariffs and their meta, fetched in this view model's scope and handed to [callback] (the tariffs
     * and meta, or the error); the returned request cancels the fetch.
     */
    private fun ListingRepository.getListingTariffs(
        listingId: Int,
        callback: (List<Tariff>?, data.model.response.TariffMeta?, Throwable?) -> Unit
    ): Cancelable<TaskResult<List<Tariff>, TaskError>> {
        val job = viewModelScope.launch {
            val response = try {
                getListingTariffs(listingId)
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                callback(null, null, e)
                return@launch
            }
            callback(response.data, response.metadata, null)
        }
        return object : Cancelable<TaskResult<List<Tariff>, TaskError>> {
            override fun cancel() = job.cancel()
        }
    }
}

/** The state with the loaded [tariffs] and the selected reminder time, in minutes. */
fun StartStopCheckoutModel.copy(tariffs: List<Tariff>?, reminderTimes: Int?): StartStopCheckoutModel =
    copy(tariffs = tariffs, reminderTimeMins = reminderTimes)
